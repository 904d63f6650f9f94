/*
 * Shows three tabs of app lists (installed, system and APK) in a view pager, and keeps the list of
 * selected apps for the visible tab. Each fragment sends its adapter back through onValue, which
 * updates selectedApps and the header checkbox, but only when the adapter belongs to
 * currentAppsType. Uninstalls run one at a time. uninstallNext opens the system delete screen for
 * the first app in pendingUninstall and records its package name, and the package receiver calls
 * uninstallNext again once that package is removed. When the queue is empty, the result screen
 * opens with the selection count and this activity finishes.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.AppsType
import com.privetor.sn.fpslienquan.ui.result.ResultActivity
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.ActionRouter
import unnamed.AppInfo2
import unnamed.AppManagerBinding
import unnamed.AppsPageCallback
import unnamed.AppsPagerAdapter
import unnamed.BaseActivity
import unnamed.ClickHandler
import unnamed.ClickHandler2
import unnamed.FileAdapter
import unnamed.LoadingDialog
import unnamed.StateObserver
import unnamed.TabTitleStrategy
import unnamed.ValueCallback

class AppManagerActivity: BaseActivity<AppManagerBinding>(), ValueCallback<FileAdapter> {

    var pagerAdapter: AppsPagerAdapter? = null

    var progressDialog: LoadingDialog? = null

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.a4
    }

    val viewModel: AppManagerViewModel by viewModels()

    /**
     * Starts as INSTALL to match the first tab added. Selection updates from any other tab type
     * are ignored in onValue.
     */
    var currentAppsType: AppsType = AppsType.INSTALL

    var selectedApps: List<AppInfo2> = emptyList()

    lateinit var checkedAnimation: Animation

    lateinit var uncheckedAnimation: Animation

    /**
     * Queue consumed from the front by uninstallNext; each entry's url is used as the package
     * name.
     */
    var pendingUninstall: MutableList<AppInfo2> = mutableListOf()

    /**
     * Package whose removal is awaited. It is cleared before advancing, so a repeated removal
     * broadcast for it does not start a second uninstall.
     */
    private var requestedPackage: String? = null

    override fun initView(savedInstanceState: Bundle?) {

        uncheckedAnimation = AnimationUtils.loadAnimation(this, R.anim.al)

        checkedAnimation = AnimationUtils.loadAnimation(this, R.anim.ad)

        val adapter = AppsPagerAdapter(this)
        pagerAdapter = adapter

        // fragmentList and titleList are appended in step, so index i of each list belongs to the
        // same tab, in the order INSTALL, SYSTEM, APK.
        adapter.fragmentList.add(AppManagerFragment.newInstance(AppsType.INSTALL, this))
        adapter.titleList.add(getString(R.string.av))

        pagerAdapter?.let {
            it.fragmentList.add(AppManagerFragment.newInstance(AppsType.SYSTEM, this))
            it.titleList.add(getString(R.string.aw))
        }

        pagerAdapter?.let {
            it.fragmentList.add(AppManagerFragment.newInstance(AppsType.APK, this))
            it.titleList.add(getString(R.string.au))
        }

        binding?.viewPager?.adapter = pagerAdapter

        // The !! operators throw if the binding or either view is missing.
        TabLayoutMediator(
                binding?.tabLayout!!,
                binding?.viewPager!!,
                TabTitleStrategy(this)).attach()

        // Backup/delete progress, their end, and any error, all shown through the progress dialog.
        viewModel.backupDone.observe(this, StateObserver(this, 0))

        viewModel.progress.observe(this, ActionRouter(this, 8))

        viewModel.errorMessage.observe(this, TabTitleStrategy(this))

        viewModel.deleteDone.observe(this, StateObserver(this, 1))

        binding?.checkBox?.setOnClickListener(AppManagerClickListener(this, 0))

        binding?.headerContainer?.setOnClickListener(ClickHandler2(this, 1))

        binding?.viewPager?.registerOnPageChangeCallback(AppsPageCallback(this))

        binding?.bottomAction?.setOnClickListener(ClickHandler(this, 3))

        binding?.selectAllButton?.setOnClickListener(AppManagerClickListener(this, 1))

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)

        // Package broadcasts carry a package: data URI, so a filter with no data scheme would
        // match none of them.
        filter.addDataScheme("package")

        registerReceiver(packageReceiver, filter)
    }

    override fun onValue(data: FileAdapter) {
        val fileAdapter = data as FileAdapter
        if (fileAdapter.appsType == currentAppsType){

            selectedApps = fileAdapter.selectedItems

            // Every update from the visible tab resets the checkbox to unselected. The checkbox is
            // hidden while nothing is selected.
            binding?.checkBox?.isSelected = false

            if (fileAdapter.selectedItems.isEmpty()) {
                binding?.checkBox?.visibility = View.GONE
            } else {
                binding?.checkBox?.visibility = View.VISIBLE
            }

        }
        
    }


    fun startBackup(btn: View){

        showProgressDialog()

        viewModel.backupFile(selectedApps, this)

    }

    /**
     * For INSTALL and SYSTEM, the top selection view and the bottom action follow the checkbox
     * state, while APK only relabels the bottom label. SYSTEM returns early, so only INSTALL and
     * APK reach the select-all and bottom-label updates.
     */
    fun updateButtons(){

        if (currentAppsType != AppsType.APK){
            updateSelectionView(binding?.selectionTop)
            updateSelectionView(binding?.bottomAction)
        }else{
            binding?.bottomLabel?.text = getString(R.string.ay)
        }

        if (currentAppsType == AppsType.SYSTEM) return

        updateSelectionView(binding?.selectAllButton)
        updateSelectionView(binding?.bottomLabel)

    }

    /**
     * Visibility and animation both depend on checkbox.isSelected: selected shows the view and
     * plays checkedAnimation, otherwise the view is hidden and uncheckedAnimation plays. A null
     * view is skipped.
     */
    fun updateSelectionView(v: View?){

        if (v != null) {
            v.visibility = if (binding?.checkBox?.isSelected == true) View.VISIBLE else View.GONE
        }

        if (v != null) {
            v.startAnimation(if (binding?.checkBox?.isSelected == true) checkedAnimation else uncheckedAnimation)
        }

    }

    val packageReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            try{

                if (TextUtils.isEmpty(intent.action)) return

                when(intent.action!!){

                    Intent.ACTION_PACKAGE_ADDED -> {
                        // nothing to do when a package is added
                    }

                    Intent.ACTION_PACKAGE_REMOVED -> {
                        // schemeSpecificPart of a package: URI is the package name. Removal of any
                        // package other than the one requested is ignored.
                        if (requestedPackage != null && intent.data?.schemeSpecificPart == requestedPackage) {
                            requestedPackage = null
                            uninstallNext()
                        }
                    }

                }

            }catch (ex: Exception){
                ex.printStackTrace()
            }
        }

    }

    // Uninstalls the next queued app, or shows the result once the queue is empty.
    fun uninstallNext(){
        if (pendingUninstall.isEmpty()) {

            // The title is the size of selectedApps, not a count of apps actually removed: with 3
            // selected it is "3", even if the user cancels some prompts.
            val title = selectedApps.size.toString()
            val content = getString(R.string.b3)

            val intent = Intent(this@AppManagerActivity, ResultActivity::class.java)
            intent.putExtra("title_result", title)
            intent.putExtra("content_result", content)

            this@AppManagerActivity.startActivity(intent)

            this@AppManagerActivity.finish()

            return

        } else{

            // The package name is recorded before the delete screen starts, so the receiver can
            // match it. The entry is dropped from the queue afterwards.
            requestedPackage = pendingUninstall[0].url
            var intent = Intent(Intent.ACTION_DELETE, Uri.fromParts("package", pendingUninstall[0].url, null))

            startActivity(intent)

            pendingUninstall.removeAt(0)

        }
    }

    override fun onDestroy() {
        try{
            // Unregistering throws if the receiver was never registered, for example when initView
            // failed before registerReceiver. The catch keeps onDestroy running through to
            // super.onDestroy.
            unregisterReceiver(packageReceiver)
        }catch (ex: Exception){
            ex.printStackTrace()
        }
        super.onDestroy()
    }

    fun showProgressDialog(){
        progressDialog = LoadingDialog(this)
        // The message string is formatted with 0 as its starting value. The dialog cannot be
        // cancelled, so the user cannot dismiss it while the backup runs.
        progressDialog?.setMessage(getString(R.string.l_, 0))
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }
}
