package unnamed

class AdsConfig {
    /**
     * These keys name the JSON fields the values are read from.
     */
    @JsonKey("k_show_ads")
    var showAds = ShowCountConfig()
    @JsonKey("key_ads_admob")
    var admobConfig = NoCookies()
}
