package unnamed;

import com.privetor.sn.fpslienquan.features.tracking_phone.battery_mode.BatteryModeActivity;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/** Checks the battery level it was given: low (20% or less) ends in an error, else it completes. */
public class BatteryCheckTask implements CompletableOnSubscribe {
    public final BatteryModeActivity activity;
    public final int level;

    public BatteryCheckTask(BatteryModeActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        if (level <= 20) {
            emitter.onError(new IllegalStateException("battery low: " + level + "%"));
        } else {
            emitter.onComplete();
        }
    }
}
