package unnamed

import android.graphics.RectF
import android.graphics.drawable.Drawable

sealed interface ShapeSpec {
    object NoneShape : ShapeSpec

    /**
     * A DrawableShape is one that's specified by a [drawable].
     */
    data class DrawableShape(val drawable: Drawable, val tint: Boolean) : ShapeSpec {
        /**The height to width ratio of the [drawable]'s intrinsic size; 1 if both are unknown, 0 if only one is*/
        val aspectRatio: Float = when {
            // Drawable reports -1 for an unknown intrinsic size. Example: a height of 200 and a
            // width of 100 give a ratio of 2.0.
            drawable.intrinsicHeight == -1 && drawable.intrinsicWidth == -1 -> 1f
            drawable.intrinsicHeight == -1 || drawable.intrinsicWidth == -1 -> 0f
            else -> (drawable.intrinsicHeight / drawable.intrinsicWidth.toFloat())
        }
    }

    class ConstantShape : ShapeSpec

    object EmptyShape : ShapeSpec {
        val ZERO_BOUNDS: RectF = RectF()
    }
}
