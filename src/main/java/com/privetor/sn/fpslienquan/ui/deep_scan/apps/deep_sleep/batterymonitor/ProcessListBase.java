package com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** List adapter base of the app picker: the rows' items, guarded by lock. */
public abstract class ProcessListBase<T> extends BaseAdapter {
    public final Context context;
    public final int layoutResId;
    public final List<T> items = new ArrayList<>();
    public final Object lock = new Object();
    public boolean notifyOnChange = true;

    public ProcessListBase(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void clearItems() {
        synchronized (lock) {
            items.clear();
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }
}
