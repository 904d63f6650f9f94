package unnamed

import android.widget.RadioGroup
import com.privetor.sn.fpslienquan.model.enums.OriginPhotoType
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOriginActivity

/** Keep or delete the originals: the checked button sets the option (saved on back). */
class OriginCheckedListener(val activity: OptimizeOriginActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.options.originPhotoType =
            if (checkedId == activity.binding?.originRadio?.id) OriginPhotoType.DELETE_ORIGIN else OriginPhotoType.KEEP_ORIGIN
    }
}
