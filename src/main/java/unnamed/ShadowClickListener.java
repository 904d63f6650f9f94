package unnamed;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.free_base.FreeFireActivity;

/** Free Fire "shadow" row: picks from R.array.old2_ff_shadow. */
public class ShadowClickListener extends FreeFireChoiceListener {
    public ShadowClickListener(FreeFireActivity activity) {
        super(activity, "key_free_fire_shadow", R.array.old2_ff_shadow);
    }
}
