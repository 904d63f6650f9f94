package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator

/**
 * View animations built per target and started together: duration, repeat count and repeat mode
 * apply to every animator of every target.
 */
class AnimatorSet2 {
    val targets = ArrayList<ObjectAnimatorTarget>()
    var duration = 3000L
    var repeatCount = 0
    var repeatMode = ValueAnimator.RESTART

    fun start() {
        val animators = ArrayList<Animator>()
        for (target in targets) {
            for (animator in target.animators) {
                animator.repeatCount = repeatCount
                animator.repeatMode = repeatMode
                animators.add(animator)
            }
        }
        val set = AnimatorSet()
        set.playTogether(animators)
        set.duration = duration
        set.start()
    }
}
