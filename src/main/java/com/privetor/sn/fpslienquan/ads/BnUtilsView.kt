/*
 * Shows a banner ad inside a compound layout. The view inflates its own item layout, and callAds
 * checks the network, asks BannerAds for a banner in the layout's bannerContainer, forwards the
 * result to the caller and may then post follow-up runnables on postTarget. Nothing happens, and
 * fc is not called, when no Wi-Fi, cellular or Ethernet network is active.
 */
package com.privetor.sn.fpslienquan.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.ironsource.mediationsdk.IronSourceBannerLayout
import unnamed.ViewItemBnAdsBinding
import unnamed.PostTargetRunnable
import unnamed.PrePostRunnable

class BnUtilsView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    /**
     * The binding is inflated without a parent and added after removeAllViews, so the binding root
     * is this layout's only child.
     */
    lateinit var binding: ViewItemBnAdsBinding ;init {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        binding = ViewItemBnAdsBinding.inflate(inflater)
        removeAllViews()
        addView(binding.getRoot())
    }
    companion object {
        fun callAds(
            bnUtilsView: BnUtilsView,
            keyAds: String = "ca-app-pub-0000000000000000/0000000000",
            prePost: Boolean? = false,
            postTarget: Boolean? = false,
            fc: (IronSourceBannerLayout?) -> Unit
        ) {
            val context = bnUtilsView.context ?: return

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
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

            // The view's context must be an Activity; any other context makes this cast throw
            // ClassCastException.
            BannerAds.requestAdsBanner(
                bnUtilsView.context as Activity,
                bnUtilsView.binding.bannerContainer,
                keyAds,
                { mIrons ->
                    fc(mIrons)
                    // The nullable flags are compared with true, so null counts as false. When
                    // both are set, PrePostRunnable is posted before PostTargetRunnable, and both
                    // run later on the view's message queue, after fc has returned.
                    if (prePost == true) {
                        bnUtilsView.binding.postTarget.post(PrePostRunnable(bnUtilsView))
                    }
                    if (postTarget == true) {
                        bnUtilsView.binding.postTarget.post(PostTargetRunnable(bnUtilsView))
                    }
                })
        }
    }
}
