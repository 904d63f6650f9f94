/*
 * Fills one of two sections of the deep-clean screen from a scan result, and opens the media
 * screen when completion is reported. onChanged reads a size under HM_SIZE_FILE and a string list
 * under HM_LIST_STRING, writes them into that section's size and count labels, and installs a new
 * adapter holding the list in the section's RecyclerView. Every call builds a fresh adapter, so
 * each result replaces the one shown before. When the activity's binding is null, no view is
 * touched, though the casts still run.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.DeepCleanMediaType
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity

/**
 * state picks the part of the screen a result fills: 0 fills the photo (path) list, any other value
 * fills the audio (file) list.
 */
class ScanResultHandler(
    val activity: DeepCleanActivity,
    val state: Int
) : Observer<Any?>, BaseActivity.OnCompleteListener2 {
    /**
     * Always opens MediaActivity for the video type, whatever state was given.
     */
    override fun onComplete() {
        val activity: Context = this.activity
        val type = DeepCleanMediaType.VIDEO
        val intent = Intent(activity, MediaActivity::class.java)
        intent.putExtra("extra_data", type)
        activity.startActivity(intent)
    }

    override fun onChanged(result: Any?) {
        when (this.state) {
            0 -> {
                val deepCleanActivity = this.activity
                // Any result that is not a HashMap, including null, fails this cast and throws.
                val hashMap = result as HashMap<String, Any?>
                val sizeText: TextView? = (deepCleanActivity.binding as ActivityDeepCleanBinding?)?.pathSizeText
                sizeText?.text = deepCleanActivity.getString(R.string.e_, hashMap["HM_SIZE_FILE"])
                val list = hashMap["HM_LIST_STRING"] as List<String>
                val pathAdapter = ImagePathAdapter(deepCleanActivity)
                val recyclerView: RecyclerView? = (deepCleanActivity.binding as ActivityDeepCleanBinding?)?.pathRecyclerView
                recyclerView?.setAdapter(pathAdapter)
                pathAdapter.setPaths(list)
                var textView: TextView? = null
                val t = (deepCleanActivity.binding as ActivityDeepCleanBinding?)
                t?.let {
                    textView = t.pathCountText
                }
                // The count is the list size, so three paths give the e2 string formatted with 3.
                textView?.text = deepCleanActivity.getString(R.string.e2, list.size)
            }
            else -> {
                val deepCleanActivity = this.activity
                val hashMap = result as HashMap<String, Any?>
                val sizeText: TextView? = (deepCleanActivity.binding as ActivityDeepCleanBinding?)?.fileSizeText
                sizeText?.text = deepCleanActivity.getString(R.string.dr, hashMap["HM_SIZE_FILE"])
                // A missing or non-list HM_LIST_STRING entry throws here, before any adapter is
                // built.
                val list = hashMap["HM_LIST_STRING"] as List<String>
                val fileAdapter = AudioPreviewAdapter(deepCleanActivity)
                fileAdapter.items = list
                fileAdapter.notifyDataSetChanged()
                val recyclerView: RecyclerView? = (deepCleanActivity.binding as ActivityDeepCleanBinding?)?.fileRecyclerView
                recyclerView?.setAdapter(fileAdapter)
                var textView: TextView? = null
                val t = (deepCleanActivity.binding as ActivityDeepCleanBinding?)
                t?.let {
                    textView = t.fileCountText
                }
                textView?.text = deepCleanActivity.getString(R.string.e0, list.size)
            }
        }
    }
}
