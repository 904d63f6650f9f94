package unnamed;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** The graph's name for Hilt's ActivityRetainedComponentBuilder. */
public interface RetainedGraphBuilder extends ActivityRetainedComponentBuilder {
}
