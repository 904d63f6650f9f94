/*
 * Abstract base that holds a feature entry's display fields. Subclasses fill in these mutable,
 * defaulted fields and present them through bind(); count may be null.
 */
package unnamed

import android.content.Context
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.feature.FeatureType

abstract class BaseFeature(
    val context: Context,
) {
    var title: String           = ""
    var subtitle: String        = ""
    var count: Int?             = 0
    var tag: String             = ""
    var type: FeatureType       = FeatureType.FEATURE
    var colorRes: Int           = R.color.ar

    abstract fun bind()
}
