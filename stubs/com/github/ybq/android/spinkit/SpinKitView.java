// Stand-in for Android-SpinKit's SpinKitView (the library isn't served by a reachable registry):
// a plain indeterminate ProgressBar, which is all the old version's layouts use it for.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
