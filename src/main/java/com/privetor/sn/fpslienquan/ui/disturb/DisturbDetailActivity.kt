/*
 * Shows the details of one stored notification and lets the user open it through its
 * PendingIntent. Like the list screen, it binds to MessengerNotificationService in onStart only
 * when listener access is granted, and unbinds in onStop. All views are filled inside
 * onServiceConnected: the app is looked up by the package extra, and the notification by the
 * request code extra. Empty title or content is replaced by placeholder strings.
 */
package com.privetor.sn.fpslienquan.ui.disturb

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils

import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.Glide

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.service.MessengerNotificationService

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import unnamed.ActivityDisturbDetailBinding
import unnamed.AppJunkInfo
import unnamed.DataBindingHiltActivity
import unnamed.PendingAction

class DisturbDetailActivity : DataBindingHiltActivity<ActivityDisturbDetailBinding>() {
    private var binder: MessengerNotificationService.LocalBinder? = null
    private var bound = false
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            binder = service as MessengerNotificationService.LocalBinder
            notifications = binder?.getService()?.notificationsByPackage ?: HashMap()
            viewModel.convertHmToList(notifications)
            // A missing extra gives null, and looking up null in the HashMap returns null, so the
            // screen then shows an empty notification.
            val key: String? = intent.getStringExtra("k_extra_pakagename")
            // Without the extra this is 0, which still matches a notification whose request code
            // is 0.
            val getIntent: Int = intent.getIntExtra("extra_data", DEFAULT_FLAGS)

            val appJunkInfo: AppJunkInfo? = notifications?.get(key)
            // With no matching app the list is empty, the loop does not run, and k stays the fresh
            // PendingAction.
            val notis = appJunkInfo?.items ?: emptyList()

            Glide.with(this@DisturbDetailActivity).load(appJunkInfo?.icon)
                .into(binding!!.ivIcon)
            binding?.tvAppName?.text = appJunkInfo?.appName
            binding?.tvPackageName?.text = getString(R.string.f3, appJunkInfo?.packageName)
            var k: PendingAction = PendingAction()
            // 24-hour time, then day/month/year, in the device locale.
            val sdf = SimpleDateFormat("HH:mm - dd/MM/yyyy", Locale.getDefault())
            var hasIntent = false
            // Pick the notification whose request code was passed in the extras.
            for (d in notis) {
                // The first notification whose request code matches is used; later duplicates are
                // ignored.
                if (d.requestCode != null && d.requestCode == getIntent) {
                    k = d
                    break
                }
            }
            binding?.tvTitle?.text = k.title
            binding?.tvContent?.text = k.channel
            binding?.tvTime?.text = sdf.format(k.time)
            // The placeholders are applied after the texts are set, so they only replace empty
            // values.
            if (TextUtils.isEmpty(k.channel)) {
                binding?.tvContent?.text = getString(R.string.f4)
            }
            if (TextUtils.isEmpty(k.title)) {
                binding?.tvTitle?.text = getString(R.string.fk)
            }
            hasIntent = k.pendingIntent != null
            if (!hasIntent) {
                binding?.tvOpenStatus?.text = getString(R.string.f7)
                binding?.btnOpen?.isEnabled = false

            } else {
                binding?.btnOpen?.setOnClickListener {
                    try {
                        // A cancelled intent is caught and ignored, so the tap then has no effect.
                        k.pendingIntent!!.send()
                    } catch (e: PendingIntent.CanceledException) {
                    }
                }
            }
        }
        override fun onServiceDisconnected(name: ComponentName) {
        }
    }
    private var notifications: HashMap<String, AppJunkInfo> = HashMap<String, AppJunkInfo>()
    private val viewModel by viewModels<DisturbViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.ab
    }
    /**
     * Left empty because the views can only be filled once the service data is there.
     */
    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun onStart() {
        super.onStart()
        val pkgs = NotificationManagerCompat.getEnabledListenerPackages(this)
        val packageName: String = this.packageName
        if (pkgs.contains(packageName)) {
            val bindIntent = Intent(this, MessengerNotificationService::class.java)
            bindIntent.action = DisturbActivity::class.java.name
            bound = bindService(bindIntent, connection, BIND_AUTO_CREATE)
        }

    }

    // Each start binds anew, so each stop lets its binding go.
    override fun onStop() {
        if (bound) unbindService(connection)
        bound = false
        super.onStop()
    }

    companion object{
        const val DEFAULT_FLAGS = 0
    }
}
