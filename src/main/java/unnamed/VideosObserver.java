package unnamed;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** Delivers the loaded videos to the see-more page; a failure is shown by the page. */
public class VideosObserver implements SingleObserver<List<LqContent>> {
    public final SeeMorePresenterImpl presenter;

    public VideosObserver(SeeMorePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<LqContent> items) {
        presenter.viewModel().videos.setValue(items);
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError();
    }
}
