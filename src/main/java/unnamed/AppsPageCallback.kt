/*
 * Keeps the app manager's currentAppsType in step with the pager, hiding the install icon, system
 * icon and apk group on each page selection.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.privetor.sn.fpslienquan.model.enums.AppsType
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerActivity

class AppsPageCallback(val activity: AppManagerActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val binding = activity.binding
        binding?.installIcon?.isSelected = false
        binding?.installIcon?.isVisible = false
        binding?.systemIcon?.isVisible = false
        binding?.apkGroup?.isVisible = false
        // Pages 0, 1 and 2 map to INSTALL, SYSTEM and APK; any other position leaves
        // currentAppsType as it was.
        when (position) {
            0 -> {
                activity.currentAppsType = AppsType.INSTALL
            }
            1 -> {
                activity.currentAppsType = AppsType.SYSTEM
            }
            2 -> {
                activity.currentAppsType = AppsType.APK
            }
        }
    }
}
