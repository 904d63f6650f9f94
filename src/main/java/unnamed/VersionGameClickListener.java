package unnamed;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.free_base.FreeFireActivity;

/** Free Fire "version" row: picks from R.array.old2_ff_version. */
public class VersionGameClickListener extends FreeFireChoiceListener {
    public VersionGameClickListener(FreeFireActivity activity) {
        super(activity, "key_free_fire_version", R.array.old2_ff_version);
    }
}
