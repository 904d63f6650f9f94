package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {

  /**
   * Pulls the edge effect. Where the platform reports it, the consumed distance is returned;
   * otherwise the effect is pulled directly and the whole deltaDistance counts as consumed.
   */
  public static float onPull(
      EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    // onPullDistance and getDistance are used only from API 31 (S).
    if (SdkLevel.isAtLeastS()) {
      return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
    } else {
      edgeEffect.onPull(deltaDistance, displacement);
      return deltaDistance;
    }
  }

  /**
   * Get the distance that the user has pulled during the overscroll effect, or 0 where the
   * platform does not report it.
   */
  public static float getDistance(EdgeEffect edgeEffect) {
    if (SdkLevel.isAtLeastS()) {
      return Api31Impl.getDistance(edgeEffect);
    } else {
      return 0;
    }
  }

  public static class Api31Impl {

    public static float getDistance(EdgeEffect edgeEffect) {
      try {
        return edgeEffect.getDistance();
      } catch (Throwable t) {
        // If the call fails, the distance reads as 0.
        return 0;
      }
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      try {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable t) {
        // If onPullDistance throws, the effect is still pulled, but 0 is reported as consumed.
        // Before S, the whole delta counts as consumed.
        edgeEffect.onPull(deltaDistance, displacement);
        return 0;
      }
    }

    public static EdgeEffect create(Context context, AttributeSet attrs) {
      try {
        return new EdgeEffect(context, attrs);
      } catch (Throwable t) {
        return new EdgeEffect(context);
      }
    }
  }
}
