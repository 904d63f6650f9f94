/*
 * Holds one shared DUMMY_PERIOD_ID, built around a new Object, and declares an empty inner
 * listener class.
 */
package unnamed;

public final class PlaceholderMediaSource extends com.google.android.exoplayer2.source.b<com.google.android.exoplayer2.source.h.ooooooo> {

  public static final com.google.android.exoplayer2.source.h.ooooooo DUMMY_PERIOD_ID = new com.google.android.exoplayer2.source.h.ooooooo(new Object());

  public final class PlaceholderListener implements com.google.android.exoplayer2.source.e.ooooooo {

  }
}
