/*
 * A BaseAnimationLayout subclass with four icon fields and a static initializer that runs once,
 * when the class is first initialized.
 */
package com.privetor.sn.fpslienquan.features.deep_sleep.batterymonitor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import unnamed.BaseAnimationLayout;
import unnamed.CompatDelegate;
import unnamed.CompatFlags;
import unnamed.ReferenceSet;

public class PowerBoostAppAnimation extends BaseAnimationLayout {
    public ImageView firstIcon, secondIcon, thirdIcon, fourthIcon;

    static {
        // touches the delegate registry and switches the compat flag on
        ReferenceSet<WeakReference<CompatDelegate>> activeDelegates = CompatDelegate.activeDelegates;
        // Set once per class initialization, before the first constructor of this class runs.
        CompatFlags.vectorEnabled = true;
    }

    public PowerBoostAppAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
