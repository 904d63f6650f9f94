package unnamed

import androidx.lifecycle.Observer

/**
 * Keeps the RAM optimizer's process list observed for as long as its activity lives; the
 * fragments read the value themselves, so each change needs no work here.
 */
object ProcessObserver : Observer<List<AppInfo2>> {
    override fun onChanged(value: List<AppInfo2>) {
    }
}
