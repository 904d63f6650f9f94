package unnamed;

import androidx.activity.result.ActivityResultRegistry;

/**
 * An interface for accessing {@link ActivityResultRegistry}.
 */
public interface ActivityResultRegistryProvider {
  /**
   * Gets the {@link ActivityResultRegistry} associated with this object.
   *
   * @return the activity result registry
   */
  ActivityResultRegistry getActivityResultRegistry();
}
