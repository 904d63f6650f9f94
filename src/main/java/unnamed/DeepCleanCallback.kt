/*
 * Feeds the deep clean screen from observed values, with kind choosing the role: kind 0 shows each
 * value as status text, and any other kind reads a result map into the count, size and app list.
 * On completion it opens MediaActivity with the PHOTO media type.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.Observer
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.DeepCleanMediaType
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity

class DeepCleanCallback(activity: DeepCleanActivity, val kind: Int) :
    Observer<Any?>, BaseActivity.OnCompleteListener2 {

    val activity = activity

    override fun onChanged(value: Any?) {
        val binding = activity.binding as ActivityDeepCleanBinding?
        when (kind) {
            0 -> {
                val text = value as String?
                binding?.statusText?.text = text
            }
            else -> {
                // These casts are unchecked: a value that is not a map throws here, and a missing
                // HM_LIST_APP entry throws on the next line.
                val result = value as HashMap<String, Any>
                binding?.loadingView?.hide()
                val lst: List<AppInfo2> = result["HM_LIST_APP"] as List<AppInfo2>
                binding?.countText?.text = activity.getString(R.string.dz, lst.size)
                binding?.sizeText?.text = activity.getString(R.string.dp, result["HM_SIZE_FILE"])
                // Each emission builds a fresh adapter and swaps it in, replacing the previous
                // list.
                val _adapter = AppListAdapter(activity)
                _adapter.items = lst
                _adapter.notifyDataSetChanged()
                binding?.listView?.adapter = _adapter
            }
        }
    }

    override fun onComplete() {
        val intent = Intent(activity, MediaActivity::class.java)
        intent.putExtra("extra_data", DeepCleanMediaType.PHOTO)
        activity.startActivity(intent)
    }
}
