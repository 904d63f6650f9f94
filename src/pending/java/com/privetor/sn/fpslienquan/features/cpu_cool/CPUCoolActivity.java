/*
 * Runs a CPU cooling task. initViews creates the presenter and starts a CPUCoolCompletable whose
 * completion reaches the presenter through CPUCoolObserver. For non-premium users with a network
 * connection, it also loads an interstitial ad. createBinding inflates layout ad and checks four
 * child views, onDestroy marks the presenter destroyed and calls ooOoooo on its disposables, and
 * navigateToResult opens ResultActivity and closes this screen.
 */
package com.privetor.sn.fpslienquan.features.cpu_cool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.result.ResultActivity;
import com.privetor.sn.fpslienquan.view.ViewToolbar;

import io.reactivex.internal.operators.completable.CompletableCreate;

import unnamed.d76;
import unnamed.NetworkUtils;
import unnamed.InterstitialAdHelper;
import unnamed.CPUCoolCompletable;
import unnamed.CPUCoolObserver;
import unnamed.CPUCoolPresenter;
import unnamed.CPUCoolPresenterImpl;
import unnamed.CPUCoolView;
import unnamed.CPUCoolAdListener;
import unnamed.ActivityCpuCoolBinding;
import unnamed.AppConfig;
import unnamed.w56;
import unnamed.BaseActivity;

public class CPUCoolActivity extends BaseActivity implements CPUCoolView {
    public static final int DEFAULT_INDEX;

    public CPUCoolPresenter presenter;
    public InterstitialAdHelper interstitialAd;
    public boolean paused;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        presenter = new CPUCoolPresenterImpl(this);
        // Run the cooling task off the main thread and report back to the presenter
        CPUCoolPresenterImpl presenterImpl = (CPUCoolPresenterImpl) presenter;
        CPUCoolCompletable coolTask = new CPUCoolCompletable(presenterImpl, this);
        // A Completable emits no value, only completion or an error, so the observer gets the
        // outcome of the task rather than data.
        new CompletableCreate(coolTask).OOooooo(d76.ooooooo_4).ooooooo(w56.ooooooo())
                .Ooooooo(new CPUCoolObserver(presenterImpl));
        // Unlike the battery and RAM screens, no stored preference is checked here: any
        // non-premium user who is connected gets an ad load.
        if (!AppConfig.getInstance().isPremium() && NetworkUtils.isConnected(this)) {
            InterstitialAdHelper.getInstance(AppConfig.getInstance().getInterstitialId())
                    .adListener = new CPUCoolAdListener(this);
            interstitialAd = InterstitialAdHelper.getInstance(AppConfig.getInstance().getInterstitialId());
            interstitialAd.loadAd(this);
        }
    }

    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.ad, null, false);
        // missingId is set before each lookup. For example, if tv_stt is absent, the first three
        // checks pass and the exception names tv_stt.
        int missingId = R.id.pb_loading;
        LottieAnimationView pbLoading = (LottieAnimationView) view.findViewById(R.id.pb_loading);
        if (pbLoading != null) {
            missingId = R.id.toolbar;
            ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.tv_percent;
                TextView tvPercent = (TextView) view.findViewById(R.id.tv_percent);
                if (tvPercent != null) {
                    missingId = R.id.tv_stt;
                    TextView tvStt = (TextView) view.findViewById(R.id.tv_stt);
                    if (tvStt != null) {
                        return new ActivityCpuCoolBinding((ConstraintLayout) view, pbLoading, toolbar, tvPercent,
                                tvStt);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        CPUCoolPresenter currentPresenter = presenter;
        // presenter is null when onDestroy runs before initViews has assigned it.
        if (currentPresenter != null) {
            CPUCoolPresenterImpl presenterImpl = (CPUCoolPresenterImpl) currentPresenter;
            presenterImpl.destroyed = true;
            presenterImpl.disposables.ooOoooo();
        }
        super.onDestroy();
    }

    /**
     * The extras title_result and content_result carry the strings dn and ef to ResultActivity.
     */
    public final void navigateToResult() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("title_result", getString(R.string.dn));
        intent.putExtra("content_result", getString(R.string.ef));
        startActivity(intent);
        // finish() removes this screen from the back stack, so leaving the result page does not
        // return here.
        finish();
    }
}
