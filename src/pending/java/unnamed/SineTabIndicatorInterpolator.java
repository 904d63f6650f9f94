/*
 * Moves a tab indicator between two tabs by driving its left and right edges along different sine
 * curves, so the leading edge runs ahead of the trailing one. Each call recomputes both edges from
 * the current offset and keeps the indicator's existing top and bottom.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/**
 * {@link TabIndicatorInterpolator} implementation that uses sine curves to interpolate the position
 * of the indicator between tabs. It provides a smooth "sine-in/sine-out" animation effect.
 */
public class SineTabIndicatorInterpolator extends TabIndicatorInterpolator {
   /**
    * Starts slowly, then speeds up: 0 maps to 0, 0.5 to about 0.29, and 1 to 1.
    */
   public static float easeInSine(float input) {
        return (float) (1 - Math.cos(input * Math.PI / 2));
    }

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTitle,
                                         View endTitle, float offset, Drawable indicator) {

        float limitedOffset, easedOffset;

        RectF startTitlePos = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endTitlePos = calculateIndicatorWidthForTab(tabLayout, endTitle);

        // The leading edge gets sin, which moves fast at first, and the trailing edge gets the
        // slower ease-in curve. Moving right at offset 0.5, the left edge's fraction is about 0.29
        // and the right edge's about 0.71.
        if (startTitlePos.left < endTitlePos.left) {
            limitedOffset = easeInSine(offset);
            easedOffset = (float) Math.sin(offset * Math.PI / 2);
        } else {
            limitedOffset = (float) Math.sin(offset * Math.PI / 2);
            easedOffset = easeInSine(offset);
        }
        indicator.setBounds(
                InterpolationUtil.interpolate(
                        (int) startTitlePos.left, (int) endTitlePos.left, limitedOffset),
                indicator.getBounds().top,
                InterpolationUtil.interpolate(
                        (int) startTitlePos.right, (int) endTitlePos.right, easedOffset),
                indicator.getBounds().bottom);
    }
}
