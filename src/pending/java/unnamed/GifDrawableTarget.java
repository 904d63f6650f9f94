/*
 * Wraps a GIF animation drawable as a resource that reports its memory size and tears down the
 * drawable's frame loader on recycle. recycle stops the drawable and marks it recycled before
 * releasing the loader's state, ending with the decoder cleared and the loader flagged as cleared.
 */
package unnamed;

import android.graphics.Bitmap;

public class GifDrawableTarget
extends BaseDrawableResource<GifAnimationDrawable> {
    public GifDrawableTarget(GifAnimationDrawable drawable) {
        super(drawable);
    }

    @Override
    public void recycle() {
        this.drawable.stop();
        GifAnimationDrawable gifDrawable = this.drawable;
        gifDrawable.recycled = true;
        // Release the first frame and every pending frame target of the loader
        FrameLoader frameLoader = gifDrawable.state.frameLoader;
        frameLoader.callbacks.clear();
        Bitmap firstFrame = frameLoader.firstFrame;
        if (firstFrame != null) {
            frameLoader.bitmapPool.put(firstFrame);
            // Nulled after going back to the pool, so a second recycle does not put the same
            // bitmap in again.
            frameLoader.firstFrame = null;
        }
        frameLoader.running = false;
        FrameLoader.FrameTarget current = frameLoader.current;
        if (current != null) {
            frameLoader.requestManager.clear(current);
            frameLoader.current = null;
        }
        FrameLoader.FrameTarget next = frameLoader.next;
        if (next != null) {
            frameLoader.requestManager.clear(next);
            frameLoader.next = null;
        }
        FrameLoader.FrameTarget pendingTarget = frameLoader.pendingTarget;
        if (pendingTarget != null) {
            frameLoader.requestManager.clear(pendingTarget);
            frameLoader.pendingTarget = null;
        }
        frameLoader.decoder.clear();
        frameLoader.cleared = true;
    }

    @Override
    public int getSize() {
        FrameLoader frameLoader = this.drawable.state.frameLoader;
        // Sums the decoder's byte size and the first frame's size, e.g. 40000 + 10000 gives 50000;
        // bitmaps held by frame targets are not added.
        return frameLoader.decoder.getByteSize() + frameLoader.firstFrameSize;
    }

    @Override
    public Class<GifAnimationDrawable> getDataClass() {
        return GifAnimationDrawable.class;
    }

    @Override
    public void prepareToDraw() {
        // Only the first frame bitmap is prepared here.
        this.drawable.getFirstFrame().prepareToDraw();
    }
}
