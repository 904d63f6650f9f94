package unnamed;

import com.privetor.sn.fpslienquan.service.AutoScanService;
import com.privetor.sn.fpslienquan.service.ServiceRealTime;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The services' component. */
public abstract class ServiceGraph implements ServiceComponent, GeneratedComponent {
    public abstract void injectAutoScanService(AutoScanService autoScanService);

    public abstract void injectServiceRealTime(ServiceRealTime serviceRealTime);
}
