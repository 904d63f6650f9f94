/*
 * Base for choosing tracks for renderers from the available track groups of a period in a
 * timeline. Subclasses implement selectTracks and onSelectionActivated, while listener and
 * bandwidthMeter are public fields set from outside.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;

public abstract class TrackSelector {

  public interface InvalidationListener {}

  public InvalidationListener listener;
  public BandwidthEstimator bandwidthMeter;

  /**
   * By default capabilities passed in are dropped and getCapabilities returns DEFAULT; a subclass
   * overrides both to keep them.
   */
  public void setCapabilities(SelectionCapabilities capabilities) {}

  public abstract void onSelectionActivated(Object info);

  public abstract TrackSelectionResult selectTracks(
      RendererInfo[] renderers,
      TrackGroupList trackGroups,
      com.google.android.exoplayer2.source.h.ooooooo periodId,
      com.google.android.exoplayer2.d0 timeline)
      throws ExoPlaybackException;

  public SelectionCapabilities getCapabilities() {
    return SelectionCapabilities.DEFAULT;
  }
}
