package unnamed

import android.view.View

// A toggle view shows its on state as "selected".
fun View.check() {
    isSelected = true
}

fun View.uncheck() {
    isSelected = false
}
