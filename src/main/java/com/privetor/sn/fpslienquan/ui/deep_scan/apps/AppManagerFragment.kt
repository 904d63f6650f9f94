/*
 * Shows one list of apps or APK files, picked by the AppsType stored in the fragment arguments.
 * initView reads that type, builds a FileAdapter, subscribes to the three view-model lists and
 * starts the one load that matches the type. updateApps puts a list into the adapter, attaches an
 * item listener and binds the adapter to the RecyclerView. The listener hands the adapter to the
 * external callback when a row is inserted or removed. When a row changes, it either opens the
 * package installer for an APK or opens the system details page for an app. Create instances
 * through newInstance, so the arguments and callback are set before initView runs.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.AppsType
import java.io.File
import unnamed.ActionRouter
import unnamed.AppInfo2
import unnamed.BaseFragment
import unnamed.CallbackRouter
import unnamed.FileAdapter
import unnamed.FragmentAppManagerBinding
import unnamed.MessageListener
import unnamed.TaggedDispatcher
import unnamed.ValueCallback

class AppManagerFragment : BaseFragment<FragmentAppManagerBinding>() {

    private val viewModel: AppManagerViewModel by viewModels()

    /**
     * Receives the adapter on every onResume and on every row insert or removal; while it is null,
     * none of these reports happen.
     */
    var callback: ValueCallback<FileAdapter>? = null

    private var adapter: FileAdapter? = null

    /**
     * The default is replaced in initView by the type read from the arguments.
     */
    private var appsType: AppsType = AppsType.INSTALL

    override fun initView(savedInstanceState: Bundle?) {
        // The key must match the one newInstance writes with putSerializable.
        appsType = arguments?.getSerializable("extra_data") as AppsType

        // The adapter gets its type here, before any list can reach it.
        adapter = FileAdapter(requireContext())
        adapter!!.appsType = appsType

        // All three lists are observed with the fragment as lifecycle owner, even though only one
        // load is started below.
        viewModel.systemApps.observe(this, TaggedDispatcher(this, 7))
        viewModel.installApps.observe(this, CallbackRouter(this, 7))
        viewModel.apkFiles.observe(this, ActionRouter(this, 9))

        // Only one of the three loads runs for a given fragment.
        when (appsType) {
            AppsType.SYSTEM -> {
                viewModel.getAppSystem(requireContext())
            }
            AppsType.INSTALL -> {
                viewModel.getAppInstall(requireContext())
            }
            AppsType.APK -> {
                viewModel.getFileApk(requireContext())
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs each time the fragment resumes, so the callback is handed the adapter again after
        // the fragment was hidden or paused.
        if (adapter != null && callback != null) {
            callback!!.onValue(adapter!!)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.c7
    }

    fun updateApps(apps: List<AppInfo2>) {
        val binding = this.binding
        // The binding is nullable; when it is null, hiding the progress bar and binding the
        // RecyclerView below are both skipped.
        binding?.progressBar?.hide()

        adapter?.let {
            // Replaces the whole list and redraws every row, not just the changed ones.
            it.items = apps
            it.notifyDataSetChanged()
        }

        // Each call to updateApps installs a new listener in place of the previous one.
        adapter?.itemListener = object : MessageListener<AppInfo2>() {
            override fun onItemRemoved(data: AppInfo2, position: Int) {
                if (adapter != null && callback != null) {
                    callback!!.onValue(adapter!!)
                }
            }

            override fun onItemInserted(data: AppInfo2, position: Int) {
                if (adapter != null && callback != null) {
                    callback!!.onValue(adapter!!)
                }
            }

            override fun onItemChanged(data: AppInfo2) {
                // For APK rows, description holds the file path; for other rows, url holds the
                // package name.
                if (appsType == AppsType.APK) {
                    // Launch the package installer for the selected APK file
                    val context = requireContext()
                    val path = data.description.toString()
                    val intent = Intent("android.intent.action.VIEW")
                    val file = File(path)
                    intent.setDataAndType(
                        if (Build.VERSION.SDK_INT >= 24)
                            FileProvider.getUriForFile(context, "com.privetor.sn.fpslienquan.provider", file)
                        else
                            Uri.fromFile(file),
                        "application/vnd.android.package-archive"
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Lets the installer read the content URI granted above.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                        Log.e("TAG", "Error in opening the file!")
                    }
                } else {
                    // Open the system settings page of the selected app
                    val context = requireContext()
                    val packageName = data.url.toString()
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // For example, the package name com.example.app becomes
                    // package:com.example.app, which selects that app's settings page.
                    intent.data = Uri.parse("package:$packageName")
                    context.startActivity(intent)
                }
            }
        }

        // The adapter is attached after its items and listener are set.
        binding?.recyclerView?.adapter = adapter
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The type goes into the arguments Bundle, while the callback is only assigned to a plain
         * field.
         */
        fun newInstance(appsType: AppsType, callback: ValueCallback<FileAdapter>): AppManagerFragment {
            val fragment = AppManagerFragment()
            val bundle = Bundle()
            bundle.putSerializable("extra_data", appsType)
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }
}
