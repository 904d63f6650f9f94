package unnamed;

/**
 * Reports a result as three objects, or an error as a ParsableByteArray.
 */
public interface ResultCallback {
    void onResult(TimestampAdjuster timestampAdjuster, ExtractorOutput factory, TsPayloadReader.TrackIdGenerator extractor);

    void onError(ParsableByteArray e);
}
