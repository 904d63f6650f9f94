/*
 * Shows a battery-saving screen built around a RecyclerView. inflateBinding builds a
 * BatterySaveBinding from the battery-save layout, and it throws an exception naming the first of
 * its two required views that is missing. setupListeners then fills the list with a charge item, a
 * health item and a temperature item, and sets the adapter on it.
 */
package com.privetor.sn.fpslienquan.features.tracking_phone.battery_mode;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import java.util.ArrayList;

import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.BatteryAdapter;
import unnamed.BatteryItem;
import unnamed.BatterySaveBinding;
import unnamed.ChargeItem;
import unnamed.HealthItem;
import unnamed.TemperatureItem;

public class BatterySaveActivity extends BaseActivity {

    @Override
    public void setupListeners(Bundle b) {
        // Three items, each built with this activity, are added in a fixed order and handed to the
        // adapter as one list.
        ArrayList<BatteryItem> listData = new ArrayList<>();
        listData.add(new ChargeItem(this));
        listData.add(new HealthItem(this));
        listData.add(new TemperatureItem(this));

        BatteryAdapter batteryAdapter = new BatteryAdapter(this, listData);
        ((BatterySaveBinding) binding).rvBattery.setAdapter(batteryAdapter);
    }

    @Override
    public Object inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.old2_activity_battery_save, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.rv_battery;
        // missingId is updated before each lookup, so the throw below names whichever view's
        // lookup returned null. Example: a layout without a toolbar reports R.id.toolbar.
        RecyclerView rvBattery = (RecyclerView) view.findViewById(R.id.rv_battery);
        if (rvBattery != null) {
            missingId = R.id.toolbar;
            ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                return new BatterySaveBinding((ConstraintLayout) view, rvBattery, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns 0, which no generated resource id uses, so no menu resource is named.
     */
    @Override
    public int getMenuResId() {
        return 0;
    }
}
