/*
 * Wraps a value tagged with an integer kind; the Context constructor sets kind 3, and
 * isNetworkAvailable reads that Context to report whether an active Wi-Fi, cellular or Ethernet
 * connection exists.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Holds a Context (kind 3) for the network check.
 */
open class OverlayHolder {
    var value: Any? = null
    val kind: Int

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(ctx: Context) : this(ctx, 3)

    fun isNetworkAvailable(): Boolean {
        // The kind is not checked, so value must hold a Context here or the cast throws.
        val manager = (value as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23+ this holds the active network's NetworkCapabilities, or null when there is
        // none; below that it holds a Boolean from the legacy network type, so it is typed Any?.
        val networkInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = manager.activeNetwork
            if (null != network) {
                manager.getNetworkCapabilities(network)
            } else null
        } else {
            val network = manager.activeNetworkInfo
            if (null != network) {
                when (network.type) {
                    ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET -> true
                    else -> false
                }
            } else return false
        }

        return when {
            networkInfo == null -> false
            // This branch uses the same SDK check as above, so each cast matches the type that was
            // stored.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> when {
                (networkInfo as NetworkCapabilities).hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkInfo.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
            else -> networkInfo as Boolean
        }
    }
}
