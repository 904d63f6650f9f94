package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/** Tab of the see-more page listing its news; a tap opens the article. */
public class NewsListFragment extends VideoListFragment {
    @Override
    public LiveData<List<LqContent>> items(SeeMoreViewModel viewModel) {
        return viewModel.news;
    }
}
