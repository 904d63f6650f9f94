package unnamed;

import android.media.MediaDrmResetException;

/** Checks if a {@link Throwable} is due to a {@link android.media.MediaDrm} reset. */
public final class MediaDrmResetChecker {

  /**
   * Returns false for null, because instanceof is false for null.
   */
  public static boolean isMediaDrmReset(Throwable throwable) {
    return throwable instanceof MediaDrmResetException;
  }
}
