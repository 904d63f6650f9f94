package unnamed;

import android.os.BatteryManager;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.tracking_phone.battery_mode.BatteryModeActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** Shows the battery check: level, good or low, and the health the system reports. */
public class BatteryCheckObserver implements CompletableObserver {
    public final BatteryModeActivity activity;

    public BatteryCheckObserver(BatteryModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onComplete() {
        show(R.string.old2_battery_good);
    }

    @Override
    public void onError(Throwable e) {
        show(R.string.old2_battery_low);
    }

    private void show(int statusRes) {
        BatteryInfo info = new BatteryInfo(activity);
        BatteryModeBinding binding = (BatteryModeBinding) activity.binding;
        binding.tvPercentBattery.setText(info.getLevel() + "%");
        binding.tvBatteryStatus.setText(statusRes);
        boolean good = info.getBatteryIntent() != null && info.getBatteryIntent().getIntExtra(BatteryManager.EXTRA_HEALTH, 0) == BatteryManager.BATTERY_HEALTH_GOOD;
        binding.tvHeathStt.setText(good ? R.string.old2_battery_health_good : R.string.old2_battery_health_bad);
    }
}
