/*
 * Mutable holder for compression choices: selected preset id, quality 95, a display label, and the
 * origin-photo handling mode.
 */
package unnamed

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.OriginPhotoType

class CompressSettings {
    var qualityPresetId: Int? = R.id.rb_low
    var quality: Int = 95                // Preset quality
    var qualityLabel: String = "1.5x"           // Display quality label
    var originPhotoType: OriginPhotoType = OriginPhotoType.KEEP_ORIGIN
}
