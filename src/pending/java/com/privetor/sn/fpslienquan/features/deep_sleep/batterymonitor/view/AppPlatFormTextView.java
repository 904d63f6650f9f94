/*
 * AppCompatTextView subclass that has only the XML-inflation constructor.
 */
package com.privetor.sn.fpslienquan.features.deep_sleep.batterymonitor.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AppPlatFormTextView extends AppCompatTextView {

    public AppPlatFormTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // throw null raises a NullPointerException that is caught at once, so only the super call
        // has effect.
        try {
            throw null;
        } catch (Exception e) {
            return;
        }
    }
}
