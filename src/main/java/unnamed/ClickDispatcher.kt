/*
 * A single View.OnClickListener serves ten unrelated screens, and each caseId branch casts target
 * to the one type it expects. The creator must pair caseId with the matching target, or the click
 * throws ClassCastException; a caseId outside 0 to 9 does nothing. The branches set the
 * do-not-disturb switch against notification listener access, start purchases, open the vault
 * unlock dialog, save the vault lock mode, and open media screens with an "extra_data" extra.
 * Others request storage access under request code 117 or go back from a toolbar.
 */
package unnamed

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import android.widget.Toast
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.DeepCleanMediaType
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPassControlActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPreViewActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultSelectFileActivity
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoActivity
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardThreeActivity
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar

// Routes a click to the action selected by caseId, applied to target.
class ClickDispatcher(
    val target: Any,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                val activity = target as DisturbActivity
                // Access is judged by whether this app's own package name appears in the enabled
                // listener list.
                val packageName = activity.packageName
                // Packages that currently hold notification listener access.
                val enabledPackages = NotificationManagerCompat.getEnabledListenerPackages(activity)
                // Without listener access, the switch is forced off and the system listener
                // settings open on the main looper after 200 ms.
                if (!enabledPackages.contains(packageName)) {
                    activity.binding?.switchDisturb?.isChecked = false
                    Toast.makeText(activity, R.string.o5, Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The settings result comes back to the activity's onActivityResult with
                        // request code 103.
                        activity.startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 103)
                    }, 200L)
                } else {
                    // With access granted, the switch's new state is what gets stored; a missing
                    // binding counts as off.
                    val enabled = activity.binding?.switchDisturb?.isChecked ?: false
                    KvStore.getInstance().setDisturbEnabled(enabled)
                    // Switching off also cancels any notification posted with id 111.
                    if (!enabled) {
                        (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(111)
                    }
                }
            }
            1 -> (target as PendingIntent).send()
            2 -> {
                val fragment = target as IapFragment
                val context = fragment.requireContext()
                // The purchase screen starts through startIfOnline with the fragment's context,
                // and requireContext throws if the fragment is not attached.
                IAPActivity.startIfOnline(context)
            }
            3 -> {
                val activity = target as IAPActivity
                val product = activity.selectedProduct
                // Without a selected product the click does nothing; otherwise the billing flow is
                // launched for that product.
                if (product != null) {
                    BillingManager.getInstance(activity).launchBillingFlow(activity, product)
                }
            }
            4 -> {
                val activity = target as MediaVaultLockScreenActivity
                val dialog = LockScreenDialog(activity)
                // The dialog reports to an UnlockScreenCallback bound to the same activity.
                dialog.listener = UnlockScreenCallback(activity)
                dialog.show()
                dialog.window?.setBackgroundDrawable(null)
            }
            5 -> {
                val activity = target as MediaVaultPassControlActivity
                // The mode is changed in memory, saved, then read back, so vaultConfig ends as
                // whatever getAppLock returns.
                activity.vaultConfig.mode = 1
                KvStore.getInstance().saveAppLock(activity.vaultConfig)
                activity.vaultConfig = KvStore.getInstance().getAppLock()
            }
            6 -> {
                val activity = target as MediaVaultPreViewActivity
                val mediaVaultType = activity.mediaType
                val intent = Intent(activity, MediaVaultSelectFileActivity::class.java)
                // The preview's media type is passed on under "extra_data", so the file picker
                // opens for the same type.
                intent.putExtra("extra_data", mediaVaultType)
                activity.startActivity(intent)
            }
            7 -> {
                val activity = target as OptimizePhotoActivity
                // Unlike case 6, the media type is fixed to PHOTO rather than read from the
                // activity.
                val type = DeepCleanMediaType.PHOTO
                val intent = Intent(activity, MediaActivity::class.java)
                intent.putExtra("extra_data", type)
                activity.startActivity(intent)
            }
            8 -> {
                val activity = target as OnboardThreeActivity
                val sdkInt = Build.VERSION.SDK_INT
                // From API 30, access means all-files access; below that both storage permissions
                // must be granted, 0 being PackageManager.PERMISSION_GRANTED.
                val hasStorageAccess = if (sdkInt >= 30) {
                    Environment.isExternalStorageManager()
                } else {
                    val readResult = ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE")
                    val writeResult = ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                    readResult == 0 && writeResult == 0
                }
                if (!hasStorageAccess) {
                    if (sdkInt >= 30) {
                        try {
                            val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                            intent.addCategory("android.intent.category.DEFAULT")
                            // The package URI points the settings screen at this app's own entry:
                            // "package:" followed by activity.packageName.
                            intent.data = Uri.parse(String.format("package:%s", activity.packageName))
                            activity.startActivityForResult(intent, 117)
                        } catch (e: Exception) {
                            // If the app-specific settings screen cannot be started, the general
                            // all-files access screen opens under the same request code.
                            val intent = Intent()
                            intent.action = "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                            activity.startActivityForResult(intent, 117)
                        }
                    } else {
                        // Below API 30 only the write permission is requested, still with request
                        // code 117.
                        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 117)
                    }
                } else {
                    // Storage access is already in place, so the activity's usage access check
                    // runs next.
                    activity.checkUsageAccess()
                }
            }
            9 -> {
                val toolbar = target as ViewToolbar
                try {
                    val context = toolbar.context
                    ((context as ContextWrapper).baseContext as Activity).onBackPressed()
                } catch (e: Exception) {
                    (toolbar.context as Activity).onBackPressed()
                }
            }
        }
    }
}
