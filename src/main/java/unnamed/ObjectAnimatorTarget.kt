package unnamed

import android.animation.ObjectAnimator
import android.view.View

/** The views one set animates, with one float animator per view and property. */
class ObjectAnimatorTarget(val animatorSet: AnimatorSet2, private val views: Array<View?>) {
    val animators = ArrayList<ObjectAnimator>()

    fun property(name: String, vararg values: Float): ObjectAnimatorTarget {
        for (view in views) {
            if (view != null) animators.add(ObjectAnimator.ofFloat(view, name, *values))
        }
        return this
    }
}
