package com.privetor.sn.fpslienquan.ui.hibernate

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.AppsType
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerViewModel
import unnamed.AppItemListener
import unnamed.BaseActivity
import unnamed.FileAdapter
import unnamed.HibernateBinding

/**
 * Shows the installed apps from AppManagerViewModel and keeps the empty view in step with the
 * adapter's selection.
 */
class HibernateActivity : BaseActivity<HibernateBinding>() {

    private var adapter: FileAdapter? = null
    private val viewModel : AppManagerViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.ag

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter is assigned below, so any emission that arrives while it is still null is
        // skipped by the safe calls.
        viewModel.appsLiveData.observe(this) {
            adapter?.refreshData(it)
            adapter?.notifyDataSetChanged()
            updateEmptyView(this)
        }
        adapter = FileAdapter(this)
        adapter?.appsType = AppsType.INSTALL
        binding?.recyclerView?.adapter = adapter
        // Load apps from ViewModel
        viewModel.loadApps(this)
        adapter?.itemListener = AppItemListener(this)
        // A tap re-checks the selection, so the view hides itself once nothing is selected.
        binding?.emptyView?.setOnClickListener{
            updateEmptyView(this)
        }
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
