package com.privetor.sn.fpslienquan.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.receiver.GameBoosterReceiver
import androidx.core.app.NotificationCompat
import unnamed.KvStore
import java.io.IOException
import java.net.InetAddress

/**
 * VpnService that puts only targetPackage inside the tunnel; createBuilder excludes every other
 * installed app.
 */
class GameBoosterVpn : VpnService() {

    /**
     * Read from the start intent. A null or empty value means no tunnel is built on that start.
     */
    var targetPackage: String? = null
    /**
     * Stays null until establish() succeeds, and is closed when a stop intent arrives.
     */
    var vpnInterface: ParcelFileDescriptor? = null

    @SuppressLint("UnspecifiedImmutableFlag")
    fun showForegroundNotification() {
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val chanelId = getString(R.string.b4)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(chanelId, chanelId, NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        // Fallback text with an empty app name. It is kept when targetPackage is empty or the
        // PackageManager does not know it.
        var desc = getString(R.string.b5, getString(R.string.b4), "")
        if (!TextUtils.isEmpty(targetPackage)) {
            val pm = packageManager
            try {
                val pkg = targetPackage!!
                val applicationInfo = pm.getApplicationInfo(pkg, 0)
                val name = pm.getApplicationLabel(applicationInfo).toString()
                desc = getString(R.string.b5, getString(R.string.b4), name)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        val stopIntent = Intent(this, GameBoosterReceiver::class.java).apply {
            // This extra is the only difference from the Close intent built in ServiceRealTime.
            putExtra("extra_global", true)
        }
        // The same component and request code 222 are used in ServiceRealTime. With
        // FLAG_UPDATE_CURRENT, whichever notification is built last replaces the extras of the
        // shared PendingIntent.
        val stopPendingIntent = PendingIntent.getBroadcast(
            this, 222, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val b = NotificationCompat.Builder(this, chanelId)
        b.setSmallIcon(R.drawable.m0)
        b.setContentText(desc)
        b.setContentTitle(getString(R.string.n0))
        b.addAction(
            R.drawable.c9, "Close", stopPendingIntent
        )
        b.setOngoing(true)
        b.build()
        // The colour is only set from M onward. It takes effect in the build() passed to
        // startForeground below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            b.setColor(resources.getColor(R.color.r5, null))
        }
        // Notification id 10 is shared with ServiceRealTime.
        startForeground(10, b.build())
    }

    /**
     * Tạo giao diện VPN từ [builder] và gắn nó với mạng đang hoạt động
     */
    fun establishVpn(builder: Builder) {
        try {
            // establish() returns null if the user has not granted VPN permission, so vpnInterface
            // can stay null. Exceptions are only logged.
            val previous = this.vpnInterface
            this.vpnInterface = builder.establish()
            if (previous != null && previous !== this.vpnInterface) {
                try {
                    previous.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    // Declaring the active network as underlying lets the tunnel report that
                    // network's capabilities. With no active network the call is skipped.
                    setUnderlyingNetworks(arrayOf(activeNetwork))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This runs before any start intent is read, so targetPackage is still null and the
        // generic text is shown.
        this.showForegroundNotification()
    }

    override fun onDestroy() {
        try {
            this.vpnInterface?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        this.vpnInterface = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            this.targetPackage = intent?.getStringExtra("k_extra_pakagename")
            // An empty package skips building, so a pure stop intent opens no new tunnel.
            if (!TextUtils.isEmpty(this.targetPackage)) {
                // tao vpn builder
                this.showForegroundNotification()

                val builder = createBuilder()
                this.establishVpn(builder)
            }
            // This is checked after establishing, so an intent carrying both extras builds a
            // tunnel and then closes it at once.
            val stop = intent?.getBooleanExtra("k_extra_stop_service", false) == true
            if (stop) {
                if (this.vpnInterface != null) {
                    try {
                        this.vpnInterface?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // true also removes the notification.
                stopForeground(true)
                stopSelf()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    fun createBuilder(): Builder {
        // Tạo một đối tượng Builder để cấu hình VPN
        val builder = Builder()

        // Đặt tên phiên VPN (tuỳ chọn)
        builder.setSession(getString(R.string.b4))

        // Đặt trạng thái metered nếu SDK >= Q
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val connectivityManager: ConnectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            builder.setMetered(connectivityManager.isActiveNetworkMetered)
        }

        // Lấy địa chỉ VPN từ cài đặt (mặc định là 10.1.10.1)
        if (KvStore.instance == null) {
            // Creates the shared KvStore on first use; the other services follow the same pattern.
            KvStore.instance = KvStore(null)
        }
        val kvStore = KvStore.instance!!
        val address = kvStore.mmkv.getString("k_vpn_v4", "10.1.10.1")

        // Thêm địa chỉ IPv4 cho interface VPN
        // Sử dụng prefix /32 để chỉ một máy duy nhất
        builder.addAddress(InetAddress.getByName(address ?: "10.1.10.1"), 32)

        // Thêm địa chỉ IPv6 cho interface VPN
        builder.addAddress(InetAddress.getByName("fd00:1:fd00:1:fd00:1:fd00:1"), 128)

        // Định tuyến tất cả lưu lượng truy cập IPv4 qua VPN
        builder.addRoute(InetAddress.getByName("0.0.0.0"), 0)

        // Định tuyến tất cả lưu lượng truy cập IPv6 qua VPN
        builder.addRoute(InetAddress.getByName("2000::"), 3)

        // Lấy danh sách tất cả các ứng dụng đã cài đặt
        val packageManager = packageManager
        val flags = PackageManager.GET_META_DATA
        val installedApplications: List<ApplicationInfo> =
            packageManager.getInstalledApplications(flags)

        // Lặp qua từng ứng dụng để loại trừ khỏi VPN
        for (item in installedApplications) {
            // Bỏ qua game được boost -> chi Game chay trong vpn
            if (item.packageName == targetPackage) {
                continue
            }
            try {
                // Thêm ứng dụng vào danh sách loại trừ (không sử dụng VPN)
                builder.addDisallowedApplication(item.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                // This only happens if a package disappears between listing and this call; it is
                // logged and the loop goes on.
                e.printStackTrace()
            }
        }
        // Trả về đối tượng Builder đã cấu hình
        return builder
    }
}
