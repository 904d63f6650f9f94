/*
 * Single-method callback that receives the RAM optimize activity through onRamOptimizeReady.
 */
package unnamed;

import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity;

public interface RamOptimizeCallback {

	void onRamOptimizeReady(RamOptimizeActivity activity);
}
