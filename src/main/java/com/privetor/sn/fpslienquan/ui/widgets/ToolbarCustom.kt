/*
 * Wraps an inflated toolbar layout in a FrameLayout and exposes setters for its title text and
 * colours. Tapping the navigation icon asks the hosting AppCompatActivity to go back; in any other
 * context the tap does nothing.
 */
package com.privetor.sn.fpslienquan.ui.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import unnamed.ViewToolbarBinding

class ToolbarCustom(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var binding: ViewToolbarBinding

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewToolbarBinding.inflate(layoutInflater)
        addView(binding.root)
        binding.navIcon.setOnClickListener {
            (context as? AppCompatActivity)?.onBackPressed()
        }
    }

    /**
     * colorId is a colour resource id; the SRC_IN filter recolours the icon's drawn pixels to that
     * colour while keeping its shape, so the icon and the title text match.
     */
    fun setColorTitle(colorId: Int) {
        binding.navIcon.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN)
        binding.title.setTextColor(ContextCompat.getColor(context, colorId))
    }

    fun setColorToolbar(colorId: Int) {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, colorId))
    }

    fun setTitle(title: String) {
        binding.title.text  = title
    }

    fun setTitle(titleId: Int) {
        binding.title.text  = context.getString(titleId)
    }

    companion object {
        val defaultValue = 0
    }


}
