/*
 * Chainable writer contract: each call returns the writer for further calls.
 */
package unnamed;

import java.io.IOException;

public interface JsonValueWriter {
    JsonValueWriter name(String s) throws IOException;

    JsonValueWriter value(boolean b) throws IOException;
}
