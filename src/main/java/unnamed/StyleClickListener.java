package unnamed;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.free_base.FreeFireActivity;

/** Free Fire "style" row: picks from R.array.old2_ff_style. */
public class StyleClickListener extends FreeFireChoiceListener {
    public StyleClickListener(FreeFireActivity activity) {
        super(activity, "key_free_fire_style", R.array.old2_ff_style);
    }
}
