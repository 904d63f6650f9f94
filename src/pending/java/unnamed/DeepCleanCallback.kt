package unnamed

import android.content.Intent
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.App
import com.privetor.sn.fpslienquan.model.enums.DeepCleanMediaType
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity

class DeepCleanCallback(activity: DeepCleanActivity, val kind: Int) :
    DeepCleanListener, BaseActivity.OnCompleteListener {

    val activity = activity

    override fun updateUi(itemUI: Any?) {
        // kind 0 carries a nullable status string; any other kind carries a map with the app list
        // under HM_LIST_APP and a size under HM_SIZE_FILE.
        when (kind) {
            0 -> {
                val text = itemUI as String?
                activity.binding?.statusText?.text = text
            }
            else -> {
                val result = itemUI as HashMap<String, Any>
                activity.binding?.loadingView?.setVisible()
                val lst: List<App> = result["HM_LIST_APP"] as List<App>
                activity.binding?.countText?.text = activity.getString(R.string.dz, lst.size)
                activity.binding?.sizeText?.text = activity.getString(R.string.dp, result["HM_SIZE_FILE"])
                // Each update builds and attaches a fresh adapter, so the list shows only the
                // latest result's apps.
                val _adapter = AppListAdapter(activity)
                _adapter.items = lst
                _adapter.notifyDataSetChanged()
                activity.binding?.listView?.adapter = _adapter
            }
        }
    }

    override fun onComplete() {
        val intent = Intent(activity, MediaActivity::class.java)
        intent.putExtra("extra_data", DeepCleanMediaType.PHOTO)
        activity.startActivity(intent)
    }
}
