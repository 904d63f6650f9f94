package unnamed

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.privetor.sn.fpslienquan.ui.disturb.DisturbDetailActivity
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity

// Once the screen has a context, its members are injected from its component (once).

class HiltActivityContextListener(val activity: DataBindingHiltActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as ActivityGraph).injectDisturbDetailActivity(activity as DisturbDetailActivity)
        }
    }
}

class HiltDialogActivityContextListener(val activity: DataBindingHiltDialogActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as ActivityGraph).injectMediaVaultLockScreenActivity(activity as MediaVaultLockScreenActivity)
        }
    }
}

class ActivityContextInjector(val activity: HiltViewBindingActivity<*>) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            (activity.generatedComponent() as ActivityGraph).injectIAPActivity(activity as IAPActivity)
        }
    }
}
