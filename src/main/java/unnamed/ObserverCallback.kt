package unnamed

import androidx.lifecycle.Observer
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment

/** Shows the measured RAM use (percent) in the dashboard's pulsing card. */
class ObserverCallback(private val fragment: HomeFragment) : Observer<TimingSnapshot> {
    override fun onChanged(value: TimingSnapshot) {
        (fragment.binding as FragmentHomeBinding?)?.percentText?.text =
            fragment.getString(R.string.start_device_percent, value.errorCount)
    }
}
