package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.privetor.sn.fpslienquan.R;

/** View binding of the old permission dialog (layout old2_dialog_permission). */
public final class PermissionDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle, tvMessage, btnPositive, btnNegative;

    public PermissionDialogBinding(LinearLayout root) {
        this.root = root;
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvMessage = root.findViewById(R.id.tv_message);
        this.btnPositive = root.findViewById(R.id.btn_positive);
        this.btnNegative = root.findViewById(R.id.btn_negative);
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        return new PermissionDialogBinding((LinearLayout) inflater.inflate(R.layout.old2_dialog_permission, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
