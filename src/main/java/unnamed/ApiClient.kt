package unnamed

import retrofit2.Retrofit

/**
 * The shared Retrofit client of the 60 FPS API. Its base URL is the decrypted one; while that is
 * empty (no key), it is the setting `fpslienquan.api.url` (default http://127.0.0.1:18080/), which
 * points at the local stand-in server (stubs/standin/FpsConfigServer) on the port it was started on.
 */
object ApiClient {
    @JvmField
    var retrofit: Retrofit? = null

    const val BASE_URL_SETTING = "fpslienquan.api.url"

    @JvmStatic
    fun baseUrl(decrypted: String): String =
        decrypted.ifEmpty { System.getProperty(BASE_URL_SETTING, "http://127.0.0.1:18080/") }
}
