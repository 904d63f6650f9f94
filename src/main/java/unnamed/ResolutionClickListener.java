package unnamed;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.free_base.FreeFireActivity;

/** Free Fire "resolution" row: picks from R.array.old2_ff_resolution. */
public class ResolutionClickListener extends FreeFireChoiceListener {
    public ResolutionClickListener(FreeFireActivity activity) {
        super(activity, "key_free_fire_resolution", R.array.old2_ff_resolution);
    }
}
