/*
 * Builds the settings screen. createBinding inflates the layout and collects the toolbar and the
 * About, Policy and version text views into a LegacySettingsBinding. setupContent then casts the
 * inherited binding field to that type to attach the two click listeners and show the version
 * string. Each listener is constructed with this activity.
 */
package com.privetor.sn.fpslienquan.features.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.OpenAboutListener;
import unnamed.OpenPolicyListener;
import unnamed.LegacySettingsBinding;

public class SettingsActivity extends BaseActivity {
    /**
     * Wires the About and Policy taps to their screens and fills in the version line. The version
     * is a literal passed into R.string.old_version_format; it is not read from the package.
     */
    @Override
    public void setupContent(Bundle savedInstanceState) {
        ((LegacySettingsBinding) binding).tvAbout.setOnClickListener(new OpenAboutListener(this));
        ((LegacySettingsBinding) binding).tvPolicy.setOnClickListener(new OpenPolicyListener(this));
        ((LegacySettingsBinding) binding).tvVersion.setText(getString(R.string.old_version_format, "7.5.0"));
    }

    @Override
    public Object createBinding() {
        // Views are looked up in the order toolbar, tv_about, tv_policy, tv_version_current, and
        // each successful step moves i to the next ID, so on failure i is the first absent one.
        // For example, a layout lacking tv_policy stops with i = R.id.tv_policy and throws naming
        // that ID.
        View rootView = getLayoutInflater().inflate(R.layout.old_activity_settings, null, false);
        int i = R.id.toolbar;
        ViewToolbar viewToolbar = rootView.findViewById(i);
        if (viewToolbar != null) {
            i = R.id.tv_about;
            TextView textView = rootView.findViewById(i);
            if (textView != null) {
                i = R.id.tv_policy;
                TextView textView2 = rootView.findViewById(i);
                if (textView2 != null) {
                    i = R.id.tv_version_current;
                    TextView textView3 = rootView.findViewById(i);
                    if (textView3 != null) {
                        return new LegacySettingsBinding((ConstraintLayout) rootView, viewToolbar, textView, textView2,
                                textView3);
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name, which is appended to the message of
        // the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public int getFlags() {
        return 0;
    }
}
