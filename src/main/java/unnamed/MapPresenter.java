package unnamed;

/** Presenter side of the map-mod handler screen (MapHandlerPresenter). */
public interface MapPresenter {
}
