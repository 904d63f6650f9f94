/*
 * Paints a row of coloured bands across the seek bar's track, then lets the standard seek bar draw
 * on top of them. Each entry in segments takes a share of the view width given by its percent.
 * Bands are laid left to right in list order, and the last one is stretched to the right edge.
 * With an empty list, nothing at all is drawn.
 */
package com.privetor.sn.fpslienquan.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import unnamed.Segment

class CustomSeekBarView(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    var segments: List<Segment> = emptyList()

    @SuppressLint("DrawAllocation", "ResourceType")
    override fun onDraw(canvas: Canvas) {
        if (segments.isEmpty())
            return
        val seek = this

        val width = seek.width
        val height = seek.height
        val offSet = seek.thumbOffset

        var totalWidth = 0

        val tol = segments.size
        if (tol > 0) {
            var index = 0
            do {
                val segment = segments[index]

                val paint = Paint()
                paint.color = ContextCompat.getColor(context, segment.colorRes)

                // Example: a width of 400 with percents 25 and 75 gives bands 0 to 100 and 100 to
                // 400; if the percents sum below 100, the last band still ends at 400.
                var next = (segment.percent * width / 100).toInt() + totalWidth
                // The last segment always reaches the full width
                if (index == segments.size - 1 && next != width)
                    next = width
                val rect = Rect()
                rect.set(totalWidth, offSet / 2, next, height - offSet / 2)

                canvas.drawRect(rect, paint)
                totalWidth = next
                index++
            } while (index < tol)
        }
        super.onDraw(canvas)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
