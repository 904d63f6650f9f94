/*
 * Pairs a version number with an array of d90 entries. The array is stored as passed, so its
 * elements can still change.
 */
package unnamed;

public class ValueArray {
  public final int version;
  public final d90[] entries;

  @Deprecated
  public ValueArray(int version, d90[] entries) {
    this.version = version;
    this.entries = entries;
  }
}
