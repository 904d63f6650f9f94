package unnamed;

import com.privetor.sn.fpslienquan.MainApplication;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** The application-level component: the entry points Hilt's managers ask the app graph for. */
public abstract class AppGraph implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    public abstract RetainedGraphBuilder retainedGraphBuilder();

    public abstract ServiceGraphBuilder serviceGraphBuilder();

    public abstract void injectMainApplication(MainApplication mainApplication);

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return retainedGraphBuilder();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return serviceGraphBuilder();
    }
}
