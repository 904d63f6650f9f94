/*
 * Wraps a single Boolean, Number or String, and every constructor rejects null. It converts the
 * value to a string, a boolean or a Number, and compares values by content. Integral numbers
 * compare and hash by their long value, other numbers by their double value, and anything else by
 * the wrapped object's own equals and hashCode.
 */
package unnamed;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;
import java.util.Objects;

public final class sq0 extends pq0 {
    public final Object ooooooo;

    public sq0(Boolean bool) {
        Objects.requireNonNull(bool);
        this.ooooooo = bool;
    }

    // True when the value is a whole-number type.
    public static boolean ooOoooo(sq0 primitive) {
        Object obj = primitive.ooooooo;
        if (!(obj instanceof Number)) {
            return false;
        }
        Number number = (Number) obj;
        // Float, Double and any other Number types count as non-integral here.
        if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
            return true;
        }
        return false;
    }

    public String OOooooo() {
        Object obj = this.ooooooo;
        if (obj instanceof Number) {
            return oOooooo().toString();
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj).toString();
        }
        return (String) obj;
    }

    public boolean Ooooooo() {
        Object obj = this.ooooooo;
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        // Numbers and strings go through Boolean.parseBoolean, which accepts only "true" in any
        // case, so "TRUE" gives true while "yes" or the number 1 give false.
        return Boolean.parseBoolean(OOooooo());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || sq0.class != obj.getClass()) {
            return false;
        }
        sq0 other = (sq0) obj;
        Object ownValue = this.ooooooo;
        if (ownValue == null) {
            if (other.ooooooo == null) {
                return true;
            }
            return false;
        } else if (ooOoooo(this) && ooOoooo(other)) {
            // Integer 5 and Long 5 are equal here, and BigInteger values are compared through
            // longValue as well.
            if (oOooooo().longValue() == other.oOooooo().longValue()) {
                return true;
            }
            return false;
        } else if (!(ownValue instanceof Number) || !(other.ooooooo instanceof Number)) {
            // A string never matches a number, so "2" and 2 are unequal.
            return ownValue.equals(other.ooooooo);
        } else {
            // Mixed numbers such as Integer 2 and Double 2.0 compare as doubles and are equal, and
            // two NaNs count as equal.
            double a = oOooooo().doubleValue();
            double b = other.oOooooo().doubleValue();
            if (a == b || (Double.isNaN(a) && Double.isNaN(b))) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        long bits;
        if (this.ooooooo == null) {
            return 31;
        }
        if (ooOoooo(this)) {
            bits = oOooooo().longValue();
        } else {
            Object obj = this.ooooooo;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            bits = Double.doubleToLongBits(oOooooo().doubleValue());
        }
        // Folds 64 bits into 32 by XOR of the high and low halves, so Long 5 hashes to 5.
        return (int) ((bits >>> 32) ^ bits);
    }

    public Number oOooooo() {
        Object obj = this.ooooooo;
        // A string value becomes a LazilyParsedNumber, and a Boolean value fails the cast with
        // ClassCastException.
        return obj instanceof String ? new LazilyParsedNumber((String) obj) : (Number) obj;
    }

    public sq0(Number number) {
        Objects.requireNonNull(number);
        this.ooooooo = number;
    }

    public sq0(String string) {
        Objects.requireNonNull(string);
        this.ooooooo = string;
    }
}
