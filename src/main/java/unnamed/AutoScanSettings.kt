/*
 * Plain holder for automatic-scan preferences: scanning starts enabled with every category and the
 * finish notification off, every 24 hours, with the 50 MB size option.
 */
package unnamed

import com.privetor.sn.fpslienquan.model.enums.AutoScanSize
import com.privetor.sn.fpslienquan.model.enums.AutoScanTime

class AutoScanSettings {
    @JvmField var enabled: Boolean = true
    @JvmField var scanApks: Boolean = false
    @JvmField var scanImages: Boolean = false
    @JvmField var scanLogs: Boolean = false
    @JvmField var scanCaches: Boolean = false
    @JvmField var notifyOnFinish: Boolean = false
    @JvmField var time: AutoScanTime = AutoScanTime.HOURS_24
    @JvmField var size: AutoScanSize = AutoScanSize.MB_50
}
