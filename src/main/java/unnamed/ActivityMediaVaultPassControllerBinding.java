package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout ap (activity_media_vault_pass_controller): lock kind (1 password, 2 PIN, 3 pattern) and the password. */
public class ActivityMediaVaultPassControllerBinding extends PlainBinding {
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final EditText passwordInput;

    public ActivityMediaVaultPassControllerBinding(Object component, View root) {
        super(component, root);
        radioOne = find(root, R.id.radio_one);
        radioTwo = find(root, R.id.radio_two);
        radioThree = find(root, R.id.radio_three);
        passwordInput = find(root, R.id.password_input);
    }
}
