/*
 * Routes a view click to one of many screen actions, chosen by the clickType fixed at
 * construction. Each branch casts target to the type it expects, so a clickType paired with the
 * wrong target throws ClassCastException, and values outside 0 to 22 do nothing. Several branches
 * pass their real action as a callback to countClickAndShowAd instead of acting at once. Branch 5
 * invokes whatever listener sits in an OptionDialog's extraBinding, such as the
 * UnlockSelectedAction that branch 16 stores there.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import com.privetor.sn.fpslienquan.model.enums.TypeOpenAppLock
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanViewCacheFragment
import com.privetor.sn.fpslienquan.ui.boost_clean.InitDataCleanCallback1
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerActivity
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterLowBatteryActivity
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateInitActivity
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity
import com.privetor.sn.fpslienquan.ui.lq.PermissionLienQuanActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPassControlActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPreViewActivity
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultSelectFileActivity
import com.privetor.sn.fpslienquan.ui.media_vault.UnlockSelectedAction
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeListPreviewActivity
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeResultFragment
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardThreeActivity
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardTwoActivity
import com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom
import com.google.gson.Gson

/**
 * Authority of the platform's external storage documents provider, used by branch 13 to build URIs
 * for primary:Android/data.
 */
private const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"

/**
 * One instance per view: target and clickType are fixed, so a view always takes the same branch.
 */
