/*
 * Value object holding a crash-report thread's name, importance and frames, exposed through
 * getters. It compares equal to any Thread implementation whose getters return matching values,
 * and its hash uses the same three fields.
 */
package unnamed;

public final class ThreadInfo
extends CrashReport.Session.Event.Application.Execution.Thread {
    public final String name;
    public final int importance;
    public final ReportList<CrashReport.Session.Event.Application.Execution.Thread.Frame> frames;

    @Override
    public int getImportance() {
        return this.importance;
    }

    /**
     * The builder argument is accepted but not stored.
     */
    public ThreadInfo(String name, int importance, ReportList frames, ThreadInfoBuilder builder) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        // Accepts any implementation of the base Thread type, not only ThreadInfo, reading the
        // other side through its getters.
        if (object instanceof CrashReport.Session.Event.Application.Execution.Thread) {
            CrashReport.Session.Event.Application.Execution.Thread thread = (CrashReport.Session.Event.Application.Execution.Thread) object;
            if (!(this.name.equals(thread.getName()) && this.importance == thread.getImportance() && this.frames.equals(thread.getFrames()))) return false;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int n = this.name.hashCode();
        // Folds name, importance and frames in that order, multiplying by 1000003 between steps,
        // so threads that are equal under equals give the same hash.
        return ((n ^ 1000003) * 1000003 ^ this.importance) * 1000003 ^ this.frames.hashCode();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public ReportList<CrashReport.Session.Event.Application.Execution.Thread.Frame> getFrames() {
        return this.frames;
    }

    @Override
    public String toString() {
        return "Thread{name=" + this.name + ", importance=" + this.importance + ", frames=" + this.frames + "}";
    }
}
