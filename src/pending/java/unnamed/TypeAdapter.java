/*
 * Converts values of type T to and from JSON through a writer and a reader.
 */
package unnamed;

import java.io.IOException;

public abstract class TypeAdapter<T> {
  public abstract void write(JsonOutputWriter out, T value) throws IOException;

  public abstract T read(JsonInputReader in) throws IOException;
}
