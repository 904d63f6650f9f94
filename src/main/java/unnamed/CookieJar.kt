package unnamed

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Provides policy and persistence for HTTP cookies.
 */
interface CookieJar {
  /**
   * Saves [cookies] from an HTTP response to this store according to this jar's policy.
   */
  fun saveCookies(
    url: HttpUrl,
    cookies: MutableList<Cookie>
  )

  /**
   * Returns cookies to put into an HTTP request.
   */
  fun loadCookies(url: HttpUrl): MutableList<Cookie>

  /**
   * One shared instance. NoCookies keeps no state.
   */
  companion object {
    /**
     * A cookie jar that never accepts any cookies.
     */
    @JvmField val NO_COOKIES: CookieJar = NoCookies()
  }
}
