package unnamed;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.free_base.FreeFireActivity;

/** Free Fire "fps" row: picks from R.array.old2_ff_fps. */
public class FpsClickListener extends FreeFireChoiceListener {
    public FpsClickListener(FreeFireActivity activity) {
        super(activity, "key_free_fire_fps", R.array.old2_ff_fps);
    }
}
