/*
 * Builds a string from literal pieces with up to argCount formatted arguments placed between them.
 * For each slot i it appends literals[i], then the argument that argTypes[i] selects, and the
 * final literal ends the result.
 */
package unnamed;

import java.util.Locale;

public final class MessageTemplate {

  /* template parts */
  public final String[] literals; // literal [0..n]
  public final int[] argTypes;
  public final String[] formats;
  public final int argCount;

  /* constants for argument type*/
  public static final int STRING = 1;
  public static final int LONG = 2;
  public static final int INTEGER = 3;
  public static final int TIMESTAMPS = 4;

  public MessageTemplate(String[] literals, int[] argTypes, String[] formats, int argCount) {
    this.literals = literals;
    this.argTypes = argTypes;
    this.formats = formats;
    this.argCount = argCount;
  }

  /**
   * literals needs argCount + 1 entries, and argTypes and formats need at least argCount. LONG
   * slots format timestamps, INTEGER slots format longData and TIMESTAMPS slots format intData.
   * STRING slots append stringData and ignore formats. Example: literals {"n=", ""}, argTypes
   * {INTEGER}, formats {"%03d"}, argCount 1 and longData 7 give n=007.
   */
  public String format(String stringData, long timestamps, int longData, long intData) {
    StringBuilder result = new StringBuilder();

    for (int i = 0; i < argCount; i++) {
      result.append(literals[i]);

      if (argTypes[i] == STRING) {
        result.append(stringData);
      } else if (argTypes[i] == LONG) {
        result.append(String.format(Locale.US, formats[i], timestamps));
      } else if (argTypes[i] == INTEGER) {
        result.append(String.format(Locale.US, formats[i], longData));
      } else if (argTypes[i] == TIMESTAMPS) {
        result.append(String.format(Locale.US, formats[i], intData));
      }
    }

    result.append(literals[argCount]);

    return result.toString();
  }
}
