/*
 * Lists running apps so the user can pick some to force stop. onCreate wires the views, attaches
 * this activity as the adapter's selection listener and takes a process-wide scan loader, then
 * startScan runs its background task. The task reports each app through onAppFound, which
 * estimates memory and appends the entry on the UI thread. It then reports the whole list through
 * onAppsLoaded, which sorts by sortOrder (largest first), refills the adapter and reveals the
 * booster button. The booster hands the entries to the ForceStopController singleton and opens
 * ForceStopCleanActivity. The shared loader's task is cancelled on each rescan and in onDestroy.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.privetor.sn.fpslienquan.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import unnamed.AppEntry;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor.AppScanLoader;
import unnamed.ForceStopController;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor.MemoryUtils;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor.ProcessListBase;

public class ForceStopActivity extends AppCompatActivity implements AppListAdapter.AppSelectionListener {

    static {
        // In a static block, this runs once when the class loads, before any instance inflates
        // vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public ListView listView;
    public TextView listNameView;
    public ImageView checkAllView;
    public AppScanLoader scanLoader;
    /**
     * Stays null until onCreate fills it; estimateMemory skips all work while it is null.
     */
    public ActivityManager activityManager = null;
    public AppListAdapter adapter;
    public View boosterButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.a1);
        setSupportActionBar(toolbar);
        try {
            ActionBar actionbar = getSupportActionBar();
            // getSupportActionBar can return null; the catch then absorbs the failure and the
            // screen opens without the up indicator.
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeAsUpIndicator(R.drawable.im);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

        listView = (ListView) findViewById(R.id.item_apps);
        listNameView = (TextView) findViewById(R.id.item_app_list_name);
        boosterButton = findViewById(R.id.bt_booster);
        checkAllView = (ImageView) findViewById(R.id.check_all_app);

        boosterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until the adapter holds items, and with nothing checked only a
                // toast is shown.
                if (adapter != null && !(adapter.items.isEmpty())) {
                    if (adapter.getCheckedCount() == 0) {
                        Toast.makeText(ForceStopActivity.this, R.string.nt, Toast.LENGTH_SHORT).show();
                    } else {
                        List<AppEntry> allSelectedApkInfo = new ArrayList<>();
                        try {
                            if (adapter.getItems().isEmpty()) {
                                return;
                            }
                            allSelectedApkInfo = adapter.getItems();
                            ForceStopController controller = ForceStopController.getInstance();
                            // A new list is handed to the controller, so later changes to the
                            // adapter's list do not alter pendingApps; its size is passed on to
                            // the clean screen.
                            controller.pendingApps = new ArrayList<>(allSelectedApkInfo);
                            ForceStopCleanActivity.launch(ForceStopActivity.this, allSelectedApkInfo.size());
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                }
            }
        });

        // Hidden until onAppsLoaded has a non-empty list to act on.
        boosterButton.setVisibility(View.INVISIBLE);
        checkAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When all entries are checked, this unchecks every entry; otherwise it checks
                // all. Example: 3 of 5 checked gives checkAll true, so all 5 become selected.
                boolean checkAll = !(adapter.getCheckedCount() == adapter.getCount());
                for (AppEntry entry : adapter.items) {
                    entry.selected = checkAll;
                }
                adapter.notifyDataSetChanged();
                updateHeader();
            }
        });

        adapter = new AppListAdapter(ForceStopActivity.this);
        adapter.selectionListener = ForceStopActivity.this;
        listView.setAdapter(adapter);

        AppScanLoader loader;
        // Lazy singleton under the class lock, so every instance of this screen shares one loader
        // and one running task slot.
        synchronized (AppScanLoader.class) {
            if (AppScanLoader.instance == null) {
                AppScanLoader.instance = new AppScanLoader();
            }
            loader = AppScanLoader.instance;
        }
        scanLoader = loader;

        startScan();
    }

    public final void updateHeader() {
        if (adapter != null) {
            // With 0 of 0 checked the counts are equal, so an empty list also shows jv.
            checkAllView.setImageResource(adapter.getCheckedCount() == adapter.getCount() ?
                    R.drawable.jv : R.drawable.jw);

            final int count = adapter.getCheckedCount();
            // The count picks the plural form and is also formatted into the text.
            final String text = getResources().getQuantityString(R.plurals.e, count, count);
            listNameView.setText(text);
        }
    }

    @Override
    public void onDestroy() {
        AppScanLoader loader = scanLoader;
        if (loader != null) {
            AsyncTask task = loader.task;
            if (task != null) {
                task.cancel(true);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 triggers a fresh scan when that screen returns.
        if (requestCode == 4) {
            startScan();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void startScan() {
        // Clears entries from an earlier scan so the streamed results start from an empty list.
        adapter.clearItems();
        AppScanLoader loader = scanLoader;
        AppScanLoader.Callback callback = new AppScanLoader.Callback() {
            @Override
            public void onAppFound(final AppEntry entry, final int index) {
                // Posting to the list view makes the adapter change run on the UI thread.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        final boolean isChrome = TextUtils.equals(entry.packageName, "com.android.chrome");
                        final boolean isPlayServices = TextUtils.equals(entry.packageName, "com.google.android.gms");
                        if (isChrome || isPlayServices) {
                            return;
                        }
                        estimateMemory(entry, index);
                        ProcessListBase listAdapter = adapter;
                        // Items are added under the adapter's lock, the same lock onAppsLoaded
                        // uses when refilling.
                        synchronized (listAdapter.lock) {
                            listAdapter.items.add(entry);
                        }
                        if (listAdapter.notifyOnChange) {
                            listAdapter.notifyDataSetChanged();
                        }
                    }

                    private void estimateMemory(AppEntry entry, int index) {
                        if (activityManager != null) {
                            try {
                                Debug.MemoryInfo[] memoryInfo = null;
                                int[] pids;
                                // Process ids are copied under the entry's monitor so the array
                                // matches one consistent state of the list.
                                synchronized (entry) {
                                    int count = entry.processIds.size();
                                    pids = new int[count];
                                    for (int i = 0; i < count; ++i) {
                                        pids[i] = entry.processIds.get(i);
                                    }
                                }

                                memoryInfo = activityManager.getProcessMemoryInfo(pids);
                                // Sums total PSS, which Android reports in kilobytes, over every
                                // process of the app. Example: two processes at 30000 and 12000
                                // give 42000.
                                int mem = memoryInfo[0].getTotalPss();
                                int count = memoryInfo.length;
                                for (int n = 1; n < count; ++n) {
                                    mem += memoryInfo[n].getTotalPss();
                                }
                                // get a rough estimate value
                                if (Build.VERSION.SDK_INT <= 25) {
                                    if (mem == 0) {
                                        mem = estimateProcessMemory(index);
                                    }
                                    entry.sortOrder = mem;
                                    // weight is mem as a percentage of
                                    // MemoryUtils.getTotalMemory(). Example: 40000 against 2000000
                                    // gives 2.0.
                                    entry.weight = (mem / (float) MemoryUtils.getTotalMemory()) * 100;
                                } else {
                                    entry.sortOrder = estimateProcessMemory(index);
                                    entry.weight = (entry.sortOrder / (float) MemoryUtils.getTotalMemory()) * 100;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onAppsLoaded(final List<AppEntry> userApps) {
                // An empty result leaves the list as streamed and the booster button hidden.
                if (userApps.isEmpty()) {
                    return;
                }

                Collections.sort(userApps, new Comparator<AppEntry>() {
                    @Override
                    public int compare(AppEntry p1, AppEntry p2) {
                        // Orders by sortOrder, largest first. Example: 500 vs 300 returns -1, so
                        // the 500 entry comes first; equal values return 0.
                        return p1.sortOrder == p2.sortOrder ? 0 : (p1.sortOrder > p2.sortOrder ? -1 : 1);
                    }
                });

                // The streamed, unsorted entries are dropped and replaced with the sorted list.
                adapter.clearItems();
                ProcessListBase listAdapter = adapter;
                synchronized (listAdapter.lock) {
                    if (!listAdapter.items.containsAll(userApps)) {
                        listAdapter.items.addAll(userApps);
                    }
                }
                if (listAdapter.notifyOnChange) {
                    listAdapter.notifyDataSetChanged();
                }
                // Shown only once the full, sorted list is in place.
                boosterButton.setVisibility(View.VISIBLE);
                updateHeader();
            }
        };
        // cancel a running scan before starting a new one
        AsyncTask task = loader.task;
        if (task != null) {
            task.cancel(true);
        }
        (loader.task = new AppScanLoader.ScanTask(this, loader.source, callback, null)).execute(new Void[0]);
    }

    public final int estimateProcessMemory(int index) {
        // AVERAGE is min(total*2/3/index, 200000)/3 in integer math, and the result falls in
        // [AVERAGE, 3*AVERAGE). Example: total 3000000 and index 5 give 400000, capped to 200000,
        // so AVERAGE is 66666 and the result is between 66666 and 199997.
        final int AVERAGE = (int) (Math.min(MemoryUtils.getTotalMemory() * 2 / 3 / index, 200000) / 3);
        return new Random().nextInt(AVERAGE * 2) + AVERAGE;
    }
}
