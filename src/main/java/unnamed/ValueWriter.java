package unnamed;

import java.io.IOException;

/**
 * Writes a value of type {@code TValue} to the writer {@code TContext}.
 */
public interface ValueWriter<TValue, TContext> {
    /**
     * Writes value into context; I/O failures propagate as IOException.
     */
    void write(TValue value, TContext context) throws IOException;
}
