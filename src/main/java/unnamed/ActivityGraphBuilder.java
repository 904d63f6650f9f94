package unnamed;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** The graph's name for Hilt's ActivityComponentBuilder. */
public interface ActivityGraphBuilder extends ActivityComponentBuilder {
}
