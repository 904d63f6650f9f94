package unnamed

import com.privetor.sn.fpslienquan.model.FileFps
import retrofit2.Call
import retrofit2.http.GET

/** The 60 FPS config server: one list of per-device config files. */
interface ApiService {
    @GET("fps/configs")
    fun request(): Call<MutableList<FileFps>>
}
