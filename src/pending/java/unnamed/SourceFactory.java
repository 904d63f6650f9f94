/*
 * Builds a CodecAdapterImpl from the configuration's codec info, media format, surface and crypto
 * fields.
 */
package unnamed;

public final class SourceFactory implements CodecAdapter.Factory {
    @Override
    public final CodecAdapter create(CodecAdapter.Configuration aVar) {
        return new CodecAdapterImpl(aVar.codecInfo, aVar.mediaFormat, aVar.surface, aVar.crypto);
    }
}
