/*
 * Shows a PIN or pattern lock screen and acts on each entry according to the mode it was opened
 * in. start passes the lock type and open mode as extras. initViews reads them, shows the matching
 * panel and title, and may hand off at once to pass control. handleInput checks an entered value
 * against the stored password to open the vault or pass control. When a password is being set, it
 * collects the value twice and saves it with the lock type to KvStore. attemptCount and firstInput
 * hold the state of that two-step entry for the life of the activity.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.TypeOpenAppLock
import unnamed.AppLockSettings
import unnamed.ActivityMediaVaultLockScreenBinding
import unnamed.ClickDispatcher
import unnamed.DataBindingHiltDialogActivity
import unnamed.KvStore
import unnamed.ActivityCallback
import unnamed.MediaVaultLockListener

class MediaVaultLockScreenActivity : DataBindingHiltDialogActivity<ActivityMediaVaultLockScreenBinding>() {
    /**
     * Loaded once when the activity is created. A new password is written into this object, which
     * is then saved back whole.
     */
    var lockSettings: AppLockSettings = KvStore.getInstance().getAppLock()
    /**
     * Counts entries only in NEW and CHANGE modes. It is never reset, so after a mismatch every
     * later entry is still compared with the first one.
     */
    private var attemptCount = 0
    /**
     * Replaced in initViews by the key_type_lock extra, which also defaults to 1.
     */
    private var lockType: Int? = 1
    var openAppLock = TypeOpenAppLock.MANAGER
    private var firstInput = ""

    companion object {
        private const val KEY_TYPE_LOCK = "key_type_lock"
        private const val KEY_TYPE_OPEN_APP_LOCK = "KEY_TYPE_OPEN_APP_LOCK"

        fun start(
            context: Context,
            lockType: Int,
            openAppLock: TypeOpenAppLock,
            firstInput: String,
            attemptCount: Int
        ) {
            // Only the lock type and the open mode go into the intent, so each new screen starts
            // with fresh attempt state.
            val intent = Intent(context, MediaVaultLockScreenActivity::class.java)
            intent.putExtra(KEY_TYPE_LOCK, lockType)
            intent.putExtra(KEY_TYPE_OPEN_APP_LOCK, openAppLock)
            context.startActivity(intent)
        }

        /**
         * Takes the activity explicitly and writes its fields, so it acts on whichever instance
         * the caller passes in.
         */
        fun handleInput(
            value: String,
            activity: MediaVaultLockScreenActivity
        ) {
            val binding = activity.binding
            when (activity.openAppLock) {
                TypeOpenAppLock.MANAGER -> {
                    // In MANAGER mode a wrong value does nothing: no message is shown and the
                    // input views are not reset.
                    if (value == activity.lockSettings.password) {
                        activity.startActivity(
                            Intent(
                                activity,
                                MediaVaultActivity::class.java
                            )
                        )
                        activity.finish()
                    }
                }

                TypeOpenAppLock.PASS_CONTROL -> {
                    if (value != activity.lockSettings.password) {
                        Toast.makeText(activity, R.string.fo, Toast.LENGTH_SHORT).show()
                        binding?.pinLockView?.reset()
                        binding?.patternLockView?.reset()
                    } else {
                        activity.startActivity(
                            Intent(activity, MediaVaultPassControlActivity::class.java)
                        )
                        activity.finish()
                    }
                }

                TypeOpenAppLock.NEW, TypeOpenAppLock.CHANGE -> {
                    // The first entry is stored, the views are cleared, and the title changes to
                    // the confirm text. Each later entry must equal that first entry.
                    activity.attemptCount++
                    if (activity.attemptCount == 1) {
                        activity.firstInput = value
                        binding?.pinLockView?.reset()
                        binding?.patternLockView?.reset()
                        binding?.titleView?.text = activity.getString(R.string.fm)
                    } else if (activity.attemptCount > 1) {
                        if (value != activity.firstInput) {
                            Toast.makeText(activity, R.string.fo, Toast.LENGTH_SHORT).show()
                            binding?.pinLockView?.reset()
                            binding?.patternLockView?.reset()
                        } else {
                            // The lock type saved is the one this screen was opened with, so the
                            // password and its input style are stored together.
                            activity.lockSettings.password = value
                            activity.lockSettings.type = activity.lockType
                            KvStore.getInstance().saveAppLock(activity.lockSettings)
                            Toast.makeText(activity, R.string.pt, Toast.LENGTH_SHORT).show()
                            activity.finish()
                        }
                    }
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            // Listener cho PIN lock
            this?.pinLockView?.setICallBackItem(ActivityCallback(this@MediaVaultLockScreenActivity))

            // Listener cho Pattern lock
            this?.patternLockView?.listeners?.add(MediaVaultLockListener(this@MediaVaultLockScreenActivity))

            // Forgot-password information dialog.
            this?.actionView?.setOnClickListener(ClickDispatcher(this@MediaVaultLockScreenActivity, 4))
        }

        // Xác định loại lock
        lockType = intent.getIntExtra(KEY_TYPE_LOCK, 1)
        openAppLock =
            intent.getSerializableExtra(KEY_TYPE_OPEN_APP_LOCK) as TypeOpenAppLock

        // Type 1 (password, also the default when the extra is missing) has no panel: with no
        // password yet (NEW) pass control opens to choose the lock, otherwise the password is
        // typed through the action view. Types 2 and 3 show their panel.
        when (lockType) {
            2 -> binding?.secondPanel?.visibility = View.VISIBLE
            3 -> binding?.thirdPanel?.visibility = View.VISIBLE
            1 -> if (openAppLock == TypeOpenAppLock.NEW) {
                startActivity(Intent(this, MediaVaultPassControlActivity::class.java))
                finish()
                return
            }
        }

        // MANAGER and PASS_CONTROL check an existing password and show the action view. NEW and
        // CHANGE show the jc title, which handleInput replaces with fm after the first entry.
        when (openAppLock) {
            TypeOpenAppLock.MANAGER -> {
                binding?.actionView?.visibility = View.VISIBLE
            }
            TypeOpenAppLock.NEW, TypeOpenAppLock.CHANGE -> {
                binding?.titleView?.visibility = View.VISIBLE
                val title = getString(R.string.jc)
                binding?.titleView?.text = title
            }
            TypeOpenAppLock.PASS_CONTROL -> {
                binding?.actionView?.visibility = View.VISIBLE
            }
        }
    }

    override fun getLayoutId() = R.layout.ao
}
