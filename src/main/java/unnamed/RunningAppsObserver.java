package unnamed;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Sorts the running apps into those on the saved never-boost list and the others. */
public class RunningAppsObserver implements Observer<AppItem> {
    public final BoostPresenterImpl presenter;
    public final List<PackageItem> noBoostItems;
    public final List<PackageItem> noBoostApps;
    public final List<PackageItem> otherApps;

    public RunningAppsObserver(BoostPresenterImpl presenter, List<PackageItem> noBoostItems,
            List<PackageItem> noBoostApps, List<PackageItem> otherApps) {
        this.presenter = presenter;
        this.noBoostItems = noBoostItems;
        this.noBoostApps = noBoostApps;
        this.otherApps = otherApps;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposables.add(d);
    }

    @Override
    public void onNext(AppItem item) {
        for (PackageItem saved : noBoostItems) {
            if (saved.packageName.equals(item.packageName)) {
                noBoostApps.add(item);
                return;
            }
        }
        otherApps.add(item);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onComplete();
    }

    @Override
    public void onComplete() {
        presenter.onAppsLoaded(noBoostApps, otherApps);
    }
}
