/*
 * Contract for registering track outputs, looking them up by id, updating a read range and
 * removing one by index.
 */
package unnamed;

public interface TrackOutputSink {
    void addTrackOutput(TrackOutputHandle trackOutput);

    TrackOutputHandle getTrackOutput(int id);

    void updateRange(
            int readStartSourceBufferIndex, long readStartPosition, long readStartTimeUs);

    void remove(int oldSinkIndex);
}
