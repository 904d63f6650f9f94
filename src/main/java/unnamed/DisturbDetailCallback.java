/*
 * Callback that receives a DisturbDetailActivity once it is ready.
 */
package unnamed;

import com.privetor.sn.fpslienquan.ui.disturb.DisturbDetailActivity;

public interface DisturbDetailCallback {
    void onDisturbDetailReady(DisturbDetailActivity activity);
}
