package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

public class ActivityCpuCoolBinding extends PlainBinding {
    public final TextView tempText;
    public final TextView statusText;

    public ActivityCpuCoolBinding(Object component, View root) {
        super(component, root);
        tempText = find(root, R.id.temp_text);
        statusText = find(root, R.id.status_text);
    }
}
