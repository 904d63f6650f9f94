package unnamed;

import java.util.List;

/** Presenter of the old auto RAM boost screen. */
public interface BoostPresenter {
    /** The running apps arrived, split into those never boosted and the others. */
    void onAppsLoaded(List<PackageItem> noBoostApps, List<PackageItem> otherApps);
}
