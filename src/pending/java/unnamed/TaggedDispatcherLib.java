// Library branches and dead cases cut from TaggedDispatcher.java (first commit, verbatim; kept out of the build, never compiled).

// from line 8 of the first commit
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

// from line 42 of the first commit
import java.util.Map;
import java.util.Objects;
import java.util.Set;

// from line 91 of the first commit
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

// from line 117 of the first commit
            int i2 = SmartBatteryActivity.SCAN_STEP_NONE;
            t30.oOooOoo(smartBatteryActivity, "this$0");

// from line 122 of the first commit
            t30.OoooOoo(string, "getString(R.string.smart_battery_result_content)");
            t30.oOooOoo(valueOf, "title");

// from line 134 of the first commit
            int i3 = GameBoosterActivity.INITIAL_ID;
            t30.oOooOoo(gameBoosterActivity, "this$0");

// from line 145 of the first commit
        int i5 = GameBoosterBoostActivity.INITIAL_ID;
        t30.oOooOoo(gameBoosterBoostActivity, "this$0");

// from line 149 of the first commit
        Item item = gameBoosterBoostActivity.gameBooster;
        // With gameBooster null this branch never returns normally.
        if (item == null) {
            t30.OoOoOOo("gameBooster");
            throw null;
        }

// from line 163 of the first commit
        Item item2 = gameBoosterBoostActivity.gameBooster;
        if (item2 == null) {
            t30.OoOoOOo("gameBooster");
            throw null;
        }
        String packageName = item2.packageName;
        t30.ooooOoo(packageName);

// from line 197 of the first commit
            int i5 = BoostCleanInitFragment.LAYOUT_STATE_NONE;
            t30.oOooOoo(boostCleanInitFragment, "this$0");

// from line 211 of the first commit
            EmptyResult emptyResult = (EmptyResult) obj;
            int i6 = BoostCleanNowFragment.LAYOUT_STATE_NONE;
            t30.oOooOoo(boostCleanNowFragment, "this$0");
            Iterable iterable = (List<JunkCleanAppItem>) boostCleanNowFragment.getViewModel().junkCleanList.currentValue();

// from line 217 of the first commit
                    int next = i3 + 1;
                    // The index only goes negative after an int overflow, which throws instead of
                    // looping on.
                    if (i3 < 0) {
                        AppUtils.throwIndexOverflow();
                        throw null;
                    }

// from line 240 of the first commit
            if (Settings2.instance == null) {
                Settings2.instance = new Settings2(null);
            }
            Settings2 settings2 = Settings2.instance;
            t30.ooooOoo(settings2);

// from line 265 of the first commit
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

// from line 280 of the first commit
            t30.OoooOoo(list3, "it");
            if (!list3.isEmpty()) {
                DisturbViewHolder disturbViewHolder2 = (DisturbViewHolder) disturbActivity.viewHolder;
                if (disturbViewHolder2 != null) {
                    linearLayoutCompat = disturbViewHolder2.emptyView;
                }
                if (linearLayoutCompat != null) {
                    linearLayoutCompat.setVisibility(8);
                }

// from line 312 of the first commit
        Integer num = (Integer) obj;
        int i10 = RamOptimizeAnimationCleanFragment.initialStep;
        t30.oOooOoo(ramOptimizeAnimationCleanFragment, "this$0");
        HostActivity activity2 = ramOptimizeAnimationCleanFragment.getActivity();

// from line 319 of the first commit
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

// from line 344 of the first commit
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

// from line 438 of the first commit

    /**
     * Always returns the stored session; the argument is not read.
     */
    @Override
    public final com.google.android.exoplayer2.drm.b createDrmSession(com.google.android.exoplayer2.p pVar) {
        return (com.google.android.exoplayer2.drm.b) this.target;
    }
