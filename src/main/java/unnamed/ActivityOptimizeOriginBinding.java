package unnamed;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout ay (activity_optimize_origin): keep or delete the original photos. */
public class ActivityOptimizeOriginBinding extends PlainBinding {
    public final RadioButton compressedRadio;
    public final RadioButton originRadio;
    public final RadioGroup optionGroup;

    public ActivityOptimizeOriginBinding(Object component, View root) {
        super(component, root);
        compressedRadio = find(root, R.id.compressed_radio);
        originRadio = find(root, R.id.origin_radio);
        optionGroup = find(root, R.id.option_group);
    }
}
