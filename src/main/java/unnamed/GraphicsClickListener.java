package unnamed;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.free_base.FreeFireActivity;

/** Free Fire "graphics" row: picks from R.array.old2_ff_graphics. */
public class GraphicsClickListener extends FreeFireChoiceListener {
    public GraphicsClickListener(FreeFireActivity activity) {
        super(activity, "key_free_fire_graphics", R.array.old2_ff_graphics);
    }
}
