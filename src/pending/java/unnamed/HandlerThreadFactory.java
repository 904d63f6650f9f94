/*
 * Creates a new HandlerThread on each get() call.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements ObjectFactory {
   public final int threadLabelSuffix;

   @Override // unnamed.ObjectFactory
   public final Object get() {
      // The helper's result, built from the suffix and the fixed prefix, becomes the thread name.
      return new HandlerThread(com.google.android.exoplayer2.mediacodec.ooooooo.OOOOooo(this.threadLabelSuffix, "ExoPlayer:MediaCodecAsyncAdapter:"));
   }

   public HandlerThreadFactory(int threadLabelSuffix) {
      this.threadLabelSuffix = threadLabelSuffix;
   }
}
