package unnamed;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/** The graph's name for Hilt's ServiceComponentBuilder. */
public interface ServiceGraphBuilder extends ServiceComponentBuilder {
}
