/*
 * Forwards each item click to the activity's onMediaItemClick, ignoring the item and its position.
 */
package unnamed

import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity

class MediaItemClickListener(
    val activity: MediaActivity
) : MessageListener<FileItem>() {
    override fun onItemClick(data: FileItem, position: Int) {
        this.activity.onMediaItemClick()
    }
}
