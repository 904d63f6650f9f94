package unnamed;

import android.view.View;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.ViewDataBinding;

/** Views of dialog_permission: icon, content block, accept (export) and cancel buttons, texts. */
public abstract class BaseConfirmDialogBinding extends ViewDataBinding {
    public final AppCompatImageView ivIcon;
    public final LinearLayoutCompat llContent;
    public final TextView btnExport;
    public final TextView btnCancel;
    public final TextView tvContent;
    public final TextView tvTitle;

    public BaseConfirmDialogBinding(Object component, View root, int localFieldCount,
            AppCompatImageView ivIcon,
            LinearLayoutCompat llContent,
            TextView btnExport,
            TextView btnCancel,
            TextView tvContent,
            TextView tvTitle) {
        super(component, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.btnExport = btnExport;
        this.btnCancel = btnCancel;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
