package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// Shared callback implementation; the kind selects which target and behaviour is used.
public final class TaggedDispatcher implements TransformFunction, ValueConsumer, BaseActivity.OnCompleteListener2, DeepCleanListener, GuardedTask, ResultListener, ListenerGroup.Event, LogEventStore.Listener, DeferredResult.OnSubscribe, ProgressFormatter,
        com.google.android.exoplayer2.source.k.ooooooo, DrmSessionFactory, com.google.android.exoplayer2.source.rtsp.a.ooooooo, SessionEventReceiver {
    /**
     * Chooses the branch in every callback; each kind expects its own target type, so a mismatched
     * pair fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TaggedDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Collects only selected non-system app items and enabled cache items; plain JunkCleanItem
     * entries are always skipped.
     */
    @Override
    public final void filterCleanable(SuccessCallback successCallback) {
        List list = (List) this.target;
        t30.oOooOoo(list, "$listJunkClean");
        t30.oOooOoo(successCallback, "it");
        ArrayList arrayList = new ArrayList<>();
        for (Object obj : list) {
            if (obj instanceof JunkCleanItem) {
                continue;
            }
            if (obj instanceof JunkCleanAppItem) {
                JunkCleanAppItem junkCleanAppItem = (JunkCleanAppItem) obj;
                if (!junkCleanAppItem.selected || junkCleanAppItem.type == JunkCleanType.SYSTEM) {
                    continue;
                }
                arrayList.add(obj);
            }
            if ((obj instanceof JunkCleanCacheItem) && ((JunkCleanCacheItem) obj).enabled) {
                arrayList.add(obj);
            }
        }
        // Called once, even with an empty list when nothing qualifies.
        successCallback.onSuccess(arrayList);
    }

    @Override
    public final Object execute2() {
        int i = this.kind;
        if (i == 16) {
            return ((ValueSupplier) this.target).supply();
        }
        if (i == 17) {
            ((StoreCleaner) this.target).eventStore.cleanUp();
            return null;
        }
        if (i == 18) {
            return ((DeferredValue) this.target).compute();
        }
        // Any kind other than 16, 17 or 18 lands here and reschedules every active transport
        // context.
        ContextRescheduler rescheduler = (ContextRescheduler) this.target;
        for (TransportTarget transportTarget : rescheduler.store.activeContexts()) {
            rescheduler.scheduler.schedule(transportTarget, 1);
        }
        return null;
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        if (i == 3) {
            SmartBatteryActivity smartBatteryActivity = (SmartBatteryActivity) this.target;
            int i2 = SmartBatteryActivity.SCAN_STEP_NONE;
            t30.oOooOoo(smartBatteryActivity, "this$0");
            // The view model's result becomes the result screen's title text.
            String valueOf = String.valueOf(smartBatteryActivity.getViewModel().result);
            String string = smartBatteryActivity.getString(R.string.q3);
            t30.OoooOoo(string, "getString(R.string.smart_battery_result_content)");
            t30.oOooOoo(valueOf, "title");
            Intent intent = new Intent(smartBatteryActivity, (Class<?>) ResultActivity.class);
            intent.putExtra("title_result", valueOf);
            intent.putExtra("content_result", string);
            smartBatteryActivity.startActivity(intent);
            // Finishing here keeps Back from returning to the finished scan.
            smartBatteryActivity.finish();
            return;
        }
        if (i == 9) {
            Context gameBoosterActivity = (GameBoosterActivity) this.target;
            int i3 = GameBoosterActivity.INITIAL_ID;
            t30.oOooOoo(gameBoosterActivity, "this$0");
            GameBoosterConfig gameBoosterConfig = GameBoosterConfig.DEFAULT;
            Intent intent = new Intent(gameBoosterActivity, (Class<?>) GameBoosterConfigActivity.class);
            intent.putExtra("extra_data", gameBoosterConfig);
            // This fixed name stands in for a real package when editing the default configuration.
            intent.putExtra("k_extra_pakagename", "GAME_BOOSTER_DEFAULT");
            gameBoosterActivity.startActivity(intent);
            return;
        }
        GameBoosterBoostActivity gameBoosterBoostActivity = (GameBoosterBoostActivity) this.target;
        int i5 = GameBoosterBoostActivity.INITIAL_ID;
        t30.oOooOoo(gameBoosterBoostActivity, "this$0");
        // The service gets the game's package and, when readable, the current screen brightness.
        Intent intent2 = new Intent(gameBoosterBoostActivity, (Class<?>) ServiceRealTime.class);
        Item item = gameBoosterBoostActivity.gameBooster;
        // With gameBooster null this branch never returns normally.
        if (item == null) {
            t30.OoOoOOo("gameBooster");
            throw null;
        }
        intent2.putExtra("k_extra_pakagename", item.packageName);
        try {
            intent2.putExtra("k_extra_brightness", Settings.System.getInt(gameBoosterBoostActivity.getContentResolver(), "screen_brightness"));
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        hr.oOooooo(gameBoosterBoostActivity, intent2);
        PackageManager packageManager = gameBoosterBoostActivity.getPackageManager();
        Item item2 = gameBoosterBoostActivity.gameBooster;
        if (item2 == null) {
            t30.OoOoOOo("gameBooster");
            throw null;
        }
        String packageName = item2.packageName;
        t30.ooooOoo(packageName);
        Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
        // Games with no launch intent are not opened, but this activity still finishes.
        if (launchIntentForPackage != null) {
            gameBoosterBoostActivity.startActivity(launchIntentForPackage);
        }
        gameBoosterBoostActivity.finish();
    }

    @Override
    public final void onResult(Object obj) {
        int i2 = this.kind;
        LinearLayoutCompat linearLayoutCompat = null;
        TextView textView = null;
        int i3 = 0;
        // The delivered list is unused here; each result only advances the scan step.
        if (i2 == 4) {
            BoostCleanActivity boostCleanActivity = (BoostCleanActivity) this.target;
            List list = (List) obj;
            int i4 = BoostCleanActivity.SCAN_STEP_NONE;
            t30.oOooOoo(boostCleanActivity, "this$0");
            boostCleanActivity.scanStep++;
            boostCleanActivity.refreshScanStep();
            return;
        }
        if (i2 == 5) {
            BaseFragment boostCleanInitFragment = (BoostCleanInitFragment) this.target;
            String str = (String) obj;
            int i5 = BoostCleanInitFragment.LAYOUT_STATE_NONE;
            t30.oOooOoo(boostCleanInitFragment, "this$0");
            ToolbarBinding toolbarBinding = (ToolbarBinding) boostCleanInitFragment.binding;
            // Either the binding or the title view may be null; then the title is left unchanged.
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
            EmptyResult emptyResult = (EmptyResult) obj;
            int i6 = BoostCleanNowFragment.LAYOUT_STATE_NONE;
            t30.oOooOoo(boostCleanNowFragment, "this$0");
            Iterable iterable = (List<JunkCleanAppItem>) boostCleanNowFragment.getViewModel().junkCleanList.currentValue();
            if (iterable != null) {
                for (Object item : iterable) {
                    int next = i3 + 1;
                    // The index only goes negative after an int overflow, which throws instead of
                    // looping on.
                    if (i3 < 0) {
                        AppUtils.throwIndexOverflow();
                        throw null;
                    }
                    JunkCleanAppItem junkCleanAppItem = (JunkCleanAppItem) item;
                    // Sizes add to the fragment's running total; a null item size counts as 0.
                    long cacheSize = boostCleanNowFragment.cacheSize;
                    Long itemCacheSize = junkCleanAppItem.cacheSize;
                    boostCleanNowFragment.cacheSize = cacheSize + (itemCacheSize == null ? 0L : itemCacheSize.longValue());
                    i3 = next;
                }
            }
            Context requireContext = boostCleanNowFragment.requireContext();
            t30.OoooOoo(requireContext, "requireContext()");
            // Formats a byte count briefly, for example 1536000 gives about 1.5 MB.
            String formatShortFileSize = Formatter.formatShortFileSize(boostCleanNowFragment.requireContext(), boostCleanNowFragment.cacheSize);
            t30.OoooOoo(formatShortFileSize, "formatShortFileSize(requ…ontext(), this.cacheSize)");
            String string2 = boostCleanNowFragment.getString(R.string.ck);
            t30.OoooOoo(string2, "getString(R.string.cache_size_clean_complete)");
            ResultActivity.start(requireContext, formatShortFileSize, string2);
            if (Settings2.instance == null) {
                Settings2.instance = new Settings2(null);
            }
            Settings2 settings2 = Settings2.instance;
            t30.ooooOoo(settings2);
            long currentTimeMillis = System.currentTimeMillis();
            // Records when the last phone clean finished.
            settings2.mmkv.putLong("key_time_phone_clean", currentTimeMillis);
            Activity activity = boostCleanNowFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        if (i2 == 7) {
            AppManagerFragment appManagerFragment = (AppManagerFragment) this.target;
            List list2 = (List) obj;
            int i7 = AppManagerFragment.INITIAL_INDEX;
            t30.oOooOoo(appManagerFragment, "this$0");
            t30.OoooOoo(list2, "it");
            appManagerFragment.showApps(list2);
            return;
        }
        if (i2 == 8) {
            DisturbActivity disturbActivity = (DisturbActivity) this.target;
            List list3 = (List) obj;
            int i8 = DisturbActivity.DEFAULT_FLAGS;
            t30.oOooOoo(disturbActivity, "this$0");
            DisturbViewHolder disturbViewHolder = (DisturbViewHolder) disturbActivity.viewHolder;
            ViewGroup viewGroup;
            if (disturbViewHolder == null) {
                viewGroup = null;
            } else {
                viewGroup = disturbViewHolder.emptyView;
            }
            // The empty view is shown first and hidden only for a non-empty list, so an empty list
            // leaves it visible.
            if (viewGroup != null) {
                viewGroup.setVisibility(0);
            }
            t30.OoooOoo(list3, "it");
            if (!list3.isEmpty()) {
                DisturbViewHolder disturbViewHolder2 = (DisturbViewHolder) disturbActivity.viewHolder;
                if (disturbViewHolder2 != null) {
                    linearLayoutCompat = disturbViewHolder2.emptyView;
                }
                if (linearLayoutCompat != null) {
                    linearLayoutCompat.setVisibility(8);
                }
            }
            FileListAdapter2 fileListAdapter2 = disturbActivity.adapter;
            // Without an adapter the new list is not shown.
            if (fileListAdapter2 != null) {
                fileListAdapter2.items = list3;
                fileListAdapter2.notifyDataSetChanged();
            }
            return;
        }
        if (i2 == 14) {
            OptimizePhotoActivity optimizePhotoActivity = (OptimizePhotoActivity) this.target;
            String str2 = (String) obj;
            int i9 = OptimizePhotoActivity.DEFAULT_FLAG;
            t30.oOooOoo(optimizePhotoActivity, "this$0");
            AlertDialog alertDialog = optimizePhotoActivity.adapter;
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            // Closes any open dialog before showing the message as a short toast.
            Toast.makeText(optimizePhotoActivity, str2, 0).show();
            return;
        }
        RamOptimizeAnimationCleanFragment ramOptimizeAnimationCleanFragment = (RamOptimizeAnimationCleanFragment) this.target;
        Integer num = (Integer) obj;
        int i10 = RamOptimizeAnimationCleanFragment.initialStep;
        t30.oOooOoo(ramOptimizeAnimationCleanFragment, "this$0");
        HostActivity activity2 = ramOptimizeAnimationCleanFragment.getActivity();
        RamOptimizeActivity ramOptimizeActivity = activity2 instanceof RamOptimizeActivity ? (RamOptimizeActivity) activity2 : null;
        // Only the onboarding flow clears the first-open flag and starts Home before the result
        // screen.
        if (t30.OooOooo(ramOptimizeActivity == null ? null : ramOptimizeActivity.startOnboard, Boolean.TRUE)) {
            if (Settings2.instance == null) {
                Settings2.instance = new Settings2(null);
            }
            Settings2 settings22 = Settings2.instance;
            t30.ooooOoo(settings22);
            settings22.mmkv.putBoolean("is_first_open_new_new", false);
            Context requireContext2 = ramOptimizeAnimationCleanFragment.requireContext();
            t30.OoooOoo(requireContext2, "requireContext()");
            HomeActivity.start(requireContext2);
        }
        Context requireContext3 = ramOptimizeAnimationCleanFragment.requireContext();
        t30.OoooOoo(requireContext3, "requireContext()");
        // The result title is the number of items held by the view model.
        String valueOf2 = String.valueOf(ramOptimizeAnimationCleanFragment.getViewModel().items.size());
        String string3 = ramOptimizeAnimationCleanFragment.getString(R.string.pe);
        t30.OoooOoo(string3, "getString(R.string.ram_optimizer_result_content)");
        ResultActivity.start(requireContext3, valueOf2, string3);
        Activity activity3 = ramOptimizeAnimationCleanFragment.getActivity();
        if (activity3 != null) {
            activity3.finish();
        }
    }

    @Override
    public final void dispatchPlayerEvent(Object obj) {
        int i = this.kind;
        // Kind 23 reports available commands; every other kind reports track selection parameters.
        if (i == 23) {
            com.google.android.exoplayer2.i iVar = (com.google.android.exoplayer2.i) this.target;
            ((com.google.android.exoplayer2.v.b) obj).onAvailableCommandsChanged(iVar.OOoOOoo);
        } else {
            TrackSelectionSettings trackSelectionSettings = (TrackSelectionSettings) this.target;
            com.google.android.exoplayer2.v.b bVar = (com.google.android.exoplayer2.v.b) obj;
            int i2 = com.google.android.exoplayer2.i.OooooOo;
            bVar.onTrackSelectionParametersChanged(trackSelectionSettings);
        }
    }

    @Override
    public final void accept(Object obj) {
        // The stored exception is forwarded unchanged to each listener passed in.
        Exception exc = (Exception) this.target;
        ((com.google.android.exoplayer2.drm.a.ooooooo) obj).ooOoooo(exc);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // Kind 0 runs the stored SQL text against the given database.
        if (i == 0) {
            String str = (String) this.target;
            ((SqlDatabase) obj).execSql(str);
            return null;
        }
        if (i != 21) {
            Map map = (Map) this.target;
            Cursor cursor = (Cursor) obj;
            EventEncoding encoding = LogEventStore.DEFAULT_ENCODING;
            // Groups rows by the long in column 0, with columns 1 and 2 forming each record;
            // duplicates collapse within a key's set.
            while (cursor.moveToNext()) {
                long j = cursor.getLong(0);
                Set set = (Set) map.get(j);
                // A key's set is created on its first row.
                if (set == null) {
                    set = new HashSet<>();
                    map.put(j, set);
                }
                set.add(new LogEventStore.EventRecord(cursor.getString(1), cursor.getString(2), null));
            }
            return null;
        }
        LogEventStore logEventStore = (LogEventStore) this.target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        EventEncoding encoding2 = LogEventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(logEventStore);
        // Drops all dropped-event rows, then stamps the upload time with the store's clock.
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logEventStore.clock.now()).execute();
        return null;
    }

    @Override
    public final void onSessionEvent(String str, Bundle bundle) {
        ((AnalyticsBridge) this.target).delegate.forwardEvent(str, bundle);
    }

    @Override
    public final void onResultsReady(Target target, List list) {
        BillingManager billingManager = (BillingManager) this.target;
        t30.oOooOoo(billingManager, "this$0");
        // Only response code 0 reaches the callback; other codes are ignored silently.
        if (target.responseCode == 0) {
            BillingManager.QueryCallback queryCallback = billingManager.callback;
            if (queryCallback != null) {
                queryCallback.onProductDetailsFetched(list);
            }
        }
    }

    @Override
    public final String formatProgress(float f) {
        String valueOf;
        int i = this.kind;
        // Shows the value as a truncated percentage of the maximum, for example 7 of 15 gives 46%.
        if (i == 11) {
            GameBoosterConfigActivity gameBoosterConfigActivity = (GameBoosterConfigActivity) this.target;
            int i2 = GameBoosterConfigActivity.defaultIndex;
            t30.oOooOoo(gameBoosterConfigActivity, "this$0");
            valueOf = StringBuilderUtils.appendNumberAndChar(new StringBuilder(), (int) (f / gameBoosterConfigActivity.maxMusicVolume * 100), '%');
        } else {
            GameBoosterLowBatteryActivity gameBoosterLowBatteryActivity = (GameBoosterLowBatteryActivity) this.target;
            int i3 = GameBoosterLowBatteryActivity.DEFAULT_FLAG;
            t30.oOooOoo(gameBoosterLowBatteryActivity, "this$0");
            valueOf = (int) (f / gameBoosterLowBatteryActivity.maxVolume * 100) + "%";
        }
        return valueOf;
    }

    /**
     * Always returns the stored session; the argument is not read.
     */
    @Override
    public final com.google.android.exoplayer2.drm.b createDrmSession(com.google.android.exoplayer2.p pVar) {
        return (com.google.android.exoplayer2.drm.b) this.target;
    }
}
