package unnamed

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerActivity
import com.privetor.sn.fpslienquan.ui.result.ResultActivity

/** The app manager's pages (installed, system, APK files) and their tab titles. */
class AppsPagerAdapter(activity: AppManagerActivity) : FragmentStateAdapter(activity) {
    val fragmentList = mutableListOf<Fragment>()
    val titleList = mutableListOf<String>()

    override fun getItemCount() = fragmentList.size

    override fun createFragment(position: Int) = fragmentList[position]
}

/** Names each tab after its page; as an observer it reports a failed backup or delete. */
class TabTitleStrategy(val activity: AppManagerActivity) : TabLayoutMediator.TabConfigurationStrategy, Observer<String?> {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = activity.pagerAdapter?.titleList?.get(position)
    }

    override fun onChanged(value: String?) {
        activity.progressDialog?.dismiss()
        Toast.makeText(activity, value ?: activity.getString(R.string.clean_failed), Toast.LENGTH_SHORT).show()
    }
}

/**
 * End of the app manager's file work: kind 0 (backup) says where the copies went; any other kind
 * (APK files deleted) shows the result screen.
 */
class StateObserver(val activity: AppManagerActivity, val kind: Int) : Observer<Unit?> {
    override fun onChanged(value: Unit?) {
        activity.progressDialog?.dismiss()
        if (kind == 0) {
            Toast.makeText(activity, R.string.clean_backup_done, Toast.LENGTH_LONG).show()
        } else {
            val intent = Intent(activity, ResultActivity::class.java)
            intent.putExtra("title_result", activity.selectedApps.size.toString())
            intent.putExtra("content_result", activity.getString(R.string.clean_deleted))
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
