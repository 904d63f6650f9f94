package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple class for mapping types to provider instances of that type.
 */
public class TypedRegistry {
  /**
   * Pairs a class with a factory for that same type; T ties the two together at compile time.
   */
  public static final class TypedEntry<T> {
    public final Class<T> type;
    public final ProviderFactory<T> provider;

    public TypedEntry(Class<T> clazz, ProviderFactory<T> provider) {
      this.type = clazz;
      this.provider = provider;
    }
  }

  /**
   * A list, so the same type may be registered more than once, and insertion order is kept.
   */
  public final List<TypedEntry<?>> entries;

  public TypedRegistry() {
    entries = new ArrayList<>();
  }
}
