/*
 * Callback receiving a ServiceRealTime instance through its single method.
 */
package unnamed;

import com.privetor.sn.fpslienquan.service.ServiceRealTime;

public interface ServiceRealTimeListener {
    void onServiceRealTime(ServiceRealTime service);
}
