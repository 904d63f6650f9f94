/*
 * Completion listener bound to one home card position that opens the screen for that card from a
 * HomeFragment's context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.privetor.sn.fpslienquan.ui.battery_smart.SmartBatteryActivity;
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanActivity;
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment;

public final class HomeCardClickListener implements BaseActivity.OnCompleteListener2 {
    public final HomeFragment fragment;
    public final int position;

    public HomeCardClickListener(HomeFragment homeFragment, int position) {
        this.position = position;
        this.fragment = homeFragment;
    }

    @Override
    public final void onComplete() {
        // Positions 0 and 1 both start BoostCleanActivity, with 0 falling through to the code
        // after the switch; every other position, negatives included, opens SmartBatteryActivity.
        switch (this.position) {
            default: {
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this must run while it is.
                Context requireContext = this.fragment.requireContext();
                requireContext.startActivity(new Intent(requireContext, SmartBatteryActivity.class));
                return;
            }
            case 1: {
                Context requireContext2 = this.fragment.requireContext();
                BoostCleanActivity.start(requireContext2);
                return;
            }
            case 0: 
        }
        Context context = this.fragment.requireContext();
        BoostCleanActivity.start(context);
    }
}
