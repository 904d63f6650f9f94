package unnamed;

/** Screen side of the map-mod handler (LienQuanModMapHandlerActivity). */
public interface MapHandlerView {
}
