package unnamed;

/** Marker argument of the graph's component constructors; the graph always passes null. */
public final class ComponentBuilder {
    private ComponentBuilder() {
    }
}
