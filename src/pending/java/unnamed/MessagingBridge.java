/*
 * Exposes data.token to page JavaScript through a method that returns it only once; every later
 * call returns an empty string.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class MessagingBridge
{
    public Symbol data;

    public MessagingBridge(Symbol data)
    {
        this.data = data;
    }

    public boolean tokenIssued = false;

    @JavascriptInterface
    public final String getTokenForMessaging()
    {
        if (tokenIssued)
            return "";
        tokenIssued = true;
        return data.token;
    }

}
