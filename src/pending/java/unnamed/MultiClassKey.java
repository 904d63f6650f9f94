/*
 * Key made of up to three classes. first and second are compared directly and third is optional,
 * and hashCode uses the same fields so equal keys hash alike.
 */
package unnamed;

public class MultiClassKey {

  public Class<?> first;
  public Class<?> second;
  public Class<?> third;

  public MultiClassKey() {}

  public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || MultiClassKey.class != o.getClass()) {
      return false;
    }

    MultiClassKey that = (MultiClassKey) o;

    // first and second must be non-null, because equals and hashCode call methods on them
    // directly.
    if (!first.equals(that.first)) {
      return false;
    }
    if (!second.equals(that.second)) {
      return false;
    }
    if (!EqualityUtil.equalsOrBothNull(third, that.third)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = first.hashCode();
    result = 31 * result + second.hashCode();
    // A null third adds 0, so the hash is 31*(31*h(first)+h(second)).
    result = 31 * result + (third != null ? third.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only first and second are printed; third is left out.
    return StringBuilders.newBuilder("MultiClassKey{first=").append(first).append(", second=").append(second)
        .append('}').toString();
  }
}
