package com.privetor.sn.fpslienquan.features.lienquan.feedbackLq;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.privetor.sn.fpslienquan.R;

import unnamed.ActivityFeedbackBinding;
import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.FeedbackClickListener;

/**
 * Feedback screen that shows the device brand and model, the app version and the API level next to
 * the feedback box.
 */
public class FeedBackLqActivity extends BaseActivity {
    @Override
    public void initViews(Bundle savedInstanceState) {
        // Shown in the form "brand - model", built from Build.BRAND and Build.MODEL.
        String deviceName = Build.BRAND + " - " + Build.MODEL;
        // Fallback text, kept if the package lookup below throws.
        String appVersion = "1.0.0";
        // The numeric API level, for example 33 on Android 13, not the release name.
        int androidVersion = Build.VERSION.SDK_INT;

        // On NameNotFoundException the stack trace is printed and "1.0.0" stays on screen.
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ((ActivityFeedbackBinding) binding).tvNameDevice.setText(deviceName);
        ((ActivityFeedbackBinding) binding).tvVersionApp.setText(appVersion);
        ((ActivityFeedbackBinding) binding).tvVersionDevice.setText(String.valueOf(androidVersion));
        ((ActivityFeedbackBinding) binding).tvFeedback.setOnClickListener(new FeedbackClickListener(this));
    }

    /**
     * Requires all five views. If any is missing, it throws with that view's resource name.
     */
    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.old_activity_feedback_lq, null, false);
        int id = R.id.et_feedback;
        AppCompatEditText etFeedback = (AppCompatEditText) view.findViewById(R.id.et_feedback);
        if (etFeedback != null) {
            id = R.id.tv_feedback;
            TextView tvFeedback = (TextView) view.findViewById(R.id.tv_feedback);
            if (tvFeedback != null) {
                id = R.id.tv_name_device;
                TextView tvNameDevice = (TextView) view.findViewById(R.id.tv_name_device);
                if (tvNameDevice != null) {
                    id = R.id.tv_version_app;
                    TextView tvVersionApp = (TextView) view.findViewById(R.id.tv_version_app);
                    if (tvVersionApp != null) {
                        id = R.id.tv_version_device;
                        TextView tvVersionDevice = (TextView) view.findViewById(R.id.tv_version_device);
                        if (tvVersionDevice != null) {
                            return new ActivityFeedbackBinding((LinearLayoutCompat) view, etFeedback, tvFeedback,
                                    tvNameDevice, tvVersionApp, tvVersionDevice);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getContainerId() {
        return 0;
    }
}
