package unnamed;

import android.view.View;
import android.widget.Toast;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapActivity;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** Puts the loaded map mods into the list and hides the spinner; a failed load says so. */
public class MapLoadObserver implements SingleObserver<List<LqContent>> {
    public final LienQuanModMapActivity activity;

    public MapLoadObserver(LienQuanModMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(List<LqContent> maps) {
        ((ActivityLienQuanModMapBinding) activity.binding).loadingView.setVisibility(View.GONE);
        activity.mapAdapter.items = maps;
        activity.mapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        ((ActivityLienQuanModMapBinding) activity.binding).loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.old_load_error, Toast.LENGTH_SHORT).show();
    }
}
