/*
 * Shows a block of six feature rows and sends each tap to its own click listener. The constructor
 * inflates the layout and looks up each row in turn. When all six are present, it wraps them in a
 * BlockFeatureBinding, adds the root to this FrameLayout and wires each row's listener. If a row
 * is missing, it throws an exception naming that row's id instead.
 */
package com.privetor.sn.fpslienquan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.privetor.sn.fpslienquan.R;

import unnamed.BatteryBoosterClickListener;
import unnamed.AutoBoostRamClickListener;
import unnamed.BlockFeatureBinding;
import unnamed.CpuCoolClickListener;
import unnamed.DisturbClickListener;
import unnamed.GameBoosterClickListener;
import unnamed.JunkCleanerClickListener;

public class ViewBlockFeature extends FrameLayout {
    public BlockFeatureBinding binding;


    public ViewBlockFeature(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.e6, null, false);

        // i is updated before each lookup, so on fall-through it holds the first row id not found.
        // For example, a layout missing ll_disturb gives an exception naming ll_disturb.
        int i = R.id.ll_auto_boost_ram;
        LinearLayoutCompat llAutoBoostRam = rootView.findViewById(R.id.ll_auto_boost_ram);
        if (llAutoBoostRam != null) {
            i = R.id.ll_battery_booster;
            LinearLayoutCompat llBatteryBooster = rootView.findViewById(R.id.ll_battery_booster);
            if (llBatteryBooster != null) {
                i = R.id.ll_cpu_cool;
                LinearLayoutCompat llCpuCool = rootView.findViewById(R.id.ll_cpu_cool);
                if (llCpuCool != null) {
                    i = R.id.ll_disturb;
                    LinearLayoutCompat llDisturb = rootView.findViewById(R.id.ll_disturb);
                    if (llDisturb != null) {
                        i = R.id.ll_game_booster;
                        LinearLayoutCompat llGameBooster = rootView.findViewById(R.id.ll_game_booster);
                        if (llGameBooster != null) {
                            i = R.id.ll_junk_cleaner;
                            LinearLayoutCompat llJunkCleaner = rootView.findViewById(R.id.ll_junk_cleaner);
                            if (llJunkCleaner != null) {
                                // The layout root must be a LinearLayoutCompat, or this cast
                                // throws ClassCastException.
                                LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                                binding = new BlockFeatureBinding(root, llAutoBoostRam, llBatteryBooster, llCpuCool, llDisturb,
                                        llGameBooster, llJunkCleaner);

                                this.addView(root);

                                // Each listener receives this view, so it can reach the view's
                                // context when the row is tapped.
                                binding.llGameBooster.setOnClickListener(new GameBoosterClickListener(this));
                                binding.llBatteryBooster.setOnClickListener(new BatteryBoosterClickListener(this));
                                binding.llDisturb.setOnClickListener(new DisturbClickListener(this));
                                binding.llJunkCleaner.setOnClickListener(new JunkCleanerClickListener(this));
                                binding.llAutoBoostRam.setOnClickListener(new AutoBoostRamClickListener(this));
                                binding.llCpuCool.setOnClickListener(new CpuCoolClickListener(this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

}
