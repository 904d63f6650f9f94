package unnamed;

import io.reactivex.disposables.CompositeDisposable;

/** Holds the handler screen and the subscriptions of its two tasks (disposed with the screen). */
public class MapHandlerPresenter implements MapPresenter {
    public final MapHandlerView view;
    public final CompositeDisposable disposable = new CompositeDisposable();

    public MapHandlerPresenter(MapHandlerView view) {
        this.view = view;
    }
}
