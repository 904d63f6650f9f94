package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

/**
 * Constraint controller for work that requires a metered network. Before API 26 only the
 * connected state is checked.
 */
public class NetworkMeteredController extends BaseConstraintController {

    public static final String TAG = WorkLogger.makeTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskRunner taskExecutor) {
        super((NetworkTracker) ConstraintTrackers.getInstance(context, taskExecutor).networkTracker);
    }

    @Override
    public boolean hasConstraint(WorkItemSpec workSpec) {
        // Only work that requires a METERED network is gated by this controller.
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(Object state) {
        NetworkStatus networkState = (NetworkStatus) state;
        // Below API 26 the metered flag is not read, so any connected network satisfies the
        // constraint.
        if (Build.VERSION.SDK_INT < 26) {
            WorkLogger.get().debug(
                    TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !networkState.isConnected;
        }
        // if connected and metered, there should be no constraint.
        return !(networkState.isConnected && networkState.isMetered);
    }
}
