package com.privetor.sn.fpslienquan.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

/** What a [PatternLockView] reports while a pattern is drawn. */
interface PatternLockViewListener {
    fun onStarted()

    /** The cells joined so far, as indices 0..8 (row by row). */
    fun onProgress(value: ArrayList<Int>)

    /** The finished pattern: its cell indices joined, e.g. "0148". */
    fun onComplete(value: String)

    fun onCleared()
}

/**
 * 3 x 3 pattern pad: the finger joins cells; lifting it completes the pattern.
 */
class PatternLockView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val listeners = ArrayList<PatternLockViewListener>()
    private val pattern = ArrayList<Int>()
    private var touchX = 0f
    private var touchY = 0f
    private var drawing = false
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }

    private fun cellX(cell: Int) = width * (cell % 3 * 2 + 1) / 6f

    private fun cellY(cell: Int) = height * (cell / 3 * 2 + 1) / 6f

    private fun cellAt(x: Float, y: Float): Int {
        val radius = min(width, height) / 8f
        return (0 until 9).firstOrNull { hypot(x - cellX(it), y - cellY(it)) < radius } ?: -1
    }

    private fun addCell() {
        val cell = cellAt(touchX, touchY)
        if (cell >= 0 && cell !in pattern) {
            pattern.add(cell)
            listeners.forEach { it.onProgress(ArrayList(pattern)) }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchX = event.x
        touchY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
                drawing = true
                listeners.forEach { it.onStarted() }
                addCell()
            }
            MotionEvent.ACTION_MOVE -> if (drawing) addCell()
            MotionEvent.ACTION_UP -> if (drawing) {
                drawing = false
                if (pattern.isNotEmpty()) {
                    val value = pattern.joinToString("")
                    listeners.forEach { it.onComplete(value) }
                }
            }
            MotionEvent.ACTION_CANCEL -> reset()
        }
        invalidate()
        return true
    }

    /** Clears the drawn pattern so a new one can be entered. */
    fun reset() {
        pattern.clear()
        drawing = false
        listeners.forEach { it.onCleared() }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 1 until pattern.size) {
            canvas.drawLine(cellX(pattern[i - 1]), cellY(pattern[i - 1]), cellX(pattern[i]), cellY(pattern[i]), linePaint)
        }
        if (drawing && pattern.isNotEmpty()) {
            canvas.drawLine(cellX(pattern.last()), cellY(pattern.last()), touchX, touchY, linePaint)
        }
        val radius = min(width, height) / 24f
        for (cell in 0 until 9) {
            if (cell in pattern) {
                canvas.drawCircle(cellX(cell), cellY(cell), radius * 1.6f, activePaint)
            } else {
                canvas.drawCircle(cellX(cell), cellY(cell), radius, dotPaint)
            }
        }
    }
}
