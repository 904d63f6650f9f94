/*
 * Handles a tap on a battery mode. If the app may write system settings, it builds a
 * `ModeApplyAction` and hands it to the activity; otherwise it opens the system screen where the
 * user can grant that permission.
 */
package com.privetor.sn.fpslienquan.ui.smart_mode

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import unnamed.BatteryModeSettings
import unnamed.MessageListener
import unnamed.ModeApplyAction

internal class BatteryModeClickListener(private val activity: SmartBatteryModeActivity) : MessageListener<BatteryModeSettings>() {

    override fun onItemClick(data: BatteryModeSettings) {
        val mode = data
        // The lambda lets both permitted branches share one way of building and sending the
        // action.
        val action = {
            val action = ModeApplyAction(mode, activity)
            activity.requestWriteAction(action)
        }

        // Writing system settings needs the user's permission from API 23 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            action.invoke()
        } else if (Settings.System.canWrite(activity)) {
            action.invoke()
        } else {
            // In this branch the mode is not applied, and the user is sent to grant write access
            // for this package.
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + activity.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivityForResult(intent, 1101)
        }
    }
}
