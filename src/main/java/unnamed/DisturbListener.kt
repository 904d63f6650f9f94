/*
 * Connects disturb-list events to DisturbActivity: parent-row messages and message clicks make it
 * update its empty state, and opening a message launches DisturbDetailActivity for that message.
 */
package unnamed

import android.content.Intent
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity
import com.privetor.sn.fpslienquan.ui.disturb.DisturbDetailActivity

/**
 * Only the message callbacks are overridden; the item callbacks keep MessageListener's empty
 * defaults.
 */
class DisturbListener(val activity: DisturbActivity) : MessageListener<Any>() {

    override fun onParentMessage(messageParent: AppJunkInfo) {
        activity.updateEmptyState()

    }

    override fun onMessageOpen(messageModel: PendingAction) {
        // The detail screen gets the notification id and package name as extras.
        activity.startActivity(Intent(activity, DisturbDetailActivity::class.java).putExtra("extra_data", messageModel.requestCode).putExtra("k_extra_pakagename", messageModel.packageName))
    }

    override fun onMessageClick(messageModel: PendingAction) {
        activity.updateEmptyState()
    }
}
