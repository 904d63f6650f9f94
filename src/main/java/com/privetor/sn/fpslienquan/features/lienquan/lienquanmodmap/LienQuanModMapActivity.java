/*
 * Shows a list of maps in a RecyclerView. setupContent starts the adapter with an empty list and
 * gives it click and long-click listeners built with this activity. It then subscribes a
 * MapLoadObserver, also given this activity, to the map stream from MemoryUtils. createBinding
 * inflates the layout and requires its three views, and setupContent casts the binding field, so
 * the binding must already exist when setupContent runs.
 */
package com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;

import unnamed.ActivityLienQuanModMapBinding;
import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.MapAdapter;
import unnamed.MapItemClickListener;
import unnamed.MapItemLongClickListener;
import unnamed.MapLoadObserver;
import unnamed.MemoryUtils;

public class LienQuanModMapActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public MapAdapter mapAdapter;

    @Override
    public void setupContent(Bundle savedInstanceState) {
        // The adapter starts empty; rows can only come through the observer subscribed at the end,
        // which holds this activity and so can reach the adapter through its public field.
        mapAdapter = new MapAdapter(this, new ArrayList<>());
        ((ActivityLienQuanModMapBinding) binding).recyclerView.setAdapter(mapAdapter);

        mapAdapter.clickListener = new MapItemClickListener(this);

        mapAdapter.longClickListener = new MapItemLongClickListener(this);

        // The subscription comes after both listeners are set, so the listeners are already on the
        // adapter when results arrive.
        MemoryUtils.getInstance().getMaps().subscribe(new MapLoadObserver(this));
    }

    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.old_activity_mod_map, null, false);
        // Tracks which view is looked up so a missing one can be reported by name
        int missingId = R.id.pb_loading;
        SpinKitView loadingView = (SpinKitView) view.findViewById(R.id.pb_loading);
        // Each successful lookup moves missingId on to the next ID. If rv_map is absent, for
        // example, the exception names rv_map and the toolbar is never looked up.
        if (loadingView != null) {
            missingId = R.id.rv_map;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_map);
            if (recyclerView != null) {
                missingId = R.id.toolbar;
                ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    return new ActivityLienQuanModMapBinding((ConstraintLayout) view, loadingView, recyclerView, toolbar);
                }
            }
        }
        // This line is reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getFlags() {
        return DEFAULT_FLAG;
    }
}
