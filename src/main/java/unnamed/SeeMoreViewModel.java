package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/** The see-more page's lists, shared by its two tabs. */
public class SeeMoreViewModel extends ViewModel {
    public final MutableLiveData<List<LqContent>> videos = new MutableLiveData<>();
    public final MutableLiveData<List<LqContent>> news = new MutableLiveData<>();
}
