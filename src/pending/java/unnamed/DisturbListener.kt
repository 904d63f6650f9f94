package unnamed

import android.content.Intent
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity
import com.privetor.sn.fpslienquan.ui.disturb.DisturbDetailActivity

class DisturbListener(val activity: DisturbActivity) : MessageListener<Any>() {

    /**
     * Parent messages and message clicks only refresh the activity's empty state.
     */
    override fun onParentMessage(messageParent: AppJunkInfo) {
        DisturbActivity.updateEmptyState(activity)

    }

    override fun onMessageOpen(messageModel: PendingAction) {
        // The detail screen gets the message id and package name as extras.
        activity.startActivity(Intent(activity, DisturbDetailActivity::class.java).putExtra("extra_data", messageModel.id).putExtra("k_extra_pakagename", messageModel.packageName))
    }

    override fun onMessageClick(messageModel: PendingAction) {
        DisturbActivity.updateEmptyState(activity)
    }
}
