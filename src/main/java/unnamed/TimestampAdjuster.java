package unnamed;

/**
 * Maps 33-bit, 90 kHz MPEG timestamps onto a continuous microsecond timeline starting at a chosen
 * value.
 */
public final class TimestampAdjuster {
    private static final long DO_NOT_OFFSET = Long.MAX_VALUE;
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * 2^33: PTS values wrap to zero here. The next constant is half of it.
     */
    private static final long MAX_PTS_PLUS_ONE = 8589934592L;
    private static final long MAX_PTS_PLUS_ONE_HALF = 4294967296L;

    // Per-thread first sample timestamp, used when the instance was reset with Long.MAX_VALUE - 1.
    public final ThreadLocal<Long> threadTimestamp;
    public long timeOffset, rawTimestamp, lastSampleTimestamp;

    /**
     * Creates an adjuster whose first adjusted sample timestamp will be {@code firstSampleTimestampUs}.
     *
     * @param firstSampleTimestampUs The desired value for the first adjusted sample timestamp, in
     *     microseconds. May be {@link #DO_NOT_OFFSET}.
     */
    public TimestampAdjuster(long firstSampleTimestampUs) {
        threadTimestamp = new ThreadLocal<>();
        this.reset(firstSampleTimestampUs);
    }

    public synchronized long getTimeOffset() {
        return timeOffset;
    }

    /**
     * Adjusts a 90 kHz timestamp, resolving wrap-around against the last adjusted sample, and
     * applies the offset.
     *
     * @param timeUs The timestamp to adjust, in 90 kHz units.
     * @return The adjusted timestamp in microseconds.
     */
    public synchronized long adjustTimestamp(long timeUs) {
        if (timeUs == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (lastSampleTimestamp != TIME_UNSET) {
            // The wrap count for the current PTS may be closestWrapCount or (closestWrapCount - 1),
            // and we need to snap to the one closest to lastSampleTimestamp.
            long lastSampleTimestamp90khz = this.lastSampleTimestamp * 90000L / 1000000L;
            // Example: last = 8589934000 ticks, new timeUs = 100. Wrap count = (8589934000 +
            // 4294967296) / 8589934592 = 1, below = 100, above = 8589934692; above is 692 away, so
            // the wrap is detected and above is used.
            long closestWrapCount = (lastSampleTimestamp90khz + (MAX_PTS_PLUS_ONE_HALF)) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = timeUs + (MAX_PTS_PLUS_ONE * (closestWrapCount - 1));
            long ptsWrapAbove = timeUs + (MAX_PTS_PLUS_ONE * closestWrapCount);
            timeUs =
                    Math.abs(ptsWrapBelow - lastSampleTimestamp90khz) < Math.abs(ptsWrapAbove - lastSampleTimestamp90khz)
                            ? ptsWrapBelow
                            : ptsWrapAbove;
        }
        // 90000 ticks equal one second, e.g. 90000 gives 1000000 µs.
        return applyOffset(timeUs * 1000000L / 90000L);
    }

    /** Returns the last value passed to {@link #reset(long)}, or unset for the two special values. */
    public synchronized long getRawTimestamp() {
        return rawTimestamp == DO_NOT_OFFSET || rawTimestamp == Long.MAX_VALUE - 1 ? TIME_UNSET : rawTimestamp;
    }

    /**
     * Resets the instance. The next adjusted timestamp will correspond to {@code firstSampleTimestampUs}.
     *
     * @param firstSampleTimestampUs The desired value for the first adjusted sample timestamp, in
     *     microseconds. May be {@link #DO_NOT_OFFSET}.
     */
    public synchronized void reset(long firstSampleTimestampUs) {
        rawTimestamp = firstSampleTimestampUs;
        // DO_NOT_OFFSET fixes the offset at 0 so timestamps pass through; any other value leaves
        // it unset until the first sample arrives.
        timeOffset =
                firstSampleTimestampUs == DO_NOT_OFFSET
                        ? 0
                        : TIME_UNSET;
        lastSampleTimestamp = TIME_UNSET;
    }

    /** Applies the offset to a timestamp in microseconds, establishing the offset on first use. */
    public synchronized long applyOffset(long timestamp) {
        if (timestamp == TIME_UNSET) {
            return TIME_UNSET;
        }
        // The first sample fixes the offset. Example: raw 0 and first sample 5000 µs give offset
        // -5000, so that sample maps to 0.
        if (timeOffset == TIME_UNSET) {
            long timestampOffset = rawTimestamp == Long.MAX_VALUE - 1 ? threadTimestamp.get() : rawTimestamp;
            timeOffset = timestampOffset - timestamp;
            // Wake any threads waiting on this instance.
            notifyAll();
        }
        // Stored before the offset is added, so wrap checks compare unshifted times.
        lastSampleTimestamp = timestamp;
        return timestamp + timeOffset;
    }
}