class ClickHandler(val target: Any, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> (target as BaseFeature).bind()
            1 -> {
                // Sends every adapter row, headers included; the result comes back through the
                // view model's junkState.
                val fragment = target as BoostCleanViewCacheFragment
                fragment.model.repository.cleanJunkList(fragment.junkCleanAdapter.items, InitDataCleanCallback1(fragment.model))
            }
            2 -> {
                val activity = target as DeepCleanActivity
                // finish runs only inside the callback, once countClickAndShowAd hands control
                // back.
                activity.countClickAndShowAd { activity.finish() }
            }

            3 -> (target as AppManagerActivity).startBackup(v)
            4 -> {
                // Leaves selection mode: the icon is unselected and the bar hidden, then
                // updateViews redraws; with a null binding only updateViews runs.
                val activity = target as MediaActivity
                (activity.binding as ActivityMediaBinding?)?.selectIcon?.isSelected = false
                (activity.binding as ActivityMediaBinding?)?.selectionBar?.visibility = View.GONE
                activity.updateViews()
            }

            5 -> {
                val dialog = target as OptionDialog
                // Only the MessageListener type is checked at runtime; a null extraBinding skips
                // the callback, but the dialog is still dismissed.
                @Suppress("UNCHECKED_CAST")
                (dialog.extraBinding as MessageListener<Boolean>?)?.onItemClick(true)
                dialog.dismiss()
            }

            // Dismisses without calling the stored listener.
            6 -> (target as OptionDialog).dismiss()
            7 -> {
                val activity = target as GameBoosterActivity
                activity.countClickAndShowAd { activity.finish() }
            }

            8 -> {
                val activity = target as GameBoosterBoostActivity
                // Before initialized is set, clicks are ignored: no ad and no finish.
                if (activity.initialized)
                    activity.countClickAndShowAd { activity.finish() }
            }

            9 -> {
                val activity = target as GameBoosterLowBatteryActivity
                with(activity) {
                    // A missing binding stores false rather than keeping the previous value.
                    gameBooster.lowBatteryEnabled =
                        (binding as ActivityGameBoosterLowBatteryBinding?)?.lowBatterySwitch?.isChecked ?: false
                }
            }

            10 -> {
                val activity = target as HibernateInitActivity
                with(activity) {
                    // Toggles checkLayout and mirrors its new state into the check icon and the
                    // detail layout's visibility, e.g. unselected before the click gives a
                    // selected icon and visible details after it; with a null binding every step
                    // is a no-op.
                    val capacityHint = (binding as ActivityHirbernateInitBinding?)?.checkLayout?.isSelected ?: false
                    (binding as ActivityHirbernateInitBinding?)?.checkLayout?.isSelected = capacityHint.not()
                    (binding as ActivityHirbernateInitBinding?)?.checkIcon?.isSelected =
                        (binding as ActivityHirbernateInitBinding?)?.checkLayout?.isSelected ?: false
                    (binding as ActivityHirbernateInitBinding?)?.detailLayout?.isVisible =
                        (binding as ActivityHirbernateInitBinding?)?.checkLayout?.isSelected ?: false
                }
            }

            11 -> {
                val fragment = target as IapFragment
                val context = fragment.requireContext()
                // Plain-text share with the app label as subject, started directly with no chooser
                // around it.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_SUBJECT,
                    context.packageManager.getApplicationLabel(context.applicationInfo)
                )
                intent.putExtra(Intent.EXTRA_TEXT, "Good app")
                context.startActivity(intent)
            }

            12 -> {
                val activity = target as IAPActivity
                // Only the first product with id pro_year_new starts the billing flow; without one
                // the click does nothing.
                if (activity.products.isNotEmpty()) {
                    for (product in activity.products) {
                        if (product.productId != "pro_year_new") continue
                        BillingManager.getInstance(activity).launchBillingFlow(activity, product)
                        return
                    }
                }
            }

            13 -> {
                // Asks for write access to Android/data unless it is already granted
                val activity = target as PermissionLienQuanActivity
                // The document URI only seeds the picker's starting folder; persisted grants are
                // compared against the tree URI.
                val androidDataUri = DocumentsContract.buildDocumentUri(
                    EXTERNAL_STORAGE_AUTHORITY, "primary:Android/data"
                )
                val androidDataTreeUri = DocumentsContract.buildTreeDocumentUri(
                    EXTERNAL_STORAGE_AUTHORITY, "primary:Android/data"
                )
                val persistedPermissions = activity.contentResolver.persistedUriPermissions
                // A persisted write grant on that tree skips the picker and goes straight to
                // launchMainActivity.
                for (permission in persistedPermissions) {
                    if (permission.uri == androidDataTreeUri && permission.isWritePermission) {
                        activity.launchMainActivity()
                        return
                    }
                }
                // Otherwise the system folder picker opens on the primary volume, and the chosen
                // tree returns through onActivityResult with request code 101.
                val intent = (activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager).primaryStorageVolume.createOpenDocumentTreeIntent()
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, androidDataUri)
                activity.startActivityForResult(intent, 101)
            }

            14 -> {
                val context = target as MediaVaultActivity
                val intent = Intent(context, MediaVaultPreViewActivity::class.java)
                // extra_data carries the video type, so the preview opens for videos.
                intent.putExtra("extra_data", MediaVaultType.VIDEO)
                context.startActivity(intent)
            }

            15 -> {
                val context = target as MediaVaultPassControlActivity
                val intent = Intent(context, MediaVaultLockScreenActivity::class.java)
                intent.putExtra("key_type_lock", 3)
                intent.putExtra("KEY_TYPE_OPEN_APP_LOCK", TypeOpenAppLock.CHANGE)
                context.startActivity(intent)
            }

            16 -> {
                val preViewMediaFile = target as MediaVaultPreViewActivity
                val list = preViewMediaFile.adapter?.selected
                // An empty or missing selection only shows a toast; otherwise a confirmation
                // dialog is shown that holds the selection in extraBinding.
                if (list.isNullOrEmpty())
                    Toast.makeText(preViewMediaFile, R.string.ps, Toast.LENGTH_SHORT).show()
                else {
                    val dialog = OptionDialog(preViewMediaFile, 0)
                    dialog.show()
                    dialog.window?.setBackgroundDrawable(null)
                    (dialog.binding as DialogClearBinding).tvTitle.text = dialog.context.getString(R.string.lh)
                    (dialog.binding as DialogClearBinding).tvMessage.text = dialog.context.getString(R.string.lg)
                    dialog.extraBinding = UnlockSelectedAction(preViewMediaFile, list)
                }
            }

            17 -> (target as MediaVaultSelectFileActivity).onActionClick(v)
            18 -> {
                val folder = target as OptimizeListPreviewActivity
                val preImageAdapter = folder.previewAdapter?.checked
                if (preImageAdapter.isNullOrEmpty())
                    Toast.makeText(
                        folder,
                        R.string.ps,
                        Toast.LENGTH_SHORT
                    ).show()
                else {
                    // Drops checked paths, e.g. [a, b, c] with b checked becomes [a, c]; this runs
                    // before the checked list is cleared below, while preImageAdapter still holds
                    // the selection.
                    folder.paths = folder.paths.filterNot { it in preImageAdapter }
                    // The selection is emptied and replaced, then the adapter gets the shortened
                    // paths and the empty view is refreshed.
                    folder.previewAdapter?.let {
                        it.checked.clear()
                        it.checked = ArrayList()
                        it.notifyDataSetChanged()
                    }
                    folder.previewAdapter?.let {
                        it.items = folder.paths
                        it.notifyDataSetChanged()
                    }
                    folder.updateEmptyView()
                }
            }

            19 -> {
                // A detached fragment, or a host that is not a BaseActivity, makes the safe cast
                // null, and the click does nothing.
                val context = target as RamOptimizeResultFragment
                // After the ad, ActionRouter.onComplete stores the selection and opens the clean
                // animation.
                (context.activity as? BaseActivity<*>)?.countClickAndShowAd(ActionRouter(context, 19))
            }

            20 -> {
                val activity = target as OnboardThreeActivity
                val intent = Intent(activity, RamOptimizeActivity::class.java)
                intent.putExtra("KEY_START_ONBOARD", true)
                activity.startActivity(intent)
                // Finishing removes this onboarding step from the back stack.
                activity.finish()
            }

            21 -> {
                val onboard = target as OnboardTwoActivity
                // data must be set before this click, or !! throws NullPointerException; it
                // travels to the next step as TimingSnapshot JSON under extra_data.
                val cleaner = onboard.data!!
                val intent = Intent(onboard, OnboardThreeActivity::class.java)
                intent.putExtra("extra_data", Gson().toJson(cleaner, TimingSnapshot::class.java))
                onboard.startActivity(intent)
                onboard.finish()
            }

            22 -> {
                val toolbar = target as ToolbarCustom
                // Unwraps the context to reach the Activity; if the context is the Activity
                // itself, its base context is not an Activity, the cast throws, and the catch uses
                // the context directly.
                try {
                    val baseContext = (toolbar.context as ContextWrapper).baseContext
                    (baseContext as Activity).onBackPressed()
                } catch (ex: Exception) {
                    (toolbar.context as Activity).onBackPressed()
                }
            }
        }
    }
}
