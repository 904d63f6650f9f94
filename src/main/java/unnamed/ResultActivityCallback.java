/*
 * Callback that receives a ResultActivity once a result is ready.
 */
package unnamed;

import com.privetor.sn.fpslienquan.ui.result.ResultActivity;

public interface ResultActivityCallback {
    void onResultReady(ResultActivity result);
}
