/*
 * Decides whether to place a banner ad in a container and which network serves it. The method
 * returns without calling the callback when the container is null, KvStore reports a VIP
 * subscription, or no Wi-Fi, cellular or Ethernet network is active. The selection code reads
 * click statistics and a two-day AdMob block flag from KvStore, may rewrite them, and leaves mType
 * as IRONS or ADMOB. The when block then builds the banner and hands the IronSource layout, or
 * null, to the callback.
 */
package com.privetor.sn.fpslienquan.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import com.privetor.sn.fpslienquan.utils.TypeCallAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.gson.Gson
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import unnamed.AdCallback
import unnamed.AdmobBlockState
import unnamed.BannerLoadListener
import unnamed.BoostSettings
import unnamed.KvStore
import unnamed.ShowAdsTime

object BannerAds {
    fun requestAdsBanner(
        activity: Activity,
        bannerContainer: ViewGroup?,
        keyIdBanner: String,
        fc: (IronSourceBannerLayout?) -> Unit,
    ) {
        if (bannerContainer == null) return

        // KvStore.instance is created lazily, with a null argument, before each use in this
        // method, so every access below can use !! on it.
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        if (KvStore.instance!!.isVipSubscribed()) return

        //        check network first
        //        if network is not connected, return
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later, the active network's capabilities must include a Wi-Fi, cellular or
        // Ethernet transport. Older releases use the deprecated NetworkInfo type instead. A
        // missing active network counts as disconnected, and only the transport is checked, not
        // whether the internet can be reached.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            capabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        } else {
            @Suppress("DEPRECATION")
            connectivityManager.activeNetworkInfo?.run {
                type == ConnectivityManager.TYPE_MOBILE ||
                        type == ConnectivityManager.TYPE_WIFI ||
                        type == ConnectivityManager.TYPE_ETHERNET
            } ?: false
        }
        if (!isConnected) return

        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        KvStore.instance!!.refresh()
        val PROD = false
        if (PROD == false) return
        if (PROD == true) return

        var mType = TypeCallAds.IRONS

        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        // closetoTeFirst is the stored start time minus the stored duration, and closetoZero is
        // how many milliseconds ago the start time was.
        val calculatorClickAds = KvStore.instance!!.getCalculatorClickAds()
        val teFirst = calculatorClickAds.startTime
        val mAdsPerSecond = calculatorClickAds.duration
        val closetoTeFirst = teFirst - mAdsPerSecond

        val currentTime = System.currentTimeMillis()
        val closetoZero = currentTime - teFirst

        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        try {
            val timeShowAds: ShowAdsTime = Gson().fromJson(
                KvStore.instance!!.mmkv.decodeString("TIME_SHOW_ADS"),
                ShowAdsTime::class.java
            )
        } catch (e: Exception) {
        }

        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        KvStore.instance!!.refresh()

