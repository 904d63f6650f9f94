/*
 * Loadable media chunk that streams its data spec through an extractor and can resume after an
 * interrupted load. cancelLoad may be called from another thread to stop load, and bytesLoaded
 * carries progress from one load call to the next.
 */
package unnamed;

import java.io.IOException;

public final class ExtractorMediaChunk
extends Chunk {
    public long bytesLoaded;
    public Listeners.Listener chunkKey;
    /**
     * Volatile so that a cancelLoad call from another thread is seen by the read loop.
     */
    public volatile boolean canceled;
    public final Listeners extractor;

    public ExtractorMediaChunk(DataSource dataSource, DataSpec dataSpec, com.google.android.exoplayer2.l format, int flags, Object tag, Listeners listeners) {
        super(dataSource, dataSpec, 2, format, flags, tag, -9223372036854775807L, -9223372036854775807L);
        this.extractor = listeners;
    }

    @Override
    public void cancelLoad() {
        this.canceled = true;
    }

    @Override
    public void load() throws IOException {
        // The extractor is initialised only on a fresh start, not when resuming.
        if (this.bytesLoaded == 0L) {
            ((DefaultListeners) this.extractor).init(this.chunkKey, -9223372036854775807L, -9223372036854775807L);
        }
        try {
            DataSpec loadSpec = this.dataSpec.subrange(this.bytesLoaded);
            CountingDataSource source;
            DefaultInput input = new DefaultInput(source = this.dataSource, loadSpec.position, source.open(loadSpec));
            try {
                while (!this.canceled && ((DefaultListeners) this.extractor).read(input)) {
                }
            } finally {
                // Runs even when reading throws; e.g. spec position 100 and input ending at 600
                // stores 500, so the next load resumes there.
                this.bytesLoaded = input.position - this.dataSpec.position;
            }
        } finally {
            CountingDataSource source = this.dataSource;
            if (source != null) {
                try {
                    source.close();
                } catch (IOException ignored) {
                    // close failures are ignored
                }
            }
        }
    }
}
