package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.features.auto_boost_ram.AutoBoostRamActivity;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/** Fills the auto RAM boost screen's app list; its subscriptions end with the screen. */
public class BoostPresenterImpl implements BoostPresenter {
    public final BoostView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BoostPresenterImpl(BoostView view) {
        this.view = view;
    }

    @Override
    public void onAppsLoaded(List<PackageItem> noBoostApps, List<PackageItem> otherApps) {
        AutoBoostRamActivity activity = (AutoBoostRamActivity) view;
        activity.adapter.setApps(noBoostApps, otherApps);
        ((ActivityAutoBoostRamBinding) activity.binding).pbLoading.setVisibility(View.GONE);
    }
}
