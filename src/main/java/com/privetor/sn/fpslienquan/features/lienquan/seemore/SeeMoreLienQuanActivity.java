/*
 * Shows two tabs, videos first and news second, in a ViewPager linked to a TabLayout. setupContent
 * creates the presenter and a ViewModel scoped to this activity, then fills the pager adapter's
 * fragments and titles lists in step, so each index holds a matching fragment and title.
 * bindObservers subscribes observers that wrap the presenter to the video and news streams from
 * MemoryUtils. showError reports load failures with a toast. createBinding inflates the layout and
 * requires all six of its views, throwing with the name of the first one missing.
 */
package com.privetor.sn.fpslienquan.features.lienquan.seemore;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import unnamed.ActivitySeeMoreLienQuanBinding;
import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.MemoryUtils;
import unnamed.NewsListFragment;
import unnamed.NewsObserver;
import unnamed.SeeMorePagerAdapter;
import unnamed.SeeMorePresenter;
import unnamed.SeeMorePresenterImpl;
import unnamed.SeeMoreView;
import unnamed.SeeMoreViewModel;
import unnamed.VideoListFragment;
import unnamed.VideosObserver;

public class SeeMoreLienQuanActivity extends BaseActivity implements SeeMoreView {

    public SeeMorePresenter presenter;
    public SeeMoreViewModel viewModel;

    @Override
    public void setupContent(Bundle savedInstanceState) {
        presenter = new SeeMorePresenterImpl(this);
        viewModel = new ViewModelProvider(this).get(SeeMoreViewModel.class);

        SeeMorePagerAdapter adapter = new SeeMorePagerAdapter(getSupportFragmentManager(), 0);
        VideoListFragment videoFragment = new VideoListFragment();
        NewsListFragment newsFragment = new NewsListFragment();
        String videoTitle = getString(R.string.old_tab_videos);
        // Each fragment is added right before its title, which keeps both lists the same length
        // and aligned: index 0 is videos and index 1 is news.
        adapter.fragments.add(videoFragment);
        adapter.titles.add(videoTitle);
        String newsTitle = getString(R.string.old_tab_news);
        adapter.fragments.add(newsFragment);
        adapter.titles.add(newsTitle);

        ((ActivitySeeMoreLienQuanBinding) binding).viewPager.setAdapter(adapter);
        ActivitySeeMoreLienQuanBinding seeMoreBinding = (ActivitySeeMoreLienQuanBinding) binding;
        // This runs after setAdapter, so the pager already holds both pages when the tabs are
        // built from it.
        seeMoreBinding.tabLayout.setupWithViewPager(seeMoreBinding.viewPager);
    }

    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.old_activity_see_more_lq, null, false);
        // Tracks which view is looked up so a missing one can be reported by name
        int missingId = R.id.ctl_toolbar;
        // missingId moves forward after each view is found. If tv_title is absent, for example,
        // ctl_toolbar, tab_layout, toolbar and tv_content have already been found and the message
        // names tv_title.
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) view.findViewById(R.id.ctl_toolbar);
        if (collapsingToolbar != null) {
            missingId = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
            if (tabLayout != null) {
                missingId = R.id.toolbar;
                ViewToolbar toolbar = (ViewToolbar) view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    missingId = R.id.tv_content;
                    TextView contentText = (TextView) view.findViewById(R.id.tv_content);
                    if (contentText != null) {
                        missingId = R.id.tv_title;
                        TextView titleText = (TextView) view.findViewById(R.id.tv_title);
                        if (titleText != null) {
                            missingId = R.id.view_pager;
                            ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
                            if (viewPager != null) {
                                return new ActivitySeeMoreLienQuanBinding((CoordinatorLayout) view, collapsingToolbar, tabLayout, toolbar, contentText, titleText, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when one of the six lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindObservers() {
        // If this runs before setupContent has set the presenter, nothing is subscribed, and
        // nothing here retries later.
        if (presenter != null) {
            SeeMorePresenterImpl videosPresenter = (SeeMorePresenterImpl) presenter;
            // The videos observer and the news observer both wrap the same presenter instance,
            // cast once for each.
            MemoryUtils.getInstance().getVideos().subscribe(new VideosObserver(videosPresenter));
            SeeMorePresenterImpl newsPresenter = (SeeMorePresenterImpl) presenter;
            MemoryUtils.getInstance().getNews().subscribe(new NewsObserver(newsPresenter));
        }
    }

    @Override
    public void showError() {
        // A short toast is the only error feedback; the pages themselves are left as they are.
        Toast.makeText(this, R.string.old_load_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getFlags() {
        return 0;
    }
}
