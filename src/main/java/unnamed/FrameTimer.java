package unnamed;

public final class FrameTimer {
    public long startTime;
    public boolean ready;
    public long offset;

    public final long computeNextTime(long clockHz) {
        // Count past the first 529, scaled by 1,000,000 / clockHz, never below zero.
        long tick = startTime - 529L;
        // startTime 1529, clockHz 1000: tick 1000, so 1,000,000 plus offset. clockHz 0 throws
        // ArithmeticException.
        return Math.max(0L, tick * 1_000_000L / clockHz) + offset;
    }
}
