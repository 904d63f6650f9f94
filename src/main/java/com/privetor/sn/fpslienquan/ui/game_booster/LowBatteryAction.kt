/*
 * Sends the current Item as JSON to GameBoosterLowBatteryActivity under request code 114; on a
 * successful result, onActivityResult replaces gameBooster with the JSON that screen returns.
 */
package com.privetor.sn.fpslienquan.ui.game_booster

import android.content.Intent
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterConfigActivity.Companion.EXTRA_DATA
import com.google.gson.Gson

internal class LowBatteryAction(
    val activity: GameBoosterConfigActivity
) : () -> Unit {
    override fun invoke(): Unit = activity.run {
        val gameBooster = gameBooster
        val intent = Intent(this, GameBoosterLowBatteryActivity::class.java).apply {
            putExtra(EXTRA_DATA, Gson().toJson(gameBooster))
        }
        startActivityForResult(intent, 114)
    }
}
