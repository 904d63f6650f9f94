package com.privetor.sn.fpslienquan.features;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the old version's screens (Java features/). A screen returns its view binding from
 * createBinding() or inflateBinding(), or names a layout with getLayoutId(); the base shows it and
 * then runs the screen's set-up hooks, each of which a screen overrides as it needs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Object binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else {
            binding = createBinding();
            setContentView(((ViewBinding) binding).getRoot());
        }
        setupContent(savedInstanceState);
        initViews(savedInstanceState);
        initView(savedInstanceState);
        initData(savedInstanceState);
        setupListeners(savedInstanceState);
        bindObservers();
    }

    public Object createBinding() {
        return inflateBinding();
    }

    public Object inflateBinding() {
        return null;
    }

    public int getLayoutId() {
        return 0;
    }

    public int getFlags() {
        return 0;
    }

    public int getContainerId() {
        return 0;
    }

    public int getTitleRes() {
        return 0;
    }

    public int getMenuResId() {
        return 0;
    }

    public void setupContent(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void setupListeners(Bundle savedInstanceState) {
    }

    public void bindObservers() {
    }

    public void showError() {
    }
}
