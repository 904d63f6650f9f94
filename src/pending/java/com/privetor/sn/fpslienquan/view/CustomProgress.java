/*
 * Draws a circular progress ring: a full contour circle, then a secondary arc, then a primary arc
 * drawn last so it sits on top. Progress values are fractions where 1.0 is a full turn. They start
 * at startAngle, and each arc can be flipped to sweep the other way. Every setter redraws only
 * when the value really changes. Both progress values survive instance-state save and restore;
 * colors, directions and startAngle do not.
 */
package com.privetor.sn.fpslienquan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.privetor.sn.fpslienquan.R;

import unnamed.ColorResolver;
import unnamed.ViewUtils;

public class CustomProgress extends View {
    public boolean invertPrimaryArc;
    public boolean invertSecondaryArc;
    public int contourColor;
    public int primaryColor;
    public int secondaryColor;
    public final Paint paint = new Paint();
    public final RectF arcBounds = new RectF();
    public float primaryProgress;
    public float secondaryProgress;
    /**
     * 270 degrees is the top of the circle in Canvas angles, which run clockwise from the 3
     * o'clock position.
     */
    public float startAngle = 270.0f;
    public final float size;
    public final float inset;
    public boolean drawEnabled;

    public CustomProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.size = (float) ViewUtils.dp(context, 168);
        this.inset = (float) ViewUtils.dp(context, 12);
        // Secondary arc and contour start with the same color resource, so the secondary arc
        // blends into the ring until one of them is changed.
        this.primaryColor = ColorResolver.getColor(getContext(), R.color.a8);
        this.secondaryColor = ColorResolver.getColor(getContext(), R.color.fc);
        this.contourColor = ColorResolver.getColor(getContext(), R.color.fc);
        this.drawEnabled = true;
        // STROKE style makes drawCircle and drawArc paint only the outline, which is what forms
        // the ring.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
    }

    /**
     * The ring fits the largest square centered in the view, with the 20 px stroke kept inside it.
     * For a 300x200 view, min is 200, so the circle is centered at (150,100) with radius 90.
     * arcBounds is then (60,10)-(240,190), with the arc's stroke centered on the same path as the
     * contour.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int min = Math.min(getWidth(), getHeight());
        this.paint.setStrokeWidth(20);
        this.paint.setColor(this.contourColor);
        canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, (min / 2.0f) - (20 / 2.0f), this.paint);

        int width = (getWidth() - min) / 2;
        int height = (getHeight() - min) / 2;
        float strokeWidth2 = ((float) 20) / 2.0f;
        this.arcBounds.set(((float) width) + strokeWidth2, ((float) height) + strokeWidth2, (((float) width) + ((float) min)) - strokeWidth2, (((float) height) + ((float) min)) - strokeWidth2);
        // Sweep is 360 times progress, negated when inverted. For example, 0.25 from 270 sweeps
        // +90 to the 3 o'clock point, or -90 to the 9 o'clock point if inverted. Values above 1
        // simply overlap a full circle.
        if (this.secondaryProgress > 0.0f) {
            this.paint.setColor(this.secondaryColor);
            canvas.drawArc(this.arcBounds, this.startAngle, (360.0f * this.secondaryProgress) * (this.invertSecondaryArc ? -1.0f : 1.0f), false, this.paint);
        }

        if (this.primaryProgress > 0.0f) {
            this.paint.setColor(this.primaryColor);
            canvas.drawArc(this.arcBounds, this.startAngle, (360.0f * this.primaryProgress) * (this.invertPrimaryArc ? -1.0f : 1.0f), false, this.paint);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            this.primaryProgress = bundle.getFloat("base_circle_progress");
            this.secondaryProgress = bundle.getFloat("base_circle_secondary_progress");
            super.onRestoreInstanceState(bundle.getParcelable("base_circle_super"));
            return;
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("base_circle_super", super.onSaveInstanceState());
        bundle.putFloat("base_circle_progress", this.primaryProgress);
        bundle.putFloat("base_circle_secondary_progress", this.secondaryProgress);
        return bundle;
    }

    public void setContourColor(int n) {
        if (this.contourColor != n) {
            this.contourColor = n;
            this.invalidate();
        }
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public void setInvertPrimaryArcDirection(boolean isInvert) {
        if (this.invertPrimaryArc == isInvert) {
            return;
        }
        this.invertPrimaryArc = isInvert;
        this.invalidate();
    }

    public float getPrimaryProgress() {
        return primaryProgress;
    }

    public void setInvertSecondaryArcDirection(boolean isInvert) {
        if (this.invertSecondaryArc != isInvert) {
            this.invertSecondaryArc = isInvert;
            this.invalidate();
        }
    }

    public float getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setPrimaryColor(int n) {
        if (this.primaryColor != n) {
            this.primaryColor = n;
            this.invalidate();
        }
    }

    /**
     * Changes of 0.001 or less are ignored: going from 0.5 to 0.5005 keeps 0.5 and does not
     * redraw, so tiny animation steps can be dropped.
     */
    public void setPrimaryProgress(float f) {
        if (Math.abs(this.primaryProgress - f) > 0.001f) {
            this.primaryProgress = f;
            this.invalidate();
        }
    }

    public void setSecondaryColor(int n) {
        if (this.secondaryColor != n) {
            this.secondaryColor = n;
            this.invalidate();
        }
    }

    public void setSecondaryProgress(float f) {
        if (Math.abs(this.secondaryProgress - f) > 0.001f) {
            this.secondaryProgress = f;
            this.invalidate();
        }
    }

    /**
     * The start angle is compared exactly, so any different float triggers a redraw.
     */
    public void setStartAngle(float f) {
        if (this.startAngle != f) {
            this.startAngle = f;
            this.invalidate();
        }
    }
}
