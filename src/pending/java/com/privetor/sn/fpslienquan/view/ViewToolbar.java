/*
 * A custom FrameLayout that inflates its toolbar layout through ToolbarBinding, adds the root, and
 * attaches a ToolbarClickListener to the icon. When XML attributes are present, it reads three
 * styleable entries: index 0 for the title color, index 1 for the icon drawable and index 2 for
 * the title text. The setTitle overloads later replace the title text, either from a string or
 * from a string resource ID.
 */
package com.privetor.sn.fpslienquan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.privetor.sn.fpslienquan.R;

import unnamed.ToolbarBinding;
import unnamed.ToolbarClickListener;
import unnamed.ViewToolbarStyleable;

/**
 * FrameLayout extends.
 */

public class ViewToolbar extends FrameLayout {

    public ToolbarBinding binding;

    public ViewToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ToolbarBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.es, null, false));
        addView(binding.root);
        binding.icon.setOnClickListener(new ToolbarClickListener(this));
        // attrs is null when the view is built in code; the layout's own icon, color and title are
        // then kept.
        if (attrs != null) {
            TypedArray ta = getContext().getTheme()
                    .obtainStyledAttributes(attrs, ViewToolbarStyleable.ViewToolbar, 0, 0);
            try {
                // The icon is replaced only when the attribute supplies a drawable; otherwise the
                // layout's icon stays.
                Drawable res = ta.getDrawable(1);
                if (res != null) {
                    binding.icon.setImageDrawable(res);
                }

                // When index 0 is unset, R.color.a7 is used as the title color.
                int color = ta.getInteger(0, ContextCompat.getColor(getContext(), R.color.a7));
                binding.title.setTextColor(color);

                // An unset title attribute yields null, and TextView shows null as empty text.
                String title = ta.getString(2);
                binding.title.setText(title);
            } catch (Exception ex) {
                // Any failure while reading the attributes is only logged, leaving the toolbar
                // partly styled.
                ex.printStackTrace();
            } finally {
                // Runs on success and on failure alike, so the TypedArray is always returned to
                // the framework.
                ta.recycle();
            }
        }
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    /**
     * The argument is a string resource ID, not a number to print.
     */
    public void setTitle(int titleResId) {
        binding.title.setText(titleResId);
    }
}
