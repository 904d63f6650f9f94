package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** The battery as the last (sticky) ACTION_BATTERY_CHANGED broadcast describes it. */
public class BatteryInfo {
    public final Context context;

    public BatteryInfo(Context context) {
        this.context = context;
    }

    public Intent getBatteryIntent() {
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** Charge in percent. */
    public int getLevel() {
        Intent intent = getBatteryIntent();
        int scale = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale <= 0 ? 0 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale;
    }

    /** 1 while plugged in and charging (or full), else 0. */
    public int getStatus() {
        Intent intent = getBatteryIntent();
        int status = intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL ? 1 : 0;
    }

    /** Design capacity in mAh from the system power profile, 0 when unknown. */
    public double getCapacity() {
        try {
            Class<?> profile = Class.forName("com.android.internal.os.PowerProfile");
            Object instance = profile.getConstructor(Context.class).newInstance(context);
            return (Double) profile.getMethod("getBatteryCapacity").invoke(instance);
        } catch (Exception e) {
            return 0;
        }
    }
}
