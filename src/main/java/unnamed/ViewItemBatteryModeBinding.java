package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

public class ViewItemBatteryModeBinding extends PlainBinding {
    public final View layoutHeader;
    public final View viewInfo;
    public final TextView tvOption1;
    public final TextView tvOption1Desc;
    public final TextView tvOption3;
    public final TextView tvOption4;
    public final View btnRegisterNow;

    public ViewItemBatteryModeBinding(Object component, View root) {
        super(component, root);
        layoutHeader = find(root, R.id.layout_header);
        viewInfo = find(root, R.id.view_info);
        tvOption1 = find(root, R.id.tv_option1);
        tvOption1Desc = find(root, R.id.tv_option1_desc);
        tvOption3 = find(root, R.id.tv_option3);
        tvOption4 = find(root, R.id.tv_option4);
        btnRegisterNow = find(root, R.id.btn_register_now);
    }

    public static ViewItemBatteryModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.f_, parent, attachToParent);
    }
}
