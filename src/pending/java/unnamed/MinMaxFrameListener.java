/*
 * Deferred Lottie task that, when run, applies the stored minimum and maximum frame to the
 * drawable; it ignores the composition passed in.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public final class MinMaxFrameListener implements LottieDrawable.LazyCompositionTask {
    public final LottieDrawable drawable;

    public final int minFrame;
    public final int maxFrame;

    @Override
    public final void run(AnimationComposition composition) {
        this.drawable.setMinAndMaxFrame(this.minFrame, this.maxFrame);
    }

    public MinMaxFrameListener(LottieDrawable drawable, int minFrame, int maxFrame) {
        this.drawable = drawable;
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
    }
}
