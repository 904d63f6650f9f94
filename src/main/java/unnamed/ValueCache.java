/*
 * Holds one raw map, which the constructor creates empty whatever type is passed in.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ValueCache {
    public ValueCache(int type) {
        if (type != 1) {
            cache = new HashMap<>();
        }else {
            cache = new HashMap<>();
        }
    }

    public Map cache;
}
