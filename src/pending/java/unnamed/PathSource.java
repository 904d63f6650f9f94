/*
 * A Shape that can also give its outline as a Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathSource extends Shape {
  Path getPath();
}
