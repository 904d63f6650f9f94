/*
 * Mutable settings holder: title, description, a BatteryModeType defaulting to MAXIMUM, and
 * nullable limits defaulting to 20 and 30.
 */
package unnamed

import com.privetor.sn.fpslienquan.model.battery_mode.BatteryModeType

open class BatteryModeSettings() {
    @JvmField
    var title: String = ""
    @JvmField
    var description: String = ""
    @JvmField
    var mode: BatteryModeType = BatteryModeType.MAXIMUM
    @JvmField
    var lowLimit: Int? = 20
    @JvmField
    var highLimit: Int? = 30
}
