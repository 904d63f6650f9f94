package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.features.disturb.ListDisturbActivity;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Collects the installed apps, checks the ones saved as blocked, then shows the list. */
public class DisturbAppsObserver implements Observer<AppItem> {
    public final ListDisturbActivity activity;
    public final List<AppItem> selected;
    public final List<AppItem> loaded;

    public DisturbAppsObserver(ListDisturbActivity activity, List<AppItem> selected, List<AppItem> loaded) {
        this.activity = activity;
        this.selected = selected;
        this.loaded = loaded;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposable.add(d);
    }

    @Override
    public void onNext(AppItem item) {
        for (AppItem saved : selected) {
            item.checked |= saved.packageName.equals(item.packageName);
        }
        loaded.add(item);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onComplete();
    }

    @Override
    public void onComplete() {
        activity.appItems.addAll(loaded);
        activity.adapter.notifyDataSetChanged();
        ((ActivityListDisturbBinding) activity.binding).pbLoading.setVisibility(View.GONE);
    }
}
