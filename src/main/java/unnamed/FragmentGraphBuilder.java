package unnamed;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** The graph's name for Hilt's FragmentComponentBuilder. */
public interface FragmentGraphBuilder extends FragmentComponentBuilder {
}
