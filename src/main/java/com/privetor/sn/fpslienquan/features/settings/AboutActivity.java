/*
 * Inflates the About screen layout and binds its app icon, app name text and toolbar into an
 * AboutBinding. setupContent adds nothing beyond that binding.
 */
package com.privetor.sn.fpslienquan.features.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import unnamed.AboutBinding;
import com.privetor.sn.fpslienquan.features.BaseActivity;

public class AboutActivity extends BaseActivity {
    @Override
    public Object createBinding() {
        // Inflated with no parent and attachToRoot false, so the returned root is the layout's own
        // top view, which is cast to ConstraintLayout below.
        View rootView = getLayoutInflater().inflate(R.layout.old_activity_about, null, false);
        int i = R.id.iv_app;
        AppCompatImageView appCompatImageView = rootView.findViewById(i);
        if (appCompatImageView != null) {
            i = R.id.tv_name_app;
            TextView textView = rootView.findViewById(i);
            if (textView != null) {
                i = R.id.tv_toolbar;
                ViewToolbar viewToolbar = rootView.findViewById(i);
                if (viewToolbar != null) {
                    return new AboutBinding((ConstraintLayout) rootView, appCompatImageView, textView, viewToolbar);
                }
            }
        }
        // i still holds the ID whose lookup failed, so the message names the first missing view by
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
    }

    @Override
    public int getFlags() {
        return 0;
    }

}
