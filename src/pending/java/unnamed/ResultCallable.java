/*
 * A Callable whose mode picks the job run by call(). Mode 0 builds a composition synchronously
 * from an input stream and a string. Any other mode writes a data object's text into a store's
 * private file and returns null.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int mode;
    public final Object source;
    public final Object target;

    public ResultCallable(
        Object source,
        Object target,
        int mode) {
        this.mode = mode;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {

        switch (mode) {
            case 0:
                return CompositionFactory.fromInputStreamSync(
                        (InputStream) this.source,
                        (String) this.target);
            default:
                FileStoreClient client = (FileStoreClient) this.source;
                FileStoreData obj = (FileStoreData) this.target;
                // Locking on the store serialises writers. Mode 0 of openFileOutput is private and
                // overwrites the old content, and the finally block closes the stream even if the
                // write throws.
                synchronized (client.store) {
                    FileOutputStream output =  client.store.context.openFileOutput(
                        client.store.fileName, 0);
                    try {
                        output.write(obj.toString()
                            .getBytes("UTF-8"));
                    }
                    finally {
                        output.close();
                    }
                }

        }

        return null;
    }
}
