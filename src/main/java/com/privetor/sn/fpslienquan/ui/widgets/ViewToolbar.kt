/*
 * A Toolbar that styles itself at construction with a fixed navigation icon, elevation, background
 * colour, title appearance and title colour from app resources, and sends navigation clicks to the
 * hosting AppCompatActivity's back handling.
 */
package com.privetor.sn.fpslienquan.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.privetor.sn.fpslienquan.R

class ViewToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    init {
        setNavigationIcon(R.drawable.c3)
        elevation = 10f
        setBackgroundColor(ContextCompat.getColor(context, R.color.rq))
        // Removes the start gap between the navigation icon and the title.
        setContentInsetStartWithNavigation(0)
        setTitleTextAppearance(context, R.style.a2p)
        setTitleTextColor(ContextCompat.getColor(context, R.color.am))
        setNavigationOnClickListener { view ->
            (context as? AppCompatActivity)?.onBackPressed()
        }
    }

    companion object {
        val defaultValue = 0
    }
}
