package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;

public class ActivitySmartBatteryModeBinding extends PlainBinding {
    public final RecyclerView recycler;

    public ActivitySmartBatteryModeBinding(Object component, View root) {
        super(component, root);
        recycler = find(root, R.id.recycler);
    }
}
