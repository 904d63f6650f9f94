/*
 * Builds an empty EnumSet for a parameterized set type from the class in its first type argument;
 * for example, EnumSet<Color> yields EnumSet.noneOf(Color.class).
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetCreator implements p41<Object> {
    public final Type type;

    public EnumSetCreator(pq construction, Type type) {
        this.type = type;
    }

    @Override
    public Object ooOOooo() {
        Type currentType = this.type;
        // A raw type ends in a JsonIOException that names the type, and so does a first argument
        // that is not a plain Class, such as a wildcard or a type variable.
        if (currentType instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) currentType).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
            throw new JsonIOException(StringBuilders.start("Invalid EnumSet type: ").append(this.type.toString()).toString());
        }
        throw new JsonIOException(StringBuilders.start("Invalid EnumSet type: ").append(this.type.toString()).toString());
    }
}
