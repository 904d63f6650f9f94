package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** View binding of old_activity_feedback_lq (the old version's feedback form). */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatEditText etFeedback;
    public final TextView tvFeedback;
    public final TextView tvNameDevice;
    public final TextView tvVersionApp;
    public final TextView tvVersionDevice;

    public ActivityFeedbackBinding(LinearLayoutCompat rootView, AppCompatEditText etFeedback, TextView tvFeedback,
                                   TextView tvNameDevice, TextView tvVersionApp, TextView tvVersionDevice) {
        this.rootView = rootView;
        this.etFeedback = etFeedback;
        this.tvFeedback = tvFeedback;
        this.tvNameDevice = tvNameDevice;
        this.tvVersionApp = tvVersionApp;
        this.tvVersionDevice = tvVersionDevice;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
