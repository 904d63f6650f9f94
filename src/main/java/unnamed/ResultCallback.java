/*
 * Two-outcome callback: onResult receives a timestamp adjuster, an extractor output and a TS
 * track-id generator; onError receives a parsable byte array.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface ResultCallback {
    void onResult(TimestampAdjuster timestampAdjuster, ExtractorOutput factory, TsPayloadReader.TrackIdGenerator extractor);

    void onError(ParsableByteArray e);
}
