package unnamed;

import com.privetor.sn.fpslienquan.features.lienquan.seemore.SeeMoreLienQuanActivity;

/** Hands the loaded videos and news to the page's view model, and failures to the page. */
public class SeeMorePresenterImpl implements SeeMorePresenter {
    public final SeeMoreView view;

    public SeeMorePresenterImpl(SeeMoreView view) {
        this.view = view;
    }

    public SeeMoreViewModel viewModel() {
        return ((SeeMoreLienQuanActivity) view).viewModel;
    }
}
