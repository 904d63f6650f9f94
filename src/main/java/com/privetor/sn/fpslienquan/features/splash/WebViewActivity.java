/*
 * Shows the bundled policy page in a WebView. createBinding binds the single web view,
 * setupContent configures it and loads the local HTML asset, and onBackPressed steps back through
 * the page history before leaving the screen.
 */
package com.privetor.sn.fpslienquan.features.splash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.privetor.sn.fpslienquan.R;

import com.privetor.sn.fpslienquan.features.BaseActivity;
import unnamed.WebViewBinding;

public class WebViewActivity extends BaseActivity {
    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void setupContent(Bundle savedInstanceState) {
        ((WebViewBinding) binding).webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ((WebViewBinding) binding).webView.setWebViewClient(new WebViewClient());
        ((WebViewBinding) binding).webView.getSettings().setJavaScriptEnabled(true);
        ((WebViewBinding) binding).webView.loadUrl(String.format("file:///android_asset/%s.html", "policy"));
    }

    @Override
    public Object createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.old_activity_web_view, null, false);
        int i = R.id.web_view;
        WebView webView = rootView.findViewById(i);
        if (webView != null) {
            return new WebViewBinding((LinearLayout) rootView, webView);
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBackPressed() {
        // Back falls through to the normal activity behaviour only when the WebView has no earlier
        // page.
        if (((WebViewBinding) binding).webView.canGoBack()) {
            ((WebViewBinding) binding).webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getFlags() {
        return 0;
    }
}
