package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of the old battery details screen (layout old2_activity_battery_mode). */
public final class BatteryModeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvActionBoost, tvBatteryStatus, tvCapacity, tvCapacityAll, tvHeath, tvHeathStt,
            tvPercentBattery, tvSaveBattery, tvTechnology, tvTemperatureOne, tvVoltage;

    public BatteryModeBinding(ConstraintLayout root, AppCompatImageView ivIdea, LottieAnimationView lavAnimation,
            LinearLayoutCompat llSttCharge, LinearLayoutCompat llTemperature, ViewToolbar toolbar,
            TextView tvActionBoost, TextView tvBatteryStatus, TextView tvCapacity, TextView tvCapacityAll,
            TextView tvHeath, TextView tvHeathStt, TextView tvPercentBattery, TextView tvSaveBattery,
            TextView tvSaveBatteryContent, TextView tvSaveBatteryTitle, TextView tvTechnology,
            TextView tvTemperatureOne, TextView tvVoltage, View viewBackground, View viewBackgroundTwo,
            View viewBorderOne, View viewBorderTwo, View viewSaveBattery) {
        this.root = root;
        this.tvActionBoost = tvActionBoost;
        this.tvBatteryStatus = tvBatteryStatus;
        this.tvCapacity = tvCapacity;
        this.tvCapacityAll = tvCapacityAll;
        this.tvHeath = tvHeath;
        this.tvHeathStt = tvHeathStt;
        this.tvPercentBattery = tvPercentBattery;
        this.tvSaveBattery = tvSaveBattery;
        this.tvTechnology = tvTechnology;
        this.tvTemperatureOne = tvTemperatureOne;
        this.tvVoltage = tvVoltage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
