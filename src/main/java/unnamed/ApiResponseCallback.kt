package unnamed

import com.privetor.sn.fpslienquan.model.FileFps
import com.privetor.sn.fpslienquan.ui.lq.LienQuan60FpsActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the 60 FPS config request: the list goes to the presenter; an error answer counts as
 * "not applied", no answer at all as "no connection". Nothing reaches a destroyed screen.
 */
class ApiResponseCallback(val presenter: LienQuanPresenterImpl, val activity: LienQuan60FpsActivity) :
    Callback<MutableList<FileFps>> {
    override fun onResponse(call: Call<MutableList<FileFps>>, response: Response<MutableList<FileFps>>) {
        if (presenter.destroyed) return
        val body = response.body()
        if (response.isSuccessful && body != null) presenter.onConfigsLoaded(body) else activity.advanceWithPrimary()
    }

    override fun onFailure(call: Call<MutableList<FileFps>>, t: Throwable) {
        if (presenter.destroyed) return
        activity.advanceWithTertiary()
    }
}
