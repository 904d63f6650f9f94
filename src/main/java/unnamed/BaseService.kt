package unnamed

import android.app.Service
import com.privetor.sn.fpslienquan.service.AutoScanService
import com.privetor.sn.fpslienquan.service.ServiceRealTime
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** Hilt entry-point base of the services: their members are injected from the app's graph in onCreate. */
abstract class BaseService : Service(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ServiceComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        val graph = generatedComponent() as ServiceGraph
        when (this) {
            is AutoScanService -> graph.injectAutoScanService(this)
            is ServiceRealTime -> graph.injectServiceRealTime(this)
        }
        super.onCreate()
    }
}
