package unnamed;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of old_activity_web_view (the policy page). */
public final class WebViewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;

    public WebViewBinding(LinearLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
