/*
 * Success handler for the result file of OptimizeOptionsActivity: it loads the file into the
 * result image and shows its short formatted size. Two seconds later it posts a DispatchRunnable
 * with the activity, the file and 3 on the main looper; start and error do nothing.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOptionsActivity
import java.io.File

class OptimizeResultCallback(val activity: OptimizeOptionsActivity) : FileCallback {
    override fun onSuccess(result: File) {
        val file = result
        Glide.with(activity).asDrawable().load(file).into(activity.binding?.imgResult!!)
        activity.binding?.tvSize?.text = Formatter.formatShortFileSize(activity, file.length())
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(activity, file, 3), 2000)
    }

    override fun onStart() {
    }

    override fun onError(e: Throwable?) {
    }
}
