package unnamed;

import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapHandlerActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** Counts the finished process task on the handler screen, which waits for both of its tasks. */
public class MapProcessObserver implements CompletableObserver {
    public final MapHandlerPresenter presenter;

    public MapProcessObserver(MapHandlerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposable.add(d);
    }

    @Override
    public void onComplete() {
        ((LienQuanModMapHandlerActivity) presenter.view).loadState++;
    }

    @Override
    public void onError(Throwable e) {
        ((LienQuanModMapHandlerActivity) presenter.view).loadState++;
    }
}
