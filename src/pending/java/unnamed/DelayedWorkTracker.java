/*
 * Holds a work scheduler, an OverlayHolder and an initially empty map from string keys to
 * runnables, with a logger tag for this class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {

  public static final String TAG = WorkLogger.createTag("DelayedWorkTracker");

  public final WorkScheduler alarmManager;
  public final OverlayHolder clock;
  public final Map<String, Runnable> scheduledRunnables;

  public DelayedWorkTracker(WorkScheduler alarmManager, OverlayHolder clock) {
    this.alarmManager = alarmManager;
    this.clock = clock;
    this.scheduledRunnables = new HashMap<>();
  }
}
