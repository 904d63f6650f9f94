/*
 * Answers seek queries from two parallel arrays in which offsets[i] belongs to timesUs[i]. Both
 * lookups binary-search timesUs, so that array must be sorted ascending. The two arrays must be
 * the same length and non-empty, because the result of each search is used directly as an index.
 */
package unnamed;

/** Seek map that looks up seek points by binary search over two parallel arrays. */
public final class ChunkIndexSeekMap implements Seeker {

  public final long[] offsets;
  public final long[] timesUs;
  public final long durationUs;
  public final long startUs;

  public ChunkIndexSeekMap(long[] offsets, long[] timesUs, long durationUs, long startUs) {
    this.offsets = offsets;
    this.timesUs = timesUs;
    this.durationUs = durationUs;
    this.startUs = startUs;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    int targetIndex =
        BinarySearchUtil.binarySearch(timesUs, timeUs, true, true);
    long targetOffset = offsets[targetIndex];
    long targetTimeUs = timesUs[targetIndex];
    SeekPoint targetSeekPoint = new SeekPoint(targetTimeUs, targetOffset);
    // One point is enough when the found entry is at or after timeUs, or is the last entry.
    // Otherwise the next entry is added, so the caller gets a point on each side. For timesUs {0,
    // 1000, 2000} and timeUs 1500, if the search returns index 1, the points are at 1000 and 2000.
    if (targetTimeUs >= timeUs || targetIndex == (offsets.length - 1)) {
      return new SeekMap.SeekPoints(targetSeekPoint);
    } else {
      int secondIndex = targetIndex + 1;
      long secondOffset = offsets[secondIndex];
      long secondTimeUs = timesUs[secondIndex];
      SeekPoint secondSeekPoint = new SeekPoint(secondTimeUs, secondOffset);
      return new SeekMap.SeekPoints(targetSeekPoint, secondSeekPoint);
    }
  }

  @Override
  public long getStartUs() {
    return startUs;
  }

  @Override
  public long getOffsetForTime(long timeUs) {
    int index =
        BinarySearchUtil.binarySearch(timesUs, timeUs, true, true);
    return offsets[index];
  }
}
