package unnamed

/** The stored "TIME_SHOW_ADS" record; the banner code only checks that it parses. */
class ShowAdsTime
