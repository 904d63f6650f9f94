/*
 * Relays the outcome of a Completable to the presenter's activity. The subscription is added to
 * the owner's shared disposables. Completion moves the activity on with advanceWithSecondary, and
 * any error moves it on with advanceWithPrimary.
 */
package unnamed;

import com.privetor.sn.fpslienquan.ui.lq.LienQuan60FpsActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class FpsActivityObserver implements CompletableObserver {

    public final LienQuanPresenterImpl owner;

    public FpsActivityObserver(LienQuanPresenterImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        owner.disposables.add(disposable);
    }

    @Override
    public void onComplete() {
        // Does nothing once the screen is destroyed.
        if (owner.getListener() == null) return;
        LienQuan60FpsActivity activity = owner.getListener();
        activity.advanceWithSecondary();
    }

    @Override
    public void onError(Throwable e) {
        // The error itself is dropped: a failure only chooses the other way forward.
        if (owner.getListener() == null) return;
        LienQuan60FpsActivity activity = owner.getListener();
        activity.advanceWithPrimary();
    }
}
