package unnamed

import com.privetor.sn.fpslienquan.model.enums.AutoScanSize
import com.privetor.sn.fpslienquan.model.enums.AutoScanTime

/**
 * By default scanning is enabled every 24 hours with a 50 MB size, but every content type is off.
 */
class AutoScanSettings {
    var enabled: Boolean = true
    var scanApks: Boolean = false
    var scanImages: Boolean = false
    var scanLogs: Boolean = false
    var scanCaches: Boolean = false
    var notifyOnFinish: Boolean = false
    var time: AutoScanTime = AutoScanTime.HOURS_24
    var size: AutoScanSize = AutoScanSize.MB_50
}
