package unnamed;

import java.util.List;

/** Delivers the loaded news to the see-more page; a failure is shown by the page. */
public class NewsObserver extends VideosObserver {
    public NewsObserver(SeeMorePresenterImpl presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(List<LqContent> items) {
        presenter.viewModel().news.setValue(items);
    }
}
