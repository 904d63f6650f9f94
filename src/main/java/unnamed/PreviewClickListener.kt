package unnamed

import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeListPreviewActivity

/** A tap on a chosen photo checks or unchecks it for removal from the list. */
class PreviewClickListener(val activity: OptimizeListPreviewActivity) : MessageListener<String>() {
    override fun onItemClick(model: String, position: Int) {
        val adapter = activity.previewAdapter ?: return
        if (!adapter.checked.remove(model)) {
            adapter.checked.add(model)
        }
        adapter.notifyItemChanged(position)
    }
}
