package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateActivity
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateInitActivity

/** Hibernate set-up: the overlay switch and its "Grant" row open the draw-over-apps setting. */
class PermissionClickHandler(val activity: HibernateInitActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
    }
}

/** Hibernate set-up: the service switch and its row open the accessibility settings. */
class ServiceClickHandler(val activity: HibernateInitActivity, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
    }
}

/** Hibernate list: each pick or drop shows or hides the Hibernate button. */
class AppItemListener(val activity: HibernateActivity) : MessageListener<AppInfo2>() {
    override fun onItemInserted(model: AppInfo2, position: Int) {
        HibernateActivity.updateEmptyView(activity)
    }

    override fun onItemRemoved(model: AppInfo2, position: Int) {
        HibernateActivity.updateEmptyView(activity)
    }
}
