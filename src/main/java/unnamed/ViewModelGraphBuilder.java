package unnamed;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** The graph's name for Hilt's ViewModelComponentBuilder. */
public interface ViewModelGraphBuilder extends ViewModelComponentBuilder {
}
