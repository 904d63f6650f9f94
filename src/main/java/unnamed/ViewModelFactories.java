package unnamed;

import android.app.Application;

import java.util.Set;

/** What a screen's component hands to Hilt's ViewModel factory: the graph's ViewModel keys and builder. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static final class FactorySource {
        public final Application application;
        public final Set<String> viewModelKeys;
        public final ViewModelGraphBuilder viewModelGraphBuilder;

        public FactorySource(Application application, Set<String> viewModelKeys, ViewModelGraphBuilder viewModelGraphBuilder) {
            this.application = application;
            this.viewModelKeys = viewModelKeys;
            this.viewModelGraphBuilder = viewModelGraphBuilder;
        }
    }
}
