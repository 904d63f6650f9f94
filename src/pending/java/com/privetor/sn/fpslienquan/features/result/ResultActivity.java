/*
 * Shows a result screen whose title and body come from the launching Intent, inside a
 * collapsing-toolbar layout that also holds a recommendation view. setupContent fills the texts,
 * then starts a Completable built from ContentSource. The work runs on the IO scheduler and its
 * callbacks arrive on the main thread. The subscription handle is kept in disposable so that
 * onDestroy can cancel it.
 */
package com.privetor.sn.fpslienquan.features.result;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.view.ViewRecommend;
import com.privetor.sn.fpslienquan.view.ViewToolbar;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.reactivex.internal.operators.completable.CompletableCreate;

import unnamed.AndroidSchedulers;
import unnamed.BaseActivity;
import unnamed.ContentSource;
import unnamed.Disposable2;
import unnamed.IoScheduler;
import unnamed.ResultBinding;
import unnamed.ResultObserver;

public class ResultActivity extends BaseActivity {
    /**
     * Set in onSubscribe, so it stays null until the Completable is subscribed, which is why
     * onDestroy checks it.
     */
    public Disposable2 disposable;

    /**
     * The expanded title colour is ARGB 0,0,0,0, which is fully transparent, so the toolbar title
     * cannot be seen while the bar is expanded.
     */
    @Override
    public void setupContent(Bundle savedInstanceState) {
        ((ResultBinding) binding).collapsingToolbar.setExpandedTitleColor(Color.argb(0, 0, 0, 0));
        // getStringExtra returns null when an extra is absent, so a launch without these keys
        // leaves the text views empty.
        String title = getIntent().getStringExtra("title_result");
        String content = getIntent().getStringExtra("content_result");
        ((ResultBinding) binding).tvTitle.setText(title);
        ((ResultBinding) binding).tvContent.setText(content);
        ContentSource source = new ContentSource(this);
        // subscribeOn puts ContentSource's work on the IO scheduler, and observeOn delivers the
        // callbacks on the main thread.
        new CompletableCreate(source).subscribeOn(IoScheduler.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onSubscribe(Disposable2 disposable2) {
                // Keeping the handle lets onDestroy dispose the work if the activity is destroyed
                // before it completes.
                ResultActivity.this.disposable = disposable2;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

        });
    }

    @Override
    public Object createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.as, null, false);
        int i = R.id.ctl_toolbar;
        CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(i);
        if (collapsingToolbarLayout != null) {
            i = R.id.ctv_recommend;
            ViewRecommend viewRecommend = rootView.findViewById(i);
            if (viewRecommend != null) {
                i = R.id.toolbar;
                ViewToolbar viewToolbar = rootView.findViewById(i);
                if (viewToolbar != null) {
                    i = R.id.tv_content;
                    TextView textView = rootView.findViewById(i);
                    if (textView != null) {
                        i = R.id.tv_title;
                        TextView textView2 = rootView.findViewById(i);
                        if (textView2 != null) {
                            return new ResultBinding((CoordinatorLayout) rootView, collapsingToolbarLayout, viewRecommend,
                                    viewToolbar, textView, textView2);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops further callbacks into the destroyed activity. A
        // null value means no subscription was made.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public int getFlags() {
        return 0;
    }
}
