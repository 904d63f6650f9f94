package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privetor.sn.fpslienquan.R;

/** Binding of dialog_loading: the loading dialog's message. */
public class DialogLoadingBinding extends PlainBinding {
    public final android.widget.TextView messageText;

    public DialogLoadingBinding(Object component, View root) {
        super(component, root);
        messageText = find(root, R.id.tv_message);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.bu, null, false);
    }
}
