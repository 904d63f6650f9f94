/*
 * Shows a single subscribe button. createBinding inflates the layout and requires bt_sub, and
 * setupContent attaches a SubscribeClickListener built with this activity.
 */
package com.privetor.sn.fpslienquan.features.lienquan.youtube_lq;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.privetor.sn.fpslienquan.R;

import unnamed.ActivityYoutubeLienQuanBinding;
import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.SubscribeClickListener;

public class YoutubeLienQuanActivity extends BaseActivity {

    @Override
    public void setupContent(Bundle savedInstanceState) {
        ((ActivityYoutubeLienQuanBinding) binding).subButton.setOnClickListener(new SubscribeClickListener(this));
    }

    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.old_activity_youtube_lq, null, false);
        Button subButton = (Button) view.findViewById(R.id.bt_sub);
        // If the button is absent, the exception names bt_sub instead of a binding being returned
        // with a null button.
        if (subButton == null) {
            String resourceName = view.getResources().getResourceName(R.id.bt_sub);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActivityYoutubeLienQuanBinding((LinearLayoutCompat) view, subButton);
    }

    @Override
    public int getFlags() {
        return 0;
    }
}
