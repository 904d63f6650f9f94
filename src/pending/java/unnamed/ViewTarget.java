/*
 * Glide target tied to a single view. It stores the active request in the view's tag slot under
 * tagId, and it works out the load size from the view's measured size, layout params and padding.
 * getSize answers at once when both sides are valid. Otherwise it queues the callback and
 * registers one pre-draw listener, which re-measures before each frame, fires every queued
 * callback once a valid size appears, and then removes itself and empties the queue.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.bumptech.glide.request.SingleRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Deprecated
public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {
    /**
     * Tag key under which setRequest stores the request and getRequest reads it back.
     */
    public static int tagId = GlideIds.glide_custom_view_target_tag;
    public final SizeDeterminer sizeDeterminer;
    public final T view;

    public static final class SizeDeterminer {
        /**
         * Longer side of the default display, computed on first use and then cached for all
         * instances.
         */
        public static Integer sMaxDisplayLength;
        public PreDrawListener preDrawListener;
        public final View view;
        public final List<SizeCallback> waitingCallbacks = new ArrayList<>();

        public static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
            /**
             * Weak reference, so the listener held by the ViewTreeObserver does not keep the
             * determiner alive.
             */
            public final WeakReference<SizeDeterminer> determiner;

            public PreDrawListener(SizeDeterminer sizeDeterminer) {
                this.determiner = new WeakReference<>(sizeDeterminer);
            }

            @Override
            public boolean onPreDraw() {
                Log.isLoggable("ViewTarget", 2);
                SizeDeterminer sizeDeterminer = this.determiner.get();
                if (!(sizeDeterminer == null || sizeDeterminer.waitingCallbacks.isEmpty())) {
                    int width = sizeDeterminer.getWidth();
                    int height = sizeDeterminer.getHeight();
                    if (sizeDeterminer.isDimensionValid(width, height)) {
                        // Iterating over a copy lets a callback remove itself without a
                        // ConcurrentModificationException.
                        for (SizeCallback sizeCallback : new ArrayList<>(sizeDeterminer.waitingCallbacks)) {
                            sizeCallback.onSizeReady(width, height);
                        }
                        // After delivery, the reset unregisters this listener and clears the
                        // queue, so each callback fires only once.
                        sizeDeterminer.reset();
                    }
                }
                // Returning true lets the frame draw whether or not a size was found.
                return true;
            }
        }

        public SizeDeterminer(View view) {
            this.view = view;
        }

        /**
         * The result is the layout param minus padding, else the current size minus padding. For
         * example, params 300 with padding 20 gives 280; WRAP_CONTENT (-2) with a current size of
         * 500 gives 480. When both are nonpositive it returns 0, which marks the size invalid.
         */
        public final int getTargetDimension(int i, int i2, int i3) {
            int i4 = i2 - i3;
            if (i4 > 0) {
                return i4;
            }
            int i5 = i - i3;
            if (i5 > 0) {
                return i5;
            }
            // When a layout is still pending, or the param is anything other than WRAP_CONTENT, it
            // returns 0 so the request waits for a pre-draw pass.
            if (this.view.isLayoutRequested() || i2 != -2) {
                return 0;
            }
            Log.isLoggable("ViewTarget", 4);
            // WRAP_CONTENT with no pending layout: fall back to the screen's longer side
            Context context = this.view.getContext();
            if (sMaxDisplayLength == null) {
                // "window" is the Context.WINDOW_SERVICE key.
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                Objects.requireNonNull(windowManager, "Argument must not be null");
                Display defaultDisplay = windowManager.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                sMaxDisplayLength = Integer.valueOf(Math.max(point.x, point.y));
            }
            return sMaxDisplayLength.intValue();
        }

        public final int getHeight() {
            int paddingTop = this.view.getPaddingTop() + this.view.getPaddingBottom();
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            return getTargetDimension(this.view.getHeight(), layoutParams != null ? layoutParams.height : 0, paddingTop);
        }

        public final boolean isDimensionValid(int i, int i2) {
            // Each side must be positive or exactly Integer.MIN_VALUE; zero and other negatives
            // mean the size is not ready.
            return (i > 0 || i == -2147483648) && (i2 > 0 || i2 == -2147483648);
        }

        public void reset() {
            ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
            // Listeners are removed only from a live observer, because Android throws
            // IllegalStateException on a dead one.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
            }
            // Clearing the field lets the next unresolved getSize register a new listener.
            this.preDrawListener = null;
            this.waitingCallbacks.clear();
        }

        public final int getWidth() {
            int paddingLeft = this.view.getPaddingLeft() + this.view.getPaddingRight();
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            return getTargetDimension(this.view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingLeft);
        }
    }

    public ViewTarget(T view) {
        Objects.requireNonNull(view, "Argument must not be null");
        this.view = view;
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public void getSize(SizeCallback sizeCallback) {
        SizeDeterminer determiner = this.sizeDeterminer;
        int width = determiner.getWidth();
        int height = determiner.getHeight();
        if (determiner.isDimensionValid(width, height)) {
            ((SingleRequest) sizeCallback).onSizeReady(width, height);
        } else {
            // The duplicate check keeps one callback from being fired twice for the same draw.
            if (!determiner.waitingCallbacks.contains(sizeCallback)) {
                determiner.waitingCallbacks.add(sizeCallback);
            }
            // At most one pre-draw listener is registered per determiner at a time.
            if (determiner.preDrawListener == null) {
                ViewTreeObserver viewTreeObserver = determiner.view.getViewTreeObserver();
                determiner.preDrawListener = new SizeDeterminer.PreDrawListener(determiner);
                viewTreeObserver.addOnPreDrawListener(determiner.preDrawListener);
            }
        }
    }

    @Override
    public Request getRequest() {
        // The tag is null when no request has been set on this view.
        Object tag = this.view.getTag(tagId);
        if (tag == null) {
            return null;
        }
        if (tag instanceof Request) {
            return (Request) tag;
        }
        // Any other object in this tag slot is treated as an error rather than ignored.
        throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
    }

    @Override
    public void removeCallback(SizeCallback sizeCallback) {
        // Only the queued callback is dropped; the pre-draw listener stays registered until a
        // valid size triggers reset.
        this.sizeDeterminer.waitingCallbacks.remove(sizeCallback);
    }

    @Override
    public void setRequest(Request request) {
        this.view.setTag(tagId, request);
    }

    @Override
    public String toString() {
        StringBuilder create = StringBuilders.create("Target for: ");
        create.append(this.view);
        return create.toString();
    }
}
