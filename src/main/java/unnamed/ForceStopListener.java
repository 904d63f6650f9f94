package unnamed;

/** What the force-stop run reports, on the main thread. */
public interface ForceStopListener {
    /** Every selected app was stopped. */
    void onFinished();

    /** An app's Force stop was not confirmed in time; the run ends there. */
    void onTimeout();

    /** One app was stopped. */
    void onAppStopped(AppEntry entry);
}