        // Picks the banner network from the stored admob block state and the click statistics
        if (PROD) run block@{
            if (KvStore.instance == null) {
                KvStore.instance = KvStore(null)
            }
            // A stored block state that Gson cannot parse falls back to a default
            // AdmobBlockState().
            val admobBlock: AdmobBlockState = try {
                Gson().fromJson(
                    KvStore.instance!!.mmkv.decodeString("key_block_admob_two_day"),
                    AdmobBlockState::class.java
                )
            } catch (e: Exception) {
                AdmobBlockState()
            }
            // While AdMob is blocked and fewer than 2 * 86,400,000 = 172,800,000 ms have passed
            // since blockedAt, return@block leaves only the selection block, so mType stays IRONS.
            // After that the flag is cleared, blockedAt is set to now and the state is saved back
            // as JSON.
            if (admobBlock.blocked) {
                val _1DAY = 24 * 60 * 60 * 1000L
                val aDay = _1DAY * 2 // two day
                if (System.currentTimeMillis() - admobBlock.blockedAt < aDay) return@block
                admobBlock.blocked = false
                admobBlock.blockedAt = System.currentTimeMillis()
                if (KvStore.instance == null) {
                    KvStore.instance = KvStore(null)
                }
                admobBlock.blockedAt = System.currentTimeMillis()
                admobBlock.blocked = false
                KvStore.instance!!.mmkv.encode(
                    "key_block_admob_two_day",
                    Gson().toJson(admobBlock, AdmobBlockState::class.java)
                )
            }

            // When the statistics are enabled and more than 604,800,000 ms (seven days) have
            // passed since the start time, they are replaced by a fresh BoostSettings(). mType
            // stays IRONS either way.
            if (calculatorClickAds.enabled) {
                if (closetoZero > 7 * 24 * 60 * 60 * 1000L) {
                    if (KvStore.instance == null) {
                        KvStore.instance = KvStore(null)
                    }
                    KvStore.instance!!.saveCalculatorClickAds(BoostSettings())
                }
            } else if (teFirst != 0L) {
                // inFirstDay holds when closetoTeFirst is at least 28,800,001 ms and below
                // 86,400,000 ms. Inside that window only level 2 passes both checks below: level 0
                // or 1 gets ADMOB from the inner else, and level 3 or more keeps IRONS. A
                // closetoZero under 28,800,000 ms (eight hours) also keeps IRONS.
                val inFirstDay =
                    8 * 60 * 60 * 1000L + 1 <= closetoTeFirst && closetoTeFirst < 24 * 60 * 60 * 1000L
                if (closetoZero >= 8 * 60 * 60 * 1000L && (!inFirstDay || calculatorClickAds.level <= 2)) {
                    if (!inFirstDay || calculatorClickAds.level >= 2) {
                        // Example: closetoZero of 10 h and closetoTeFirst of 30 h (108,000,000 ms)
                        // make inFirstDay false. Level 1 then resets the statistics and picks
                        // ADMOB, level 4 sets enabled and saves the statistics while keeping
                        // IRONS, and level 3 reaches the final else and picks ADMOB. A level-2
                        // case inside the first-day window also lands in that else, because
                        // closetoTeFirst is then below 86,400,000 ms.
                        if (closetoTeFirst > 24 * 60 * 60 * 1000L && calculatorClickAds.level < 3) {
                            if (KvStore.instance == null) {
                                KvStore.instance = KvStore(null)
                            }
                            KvStore.instance!!.saveCalculatorClickAds(BoostSettings())
                            mType = TypeCallAds.ADMOB
                        } else if (closetoTeFirst > 24 * 60 * 60 * 1000L && calculatorClickAds.level > 3) {
                            calculatorClickAds.enabled = true
                            if (KvStore.instance == null) {
                                KvStore.instance = KvStore(null)
                            }
                            KvStore.instance!!.saveCalculatorClickAds(calculatorClickAds)
                        } else {
                            mType = TypeCallAds.ADMOB
                        }
                    } else {
                        mType = TypeCallAds.ADMOB
                    }
                }
            } else {
                // Statistics that are disabled and have no start time (teFirst of 0) pick ADMOB.
                mType = TypeCallAds.ADMOB
            }
        }


        when (mType) {
            TypeCallAds.ADMOB -> {
                AdView(activity).apply {
                    adUnitId = keyIdBanner
                    bannerContainer.addView(this)

                    val adRequest = AdRequest.Builder().build()

                    val wm = activity.getWindowManager()
                    val display = wm.getDefaultDisplay()
                    val outMetrics = DisplayMetrics()
                    display.getMetrics(outMetrics)
                    val density = outMetrics.density
                    val adWidthPixels = outMetrics.widthPixels
                    // The adaptive banner width is in dp: for example, 1080 px at density 2.75
                    // gives 392.7, which is truncated to 392.
                    val adWidth = (adWidthPixels / density).toInt()

                    val adSize =
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
                    setAdSize(adSize)

                    // The first lambda loads a standard IronSource banner into the same container,
                    // next to the AdView, and passes it to fc. The second lambda passes null.
                    // AdCallback decides which ad events trigger each one.
                    adListener = AdCallback(
                        {
                            val bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER)
                            bannerContainer.addView(bannerLayout)
                            bannerLayout.bannerListener = BannerLoadListener()
                            IronSource.loadBanner(bannerLayout)
                            fc(bannerLayout);
                        },
                        {
                            fc(null);
                        })
                    loadAd(adRequest)
                }
            }

            TypeCallAds.IRONS -> {
                // fc receives the IronSource layout right after loadBanner is called, without
                // waiting for the banner to finish loading.
                val bannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER)
                bannerContainer.addView(bannerLayout)
                bannerLayout.bannerListener = BannerLoadListener()
                IronSource.loadBanner(bannerLayout)
                fc(bannerLayout);
            }

            TypeCallAds.NONE -> {
                fc(null);
            }
        }
    }
}
