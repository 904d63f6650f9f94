/*
 * Draws a circular progress ring: a full contour circle, then a secondary and a primary arc on
 * top. Each arc starts at startAngle and sweeps its progress fraction times 360 degrees, reversed
 * when its invert flag is set. Every setter redraws only when the value actually changes. Both
 * progress values survive state save and restore inside a Bundle.
 */
package com.privetor.sn.fpslienquan.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.privetor.sn.fpslienquan.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public class CustomProgress extends View {
    public int contourColor;
    public final Paint paint;
    public final RectF arcBounds;
    /**
     * A fraction of a full turn: 0.25 sweeps 90 degrees and 1.0 closes the ring. Values of 0 or
     * below draw no arc.
     */
    public float primaryProgress;
    /**
     * Canvas angles run clockwise from three o'clock, so 270 starts the arcs at the top.
     */
    public float startAngle;
    public boolean invertPrimaryArc;
    public int primaryColor;
    public int secondaryColor;
    public float secondaryProgress;
    public boolean invertSecondaryArc;

    public CustomProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.paint = new Paint();
        this.arcBounds = new RectF();
        this.startAngle = 270.0f;
        float applyDimension = TypedValue.applyDimension(1, 168, context.getResources().getDisplayMetrics());
        if (!Float.isNaN(applyDimension)) {
            Math.round(applyDimension);
            float applyDimension2 = TypedValue.applyDimension(1, 12, context.getResources().getDisplayMetrics());
            if (!Float.isNaN(applyDimension2)) {
                Math.round(applyDimension2);
                // Secondary arc and contour share a colour resource, so an unchanged secondary arc
                // blends into the ring.
                this.primaryColor = ContextCompat.getColor(getContext(), R.color.an);
                this.secondaryColor = ContextCompat.getColor(getContext(), R.color.qp);
                this.contourColor = ContextCompat.getColor(getContext(), R.color.qp);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setAntiAlias(true);
                return;
            }
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        throw new IllegalArgumentException("Cannot round NaN value.");
    }

    public int getPrimaryColor() {
        return this.primaryColor;
    }

    public float getPrimaryProgress() {
        return this.primaryProgress;
    }

    public float getSecondaryProgress() {
        return this.secondaryProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the shorter side: a 300 x 200 view gives min = 200.
        int min = Math.min(getWidth(), getHeight());
        this.paint.setStrokeWidth(20.0f);
        this.paint.setColor(this.contourColor);
        // Inset by 10, half the 20 px stroke, so the stroke stays inside the square. For min = 200
        // the radius is 90 and the stroke spans 80 to 100 from centre.
        canvas.drawCircle(((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f, (((float) min) / 2.0f) - 10.0f, this.paint);
        // Centres the square: for 300 x 200 the offsets are 50 and 0, giving arc bounds (60, 10,
        // 240, 190), which match the circle.
        int width = (getWidth() - min) / 2;
        int height = (getHeight() - min) / 2;
        this.arcBounds.set(((float) width) + 10.0f, ((float) height) + 10.0f, ((float) (width + min)) - 10.0f, ((float) (height + min)) - 10.0f);
        // The secondary arc is drawn first so the primary arc paints over it where they overlap.
        if (this.secondaryProgress > 0.0f) {
            this.paint.setColor(this.secondaryColor);
            // A negative sweep draws counter-clockwise from the start angle.
            canvas.drawArc(this.arcBounds, this.startAngle, (this.invertSecondaryArc ? -1.0f : 1.0f) * this.secondaryProgress * 360.0f, false, this.paint);
        }
        if (this.primaryProgress > 0.0f) {
            this.paint.setColor(this.primaryColor);
            canvas.drawArc(this.arcBounds, this.startAngle, (this.invertPrimaryArc ? -1.0f : 1.0f) * this.primaryProgress * 360.0f, false, this.paint);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        // Only the Bundle built by onSaveInstanceState carries progress. Any other Parcelable goes
        // straight to the superclass.
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            this.primaryProgress = bundle.getFloat("base_circle_progress");
            this.secondaryProgress = bundle.getFloat("base_circle_secondary_progress");
            // Unwraps the View's own state, because the superclass expects what it saved itself.
            parcelable = bundle.getParcelable("base_circle_super");
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Colours, start angle and invert flags are not saved. After recreation they revert to the
        // constructor's values unless setters run again.
        bundle.putParcelable("base_circle_super", super.onSaveInstanceState());
        bundle.putFloat("base_circle_progress", this.primaryProgress);
        bundle.putFloat("base_circle_secondary_progress", this.secondaryProgress);
        return bundle;
    }

    public void setContourColor(int i) {
        if (this.contourColor != i) {
            this.contourColor = i;
            invalidate();
        }
    }

    public void setInvertPrimaryArcDirection(boolean z) {
        if (this.invertPrimaryArc != z) {
            this.invertPrimaryArc = z;
            invalidate();
        }
    }

    public void setInvertSecondaryArcDirection(boolean z) {
        if (this.invertSecondaryArc != z) {
            this.invertSecondaryArc = z;
            invalidate();
        }
    }

    public void setPrimaryColor(int i) {
        if (this.primaryColor != i) {
            this.primaryColor = i;
            invalidate();
        }
    }

    public void setPrimaryProgress(float f) {
        // Changes of 0.001 or less are ignored: going from 0.5 to 0.5005 does not redraw, but 0.5
        // to 0.502 does.
        if (Math.abs(this.primaryProgress - f) > 0.001f) {
            this.primaryProgress = f;
            invalidate();
        }
    }

    public void setSecondaryColor(int i) {
        if (this.secondaryColor != i) {
            this.secondaryColor = i;
            invalidate();
        }
    }

    /**
     * Same tolerance as setPrimaryProgress, applied to the secondary arc.
     */
    public void setSecondaryProgress(float f) {
        if (Math.abs(this.secondaryProgress - f) > 0.001f) {
            this.secondaryProgress = f;
            invalidate();
        }
    }

    public void setStartAngle(float f) {
        if (this.startAngle != f) {
            this.startAngle = f;
            invalidate();
        }
    }
}
