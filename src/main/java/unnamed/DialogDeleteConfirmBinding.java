package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privetor.sn.fpslienquan.R;

/** Binding of dialog_delete_confirm: title, message, cancel and delete buttons. */
public class DialogDeleteConfirmBinding extends PlainBinding {
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnClear;

    public DialogDeleteConfirmBinding(Object component, View root) {
        super(component, root);
        tvTitle = find(root, R.id.tv_title);
        tvMessage = find(root, R.id.tv_message);
        btnCancel = find(root, R.id.tv_cancel);
        btnClear = find(root, R.id.tv_delete);
    }

    public static DialogDeleteConfirmBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bs, null, false);
    }
}
