package unnamed

import android.widget.RadioGroup
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOptionsActivity

/** Quality preset choice: the checked button's id is the preset applied. */
class PresetCheckedListener(val activity: OptimizeOptionsActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.applyOption(checkedId)
    }
}
