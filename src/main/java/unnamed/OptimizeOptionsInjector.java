/*
 * Context-available listener for OptimizeOptionsActivity. When the activity's context becomes
 * available, it injects the activity through the activity's generated Hilt component. The injected
 * flag guarantees a single injection per listener.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOptionsActivity;

public class OptimizeOptionsInjector implements OnContextAvailableListener {

    public final OptimizeOptionsActivity owner;
    public boolean injected = false;

    public OptimizeOptionsInjector(OptimizeOptionsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag keeps injection to one run if the callback fires again.
        if (!injected) {
            injected = true;
            ((ActivityGraph) owner.generatedComponent()).injectOptimizeOptionsActivity(this.owner);
        }
    }
}
