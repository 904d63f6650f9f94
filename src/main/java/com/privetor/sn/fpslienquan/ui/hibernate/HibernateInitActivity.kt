/*
 * Lets the user into the hibernate screen only once overlay drawing is allowed and
 * ForceStopService is running. Each onResume re-checks both and updates the overlay switch. When
 * both hold, it opens HibernateActivity and finishes itself, so coming back from a settings screen
 * moves the user on as soon as both are granted.
 */
package com.privetor.sn.fpslienquan.ui.hibernate

import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.features.deep_sleep.batterymonitor.ForceStopService
import unnamed.ActivityHirbernateInitBinding
import unnamed.BaseInitActivity
import unnamed.ClickHandler
import unnamed.PermissionClickHandler
import unnamed.ServiceClickHandler

class HibernateInitActivity : BaseInitActivity<ActivityHirbernateInitBinding>() {

    override fun getLayoutResId(): Int = R.layout.ah

    override fun onResume() {
        super.onResume()
        // Below Android M the switch stays unchecked, because canDrawOverlays only exists from M
        // on.
        binding?.overlaySwitch?.isChecked =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)
        val isAccessGranted: Boolean = run {
            val activityManager =
                getSystemService(ACTIVITY_SERVICE) as ActivityManager
            // Int.MAX_VALUE asks for every running service the system reports, so the limit cuts
            // none off.
            val list = activityManager.getRunningServices(Int.MAX_VALUE)
            var isConnected = false
            for (serviceInfo in list) {
                if (ForceStopService::class.java.name == serviceInfo.service.className) {
                    isConnected = true
                    break
                }
            }
            isConnected
        }
        // Below M overlay permission counts as granted, so only the service check decides there.
        if (isAccessGranted && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
            val i = Intent(this, HibernateActivity::class.java)
            startActivity(i)
            // Finishing keeps this screen off the back stack, so Back from HibernateActivity does
            // not return here.
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.overlaySwitch?.setOnClickListener(PermissionClickHandler(this, 0))
        binding?.usageSwitch?.setOnClickListener(ServiceClickHandler(this, 0))
        binding?.overlayRow?.setOnClickListener(ClickHandler(this, 10))
        binding?.drawRow?.setOnClickListener(PermissionClickHandler(this, 1))
        binding?.usageRow?.setOnClickListener(ServiceClickHandler(this, 1))

    }


}
