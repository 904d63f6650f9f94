/*
 * Applies the stored visibility to the view when the animation ends, whether it ran to completion
 * or was cancelled.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class VisibilityAnimatorListener( val view: View, val visibility:Int):AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.setVisibility(visibility)
    }
}
