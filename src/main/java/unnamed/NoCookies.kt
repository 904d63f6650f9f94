package unnamed

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * A cookie jar that never accepts any cookies.
 */
class NoCookies : CookieJar {
  override fun saveCookies(
    url: HttpUrl,
    cookies: MutableList<Cookie>
  ) {
    // Do nothing.
  }

  /**
   * Returns a new empty list on each call, so callers can change it without affecting later calls.
   */
  override fun loadCookies(url: HttpUrl): MutableList<Cookie> {
    return mutableListOf()
  }
}
