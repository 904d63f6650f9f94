package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout bt (dialog_forgot_app_lock): the password field and its confirm button. */
public class DialogForgotAppLockBinding extends PlainBinding {
    public final EditText input;
    public final View btnConfirm;

    public DialogForgotAppLockBinding(Object component, View root) {
        super(component, root);
        input = find(root, R.id.input);
        btnConfirm = find(root, R.id.btn_confirm);
    }

    public static DialogForgotAppLockBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bt, null, false);
    }
}
