/*
 * Sets up process-wide services when the application starts: MMKV storage, then the shared
 * downloader configuration (20000 read and connect timeouts, a user agent, an HTTP client and a
 * database helper) before the download queue, then app startup, the Mobile Ads SDK and the billing
 * manager.
 */
package com.privetor.sn.fpslienquan

import com.google.android.gms.ads.MobileAds
import com.tencent.mmkv.MMKV
import unnamed.AppStartup
import unnamed.BaseApplication
import unnamed.BillingManager
import unnamed.DownloadQueue
import unnamed.DownloaderConfig
import unnamed.DownloaderDbHelper
import unnamed.DownloaderHttpClient

class MainApplication : BaseApplication() {
    override fun onCreate() {
        super.onCreate()

        MMKV.initialize(this);

        val httpClient = DownloaderHttpClient()
        val config = DownloaderConfig.instance
        config.readTimeout = 20000
        config.connectTimeout = 20000
        config.userAgent = "PRDownloader"
        config.httpClient = httpClient
        config.dbHelper = DownloaderDbHelper()
        DownloadQueue.initialize()
        AppStartup.init(this)


        MobileAds.initialize(this)

        // Keeps an existing shared billing manager rather than replacing it.
        if (BillingManager.instance == null) {
            BillingManager.instance = BillingManager(this)
        }
    }
}
