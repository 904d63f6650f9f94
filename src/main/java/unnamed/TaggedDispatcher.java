/*
 * Acts as one callback object for several interfaces, with the constructor's kind number deciding
 * which screen the target is cast to and what the callback does. subscribe filters a list of
 * clean-up rows into a selection for a reactive single. onComplete and onChanged send finished
 * work or observed data to result screens, lists and toasts. onProductDetailsResponse passes
 * fetched product details to a billing manager's callback, and getFormattedValue turns a slider
 * value into a percentage label. Every method uses the target, and three of them also read the
 * kind. A kind that does not match the target's real type fails with a ClassCastException at the
 * cast.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.slider.LabelFormatter;
import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.model.enums.GameBoosterConfig;
import com.privetor.sn.fpslienquan.model.enums.JunkCleanType;
import com.privetor.sn.fpslienquan.service.ServiceRealTime;
import com.privetor.sn.fpslienquan.ui.battery_smart.SmartBatteryActivity;
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanActivity;
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanInitFragment;
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanNowFragment;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerFragment;
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterConfigActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterLowBatteryActivity;
import com.privetor.sn.fpslienquan.ui.home.HomeActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoActivity;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeAnimationCleanFragment;
import com.privetor.sn.fpslienquan.ui.result.ResultActivity;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

// Shared callback implementation; the kind selects which target and behaviour is used.
public final class TaggedDispatcher implements SingleOnSubscribe<List<Object>>, BaseActivity.OnCompleteListener2, Observer<Object>,
        BillingClient.ProductDetailsResponseListener, LabelFormatter {
    /**
     * Read only by onComplete, onChanged and getFormattedValue; any value they do not test
     * explicitly falls through to their last branch.
     */
    public final int kind;
    /**
     * The receiver of every callback, cast to a different type per kind; for subscribe it must be
     * a List.
     */
    public final Object target;

    public TaggedDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Collects only selected non-system app items and enabled APK file items; header rows are
     * always skipped.
     */
    @Override
    public final void subscribe(SingleEmitter<List<Object>> successCallback) {
        List list = (List) this.target;
        ArrayList<Object> arrayList = new ArrayList<>();
        for (Object obj : list) {
            // Option rows carry no data to clean, so they never reach the result.
            if (obj instanceof JunkCleanOptions) {
                continue;
            }
            if (obj instanceof JunkCleanAppItem) {
                JunkCleanAppItem junkCleanAppItem = (JunkCleanAppItem) obj;
                // Unselected items and system items are dropped; a kept item is added once here,
                // before the AppInfo check below runs.
                if (!junkCleanAppItem.getSelected() || junkCleanAppItem.getType() == JunkCleanType.SYSTEM) {
                    continue;
                }
                arrayList.add(obj);
            }
            if ((obj instanceof AppInfo) && ((AppInfo) obj).getEnabled()) {
                arrayList.add(obj);
            }
        }
        // The single always succeeds, with an empty list when nothing qualifies.
        successCallback.onSuccess(arrayList);
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        // Kind 3 shows the usage percentage as the result title and closes the battery screen so
        // that back does not return to it.
        if (i == 3) {
            SmartBatteryActivity smartBatteryActivity = (SmartBatteryActivity) this.target;
            String valueOf = String.valueOf(smartBatteryActivity.getViewModel().getUsagePercent());
            String string = smartBatteryActivity.getString(R.string.q3);
            Intent intent = new Intent(smartBatteryActivity, (Class<?>) ResultActivity.class);
            intent.putExtra("title_result", valueOf);
            intent.putExtra("content_result", string);
            smartBatteryActivity.startActivity(intent);
            smartBatteryActivity.finish();
            return;
        }
        if (i == 9) {
            // Kind 9 opens the config screen with the default config and a fixed marker string in
            // place of a package name; the booster screen stays open.
            Context gameBoosterActivity = (GameBoosterActivity) this.target;
            GameBoosterConfig gameBoosterConfig = GameBoosterConfig.DEFAULT;
            Intent intent = new Intent(gameBoosterActivity, (Class<?>) GameBoosterConfigActivity.class);
            intent.putExtra("extra_data", gameBoosterConfig);
            intent.putExtra("k_extra_pakagename", "GAME_BOOSTER_DEFAULT");
            gameBoosterActivity.startActivity(intent);
            return;
        }
        // Every kind other than 3 and 9 lands here and needs a GameBoosterBoostActivity target.
        GameBoosterBoostActivity gameBoosterBoostActivity = (GameBoosterBoostActivity) this.target;
        Intent intent2 = new Intent(gameBoosterBoostActivity, (Class<?>) ServiceRealTime.class);
        Item item = gameBoosterBoostActivity.getGameBooster();
        intent2.putExtra("k_extra_pakagename", item.packageName);
        try {
            // The current brightness is passed to the service; if the setting is missing, the
            // extra is left out and the service still starts.
            intent2.putExtra("k_extra_brightness", Settings.System.getInt(gameBoosterBoostActivity.getContentResolver(), "screen_brightness"));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        ContextCompat.startForegroundService(gameBoosterBoostActivity, intent2);
        PackageManager packageManager = gameBoosterBoostActivity.getPackageManager();
        String packageName = gameBoosterBoostActivity.getGameBooster().packageName;
        // Packages with no launchable activity just skip the launch, and the screen finishes
        // either way.
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
        if (launchIntentForPackage != null) {
            gameBoosterBoostActivity.startActivity(launchIntentForPackage);
        }
        gameBoosterBoostActivity.finish();
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = this.kind;
        TextView textView = null;
        if (i2 == 4) {
            BoostCleanActivity boostCleanActivity = (BoostCleanActivity) this.target;
            // Kind 4 counts one more finished scan step before showing the cache view.
            boostCleanActivity.setScanStep(boostCleanActivity.getScanStep() + 1);
            boostCleanActivity.showCacheViewAndStopTimer();
            return;
        }
        if (i2 == 5) {
            BoostCleanInitFragment boostCleanInitFragment = (BoostCleanInitFragment) this.target;
            String str = (String) obj;
            // Kind 5 writes the observed string into the toolbar title; without a binding the
            // update is silently skipped.
            ToolbarBinding toolbarBinding = (ToolbarBinding) boostCleanInitFragment.binding;
            if (toolbarBinding != null) {
                textView = toolbarBinding.titleView;
            }
            if (textView != null) {
                textView.setText(str);
            }
            return;
        }
        if (i2 == 6) {
            BoostCleanNowFragment boostCleanNowFragment = (BoostCleanNowFragment) this.target;
            // Kind 6 ignores the observed value and reads the current junk list from the view
            // model instead.
            List<?> iterable = boostCleanNowFragment.getViewModel().getJunkState().getValue();
            if (iterable != null) {
                for (Object item : iterable) {
                    // Sizes add to the fragment's running total; a null item size counts as 0.
                    // APK rows are AppInfo items.
                    long cacheSize = boostCleanNowFragment.getCacheSize();
                    Long itemCacheSize = item instanceof AppInfo ? ((AppInfo) item).getSize() : ((JunkCleanAppItem) item).getCacheSize();
                    // The total is never reset here, so it grows from whatever the fragment
                    // already held; for example, starting at 0 with items of 2,000,000 bytes and
                    // null gives 2,000,000.
                    boostCleanNowFragment.setCacheSize(cacheSize + (itemCacheSize == null ? 0L : itemCacheSize.longValue()));
                }
            }
            Context requireContext = boostCleanNowFragment.requireContext();
            // The byte total is shown in a short human-readable form as the result title.
            String formatShortFileSize = Formatter.formatShortFileSize(boostCleanNowFragment.requireContext(), boostCleanNowFragment.getCacheSize());
            String string2 = boostCleanNowFragment.getString(R.string.ck);
            ResultActivity.start(requireContext, formatShortFileSize, string2);
            long currentTimeMillis = System.currentTimeMillis();
            // Stores the time this clean finished under a fixed key in the key-value store.
            KvStore.getInstance().getMmkv().putLong("key_time_phone_clean", currentTimeMillis);
            Activity activity = boostCleanNowFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        if (i2 == 7) {
            AppManagerFragment appManagerFragment = (AppManagerFragment) this.target;
            List<AppInfo2> list2 = (List<AppInfo2>) obj;
            // Kind 7 hands the observed list straight to the fragment.
            appManagerFragment.updateApps(list2);
            return;
        }
        if (i2 == 8) {
            DisturbActivity disturbActivity = (DisturbActivity) this.target;
            List<Object> list3 = (List<Object>) obj;
            ActivityDisturbBinding disturbBinding = (ActivityDisturbBinding) disturbActivity.binding;
            View emptyView = disturbBinding == null ? null : disturbBinding.emptyView;
            if (emptyView != null) {
                // Kind 8 shows the empty view first and hides it again for a non-empty list, so it
                // ends up visible only when the list is empty.
                emptyView.setVisibility(View.VISIBLE);
            }
            if (!list3.isEmpty() && emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            FileListAdapter2 fileListAdapter2 = disturbActivity.getAdapter();
            if (fileListAdapter2 != null) {
                fileListAdapter2.setItems(list3);
                // The whole list is replaced, so a full refresh is requested instead of item-level
                // updates.
                fileListAdapter2.notifyDataSetChanged();
            }
            return;
        }
        if (i2 == 14) {
            OptimizePhotoActivity optimizePhotoActivity = (OptimizePhotoActivity) this.target;
            String str2 = (String) obj;
            // Kind 14 closes any loading dialog and shows the observed string as a short toast.
            AlertDialog alertDialog = optimizePhotoActivity.getLoadingDialog();
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            Toast.makeText(optimizePhotoActivity, str2, Toast.LENGTH_SHORT).show();
            return;
        }
        // Every kind not matched above needs a RamOptimizeAnimationCleanFragment target.
        RamOptimizeAnimationCleanFragment ramOptimizeAnimationCleanFragment = (RamOptimizeAnimationCleanFragment) this.target;
        FragmentActivity activity2 = ramOptimizeAnimationCleanFragment.getActivity();
        RamOptimizeActivity ramOptimizeActivity = activity2 instanceof RamOptimizeActivity ? (RamOptimizeActivity) activity2 : null;
        // During onboarding the first-open flag is cleared and Home is started before the result
        // screen, so Home sits below the result once this activity finishes.
        if (ramOptimizeActivity != null && ramOptimizeActivity.getStartOnboard()) {
            KvStore.getInstance().getMmkv().putBoolean("is_first_open_new_new", false);
            HomeActivity.start(ramOptimizeAnimationCleanFragment.requireContext());
        }
        Context requireContext3 = ramOptimizeAnimationCleanFragment.requireContext();
        // The result title is the number of processes the clean went through.
        String valueOf2 = String.valueOf(ramOptimizeAnimationCleanFragment.getViewModel().getProcessList().size());
        String string3 = ramOptimizeAnimationCleanFragment.getString(R.string.pe);
        ResultActivity.start(requireContext3, valueOf2, string3);
        Activity activity3 = ramOptimizeAnimationCleanFragment.getActivity();
        if (activity3 != null) {
            activity3.finish();
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingResult target, List<ProductDetails> list) {
        // This callback ignores the kind, so the target must always be a BillingManager here.
        BillingManager billingManager = (BillingManager) this.target;
        // Response code 0 is the billing library's OK; on any other code, or when no callback is
        // set, the product list is dropped without notice.
        if (target.getResponseCode() == 0) {
            BillingManager.QueryCallback queryCallback = billingManager.getCallback();
            if (queryCallback != null) {
                queryCallback.onProductDetailsFetched(list);
            }
        }
    }

    @Override
    public final String getFormattedValue(float f) {
        String valueOf;
        int i = this.kind;
        if (i == 11) {
            GameBoosterConfigActivity gameBoosterConfigActivity = (GameBoosterConfigActivity) this.target;
            // Kind 11 scales by the maximum music volume: f = 7 with a maximum of 15 gives 7 / 15
            // × 100 = 46.67, cut down to 46, so the label is "46%". With a maximum of 0 the float
            // division yields infinity or NaN, which the int cast turns into Integer.MAX_VALUE or
            // 0.
            valueOf = (int) (f / gameBoosterConfigActivity.getMaxMusicVolume() * 100) + "%";
        } else {
            GameBoosterLowBatteryActivity gameBoosterLowBatteryActivity = (GameBoosterLowBatteryActivity) this.target;
            // Every other kind scales the same way by the low-battery screen's maximum volume.
            valueOf = (int) (f / gameBoosterLowBatteryActivity.getMaxVolume() * 100) + "%";
        }
        return valueOf;
    }
}
