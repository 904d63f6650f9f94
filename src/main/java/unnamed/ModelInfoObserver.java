package unnamed;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapHandlerActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/** Sets the result texts of the map mod (applied, or not) and hands over to the screen's result step. */
public class ModelInfoObserver implements CompletableObserver {
    public final MapHandlerPresenter presenter;
    public final LienQuanModMapHandlerActivity activity;
    public final String content;

    public ModelInfoObserver(MapHandlerPresenter presenter, LienQuanModMapHandlerActivity activity, String content) {
        this.presenter = presenter;
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposable.add(d);
    }

    @Override
    public void onComplete() {
        finish(content);
    }

    @Override
    public void onError(Throwable e) {
        finish(activity.getString(R.string.old_mod_failed));
    }

    private void finish(String resultContent) {
        activity.resultTitle = activity.getIntent().getStringExtra("title_result");
        activity.resultContent = resultContent;
        activity.loadState++;
        activity.tryShowAdThenResult();
    }
}
