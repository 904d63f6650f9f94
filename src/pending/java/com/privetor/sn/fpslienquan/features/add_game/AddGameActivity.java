/*
 * Shows a screen that loads the installed apps into a list so that they can be added as games.
 * createBinding inflates the layout, binds the included toolbar and throws naming the first
 * missing view. initView creates the presenter and an empty adapter, then runs the installed apps
 * through AppInfoMapper in a ListObservable chain whose results go to AppLoadCallback, together
 * with the configured games and a shared result list. onDestroy ends that work through the
 * presenter's disposable before the activity is destroyed.
 */
package com.privetor.sn.fpslienquan.features.add_game;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddAppClickListener;
import unnamed.AddGameBinding;
import unnamed.AddGamePresenter;
import unnamed.AddGamePresenterImpl;
import unnamed.AddGameView;
import unnamed.AppConfig;
import unnamed.AppInfoMapper;
import unnamed.AppListAdapter;
import unnamed.AppLoadCallback;
import unnamed.BaseActivity;
import unnamed.GameItem;
import unnamed.ListObservable;
import unnamed.MemoryUtils;
import unnamed.ToolbarActionClickListener;
import unnamed.ToolbarBinding;
import unnamed.d76;
import unnamed.w56;
import unnamed.y56;

public class AddGameActivity extends BaseActivity implements AddGameView {

    /**
     * Created in initView; it is cast to AddGamePresenterImpl there and in onDestroy, so another
     * implementation would fail those casts.
     */
    public AddGamePresenter presenter;
    /**
     * Starts empty; the app list view is bound to it before any loading begins.
     */
    public AppListAdapter adapter;

    @Override
    public Object createBinding() {
        View view = getLayoutInflater().inflate(R.layout.a5, null, false);
        // id tracks the view being looked up, so the exception reports the first one found
        // missing.
        int id = R.id.cl_toolbar;
        ConstraintLayout clToolbar = (ConstraintLayout) view.findViewById(R.id.cl_toolbar);
        if (clToolbar != null) {
            id = R.id.il_toolbar;
            View ilToolbar = view.findViewById(R.id.il_toolbar);
            if (ilToolbar != null) {
                // The included toolbar view is wrapped with ToolbarBinding before the remaining
                // lookups run.
                ToolbarBinding toolbar = ToolbarBinding.bind(ilToolbar);
                id = R.id.pb_loading;
                ProgressBar pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
                if (pbLoading != null) {
                    id = R.id.rv_app;
                    RecyclerView rvApp = (RecyclerView) view.findViewById(R.id.rv_app);
                    if (rvApp != null) {
                        id = R.id.tv_add_app;
                        TextView tvAddApp = (TextView) view.findViewById(R.id.tv_add_app);
                        if (tvAddApp != null) {
                            return new AddGameBinding((ConstraintLayout) view, clToolbar, toolbar, pbLoading, rvApp, tvAddApp);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.presenter = new AddGamePresenterImpl(this);
        this.adapter = new AppListAdapter(this, new ArrayList<>());
        AddGameBinding binding = (AddGameBinding) this.binding;
        binding.toolbar.actionButton.setOnClickListener(new ToolbarActionClickListener(this));
        binding.toolbar.titleView.setText(R.string.b2);
        binding.appList.setAdapter(adapter);
        AddGamePresenterImpl presenterImpl = (AddGamePresenterImpl) this.presenter;
        // The configured games list is passed to the callback alongside the mapped apps.
        List<GameItem> games = AppConfig.getInstance().getGames();
        ArrayList result = new ArrayList<>();
        List installedApps = MemoryUtils.getInstalledApps(this);
        PackageManager packageManager = getPackageManager();
        // The package manager is captured here and handed to AppInfoMapper, so the mapping does
        // not call back into the activity for it.
        new ListObservable<>(installedApps).map(new AppInfoMapper(packageManager)).subscribeOn(d76.ooooooo_4)
                .observeOn(w56.ooooooo()).subscribe(new AppLoadCallback(presenterImpl, games, result));
        binding.addAppButton.setOnClickListener(new AddAppClickListener(this));
    }

    @Override
    public void onDestroy() {
        // The presenter is null if initView never ran, and the disposable may be null, so both are
        // checked before ooOoooo is called.
        if (presenter != null) {
            y56 disposable = ((AddGamePresenterImpl) presenter).disposable;
            if (disposable != null) {
                disposable.ooOoooo();
            }
        }
        super.onDestroy();
    }
}
