package unnamed

import com.privetor.sn.fpslienquan.model.FileFps

/** What the API answer hands to the 60 FPS presenter. */
interface LienQuanPresenter {
    fun onConfigsLoaded(configs: List<FileFps>)
}
