package unnamed

import android.app.Application
import com.privetor.sn.fpslienquan.MainApplication
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of MainApplication: it owns the app's object graph (AppComponentImpl), which the Hilt
 * component managers of the screens and services reach through componentManager().
 */
abstract class BaseApplication : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager { AppComponentImpl(ContextHolder(this), null) }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as AppGraph).injectMainApplication(this as MainApplication)
        super.onCreate()
    }
}
