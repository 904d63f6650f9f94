/*
 * Plays a two-phase boost animation over four image views found under a root view. The first phase
 * slides the left and right images in from opposite sides while fading them in. The second phase
 * spins one image and makes both side images pulse without end. startAnimation must be given a
 * root that holds the four ids, and each call looks the views up again and builds new animators.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewbinding.ViewBindings;

import com.privetor.sn.fpslienquan.R;

import unnamed.BaseAnimation;

public class PowerBoostAppAnimation extends BaseAnimation {
    /**
     * Filled only by startAnimation, so these stay null until the first call.
     */
    public ImageView iconView;
    public ImageView rotateView;
    public ImageView translateLeftView;
    public ImageView translateRightView;

    static {
        // Switches on vector drawables from resources for AppCompat views
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public PowerBoostAppAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startAnimation(View root) {
        iconView = (ImageView) ViewBindings.findChildViewById(root, R.id.icon);
        rotateView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_outter_rotate);
        translateLeftView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_outter_translate_left);
        translateRightView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_outter_translate_right);

        // Slides start 500 px off to each side and end at their laid-out position; for example,
        // the left image moves from -500 to 0.
        ObjectAnimator translateLeft = ObjectAnimator.ofFloat(translateLeftView, RelativeLayout.TRANSLATION_X, -500, 0);
        ObjectAnimator translateRight = ObjectAnimator.ofFloat(translateRightView, RelativeLayout.TRANSLATION_X, 500, 0);
        // Three alpha keyframes make the fade pass 0.5 at the midpoint of the run.
        ObjectAnimator fadeInRight = ObjectAnimator.ofFloat(translateRightView, RelativeLayout.ALPHA, 0, 0.5f, 1);
        ObjectAnimator fadeInLeft = ObjectAnimator.ofFloat(translateLeftView, RelativeLayout.ALPHA, 0, 0.5f, 1);
        // Despite its name, this animator rotates the view a full turn; the linear interpolator
        // keeps the speed even, so each loop joins the next without a visible pause.
        ObjectAnimator scaleView = ObjectAnimator.ofFloat(rotateView, RelativeLayout.ROTATION, 0, 360);
        scaleView.setInterpolator(new LinearInterpolator());
        scaleView.setRepeatCount(ObjectAnimator.INFINITE);
        ObjectAnimator flickerLeft = ObjectAnimator.ofFloat(translateLeftView, RelativeLayout.ALPHA, 1, 0);
        flickerLeft.setInterpolator(new LinearInterpolator());
        flickerLeft.setRepeatCount(ObjectAnimator.INFINITE);
        // REVERSE plays the fade as 1→0, then 0→1, and so on, which produces the blinking.
        flickerLeft.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator flickerRight = ObjectAnimator.ofFloat(translateRightView, RelativeLayout.ALPHA, 1, 0);
        flickerRight.setInterpolator(new LinearInterpolator());
        flickerRight.setRepeatCount(ObjectAnimator.INFINITE);
        flickerRight.setRepeatMode(ObjectAnimator.REVERSE);

        AnimatorSet passToChildAnim = new AnimatorSet();
        // The set's duration overrides each child's duration, so all four intro animators run for
        // 1000 ms together.
        passToChildAnim.setDuration(1000);
        passToChildAnim.playTogether(fadeInLeft, fadeInRight, translateLeft, translateRight);

        AnimatorSet childAnime = new AnimatorSet();
        // Each flicker half and each rotation turn lasts 500 ms; these children repeat forever, so
        // this phase never ends.
        childAnime.setDuration(500);
        childAnime.playTogether(flickerLeft, flickerRight, scaleView);

        AnimatorSet set = new AnimatorSet();
        // The children run only after the 1000 ms intro finishes; because the second phase is
        // infinite, the outer set keeps running until it is cancelled elsewhere.
        set.playSequentially(passToChildAnim, childAnime);
        set.start();
    }
}
