/*
 * Singleton m12 parser that reads a point from a Lottie JsonReader and multiplies both coordinates
 * by scale. Array and object forms go to PointFParserUtils.parsePoint. A bare number is read as x
 * and then y. Any other token throws IllegalArgumentException, and the message names that token.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class c91 implements m12 {
  public static final c91 INSTANCE = new c91();

  @Override public Object oOOoooo(JsonReader reader, float scale) throws IOException {
    JsonReader.Token token = reader.OOOOOoo();
    switch (token) {
      case BEGIN_ARRAY:
        return PointFParserUtils.parsePoint(reader, scale);
      case BEGIN_OBJECT:
        return PointFParserUtils.parsePoint(reader, scale);
      case NUMBER:
        // Two numbers are read in turn as x and y, and each is multiplied by scale. For example,
        // 10 and 20 with scale 2 give (20, 40).
        PointF point = new PointF((float) reader.OoOoOoo() * scale,
            (float) reader.OoOoOoo() * scale);
        while (reader.oOooOoo()) {
          reader.OoOOoOo();
        }
        return point;
      default:
        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
  }
}
