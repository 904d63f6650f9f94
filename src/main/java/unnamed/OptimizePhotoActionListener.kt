package unnamed

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeListPreviewActivity
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOptionsActivity
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoActivity

/**
 * Photo overview buttons. Kind 0 opens the quality options with the first photo as their live
 * preview; any other kind opens the list of the chosen photos.
 */
class OptimizePhotoActionListener(val activity: OptimizePhotoActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.paths.isEmpty()) {
            Toast.makeText(activity, R.string.ps, Toast.LENGTH_SHORT).show()
            return
        }
        when (kind) {
            0 -> activity.startActivity(
                Intent(activity, OptimizeOptionsActivity::class.java).putExtra("extra_data", activity.paths[0])
            )
            else -> activity.startActivity(
                Intent(activity, OptimizeListPreviewActivity::class.java)
                    .putStringArrayListExtra("extra_data", ArrayList(activity.paths))
            )
        }
    }
}
