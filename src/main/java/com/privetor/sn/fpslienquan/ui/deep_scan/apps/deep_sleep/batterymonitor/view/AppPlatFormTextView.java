/*
 * Builds a text view whose selected state and typeface slot come from styled XML attributes.
 * Attribute index 0 sets the selected state and index 1 picks an entry from a local two-slot
 * typeface list. Any exception during setup is swallowed, so inflation never fails and the view
 * keeps default styling.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.privetor.sn.fpslienquan.R;

import java.util.Arrays;
import java.util.List;

public class AppPlatFormTextView extends AppCompatTextView {

    public AppPlatFormTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            List<Typeface> typefaces = Arrays.asList(new Typeface[]{null, null});
            // Values are read by index within the AppPlatFormTextView styleable, so reordering its
            // attributes changes which value each read gets.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppPlatFormTextView);
            int pos;
            try {
                pos = a.getInt(1, 0);
                setSelected(a.getBoolean(0, false));
            } finally {
                // Recycling in finally returns the array to the pool even when a read throws.
                a.recycle();
            }
            // A position outside 0..1 throws IndexOutOfBoundsException, which the outer catch
            // absorbs.
            Typeface typeface = typefaces.get(pos);
            if (typeface != null) {
                super.setTypeface(typeface);
            }
        } catch (Exception ignored) { }

    }
}
