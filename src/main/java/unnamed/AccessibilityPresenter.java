package unnamed;

import android.app.Dialog;

import com.privetor.sn.fpslienquan.features.accessibility.AccessibilityActivity;

/** Asks for the accessibility permission the assistive button needs, in a dialog over the screen. */
public class AccessibilityPresenter {
    public final AccessibilityActivity activity;
    public final PermissionDialogBinding binding;
    public final Dialog dialog;

    public AccessibilityPresenter(AccessibilityActivity activity) {
        this.activity = activity;
        this.binding = PermissionDialogBinding.inflate(activity.getLayoutInflater());
        this.dialog = new Dialog(activity);
        dialog.setContentView(binding.root);
    }

    public void show(boolean cancelable, boolean cancelOnTouchOutside) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
    }
}
