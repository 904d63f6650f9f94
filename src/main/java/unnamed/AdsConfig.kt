/*
 * Holds ads settings read by Gson: show-count rules, a raw AdMob JSON object and an app key.
 */
package unnamed

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class AdsConfig {
    @SerializedName("k_show_ads")
    var showAds = ShowCountConfig()
    @SerializedName("key_ads_admob")
    var admobConfig: JsonObject? = JsonObject()
    @SerializedName("app_key")
    var appKey: String? = null
}
