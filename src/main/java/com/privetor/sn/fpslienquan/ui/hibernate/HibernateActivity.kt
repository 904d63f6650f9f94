package com.privetor.sn.fpslienquan.ui.hibernate

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.AppsType
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerViewModel
import unnamed.ActivityHibernateBinding
import unnamed.AppItemListener
import unnamed.BaseActivity
import unnamed.ClickHandler2
import unnamed.FileAdapter

/**
 * Shows the installed apps from AppManagerViewModel and keeps the empty view in step with the
 * adapter's selection.
 */
class HibernateActivity : BaseActivity<ActivityHibernateBinding>() {

    var adapter: FileAdapter? = null
    private val viewModel : AppManagerViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.ag

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter is assigned below, so any emission that arrives while it is still null is
        // skipped by the safe calls.
        viewModel.installApps.observe(this) {
            binding?.loading?.hide()
            adapter?.items = it
            adapter?.notifyDataSetChanged()
            updateEmptyView(this)
        }
        adapter = FileAdapter(this)
        adapter?.appsType = AppsType.INSTALL
        // Every tap picks or drops an app to hibernate.
        adapter?.selectionMode = true
        binding?.recyclerView?.adapter = adapter
        // Load apps from ViewModel
        viewModel.getAppInstall(this)
        adapter?.itemListener = AppItemListener(this)
        // The button (shown while apps are selected) hands them to the force-stop screen.
        binding?.emptyView?.setOnClickListener(ClickHandler2(this, 9))
    }

    companion object {

        // Shows the view only while the adapter has selected items
        fun updateEmptyView(activity: HibernateActivity){
            // A null adapter counts as no selection and hides the view.
            val selectedItems = activity.adapter?.selectedItems
            activity.binding?.emptyView?.visibility =
                if (selectedItems.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
