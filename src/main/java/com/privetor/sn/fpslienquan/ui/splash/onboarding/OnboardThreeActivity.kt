/*
 * Shows two counts from a TimingSnapshot passed as JSON in the "extra_data" extra. The continue
 * button stays disabled until two checks pass: storage access and the GET_USAGE_STATS app op. If
 * both hold when the screen opens, setupViews enables continue at once. Otherwise the screen
 * reacts to results that come back later. Storage results arrive under request 117, either through
 * onActivityResult on Android R and above or through onRequestPermissionsResult. Both paths lead
 * to checkUsageAccess, which opens the usage-access settings under request 102 or enables
 * continue.
 */
package com.privetor.sn.fpslienquan.ui.splash.onboarding

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.widget.Toast

import com.privetor.sn.fpslienquan.R

import androidx.core.content.ContextCompat
import com.google.gson.Gson
import unnamed.ActivityOnboardThreeBinding
import unnamed.BaseActivity
import unnamed.ClickDispatcher
import unnamed.ClickHandler
import unnamed.RefreshTask
import unnamed.TimingSnapshot

class OnboardThreeActivity : BaseActivity<ActivityOnboardThreeBinding>() {

    /**
     * Gson returns null for a null or empty extra, which leaves this field null.
     */
    private var data: TimingSnapshot? = null

    override fun initViews(savedInstanceState: Bundle?) {
        data = Gson().fromJson(
            intent.getStringExtra("extra_data"), TimingSnapshot::class.java
        )
        // Without a snapshot there is nothing to display, so the screen closes before it touches
        // the binding.
        if (data == null) {
            finish()
            return
        }

        binding?.tvFirstValue?.text = data!!.retryCount.toString()
        binding?.tvSecondValue?.text = data!!.errorCount.toString()

        // From Android R on, the storage check is all-files access. Below R, both the READ and the
        // WRITE runtime permissions must be granted.
        val hasScreenPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        // Enable the continue button only when usage access is already granted
        if (hasScreenPermission) {
            val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            // From Q on, unsafeCheckOpNoThrow is used, and older versions use checkOpNoThrow. Any
            // mode other than MODE_ALLOWED, such as MODE_DEFAULT or MODE_IGNORED, leaves the
            // button disabled.
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps.unsafeCheckOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), packageName)
            } else appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), packageName)
            if (mode == AppOpsManager.MODE_ALLOWED) {
                setupViews()
            }
        }

        // The layoutAllow listener is attached whether or not the permissions are already held.
        binding?.layoutAllow?.setOnClickListener(ClickDispatcher(this, 8))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Below R, this branch ignores request 117. Those results reach onRequestPermissionsResult
        // instead.
        if (requestCode == 117 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                checkUsageAccess()
            } else {
                Toast.makeText(
                    this,
                    "Allow permission for storage access!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // resultCode is not checked for 102. RefreshTask runs 500 ms after the return from
        // settings.
        if (requestCode == 102) {
            Handler(Looper.getMainLooper()).postDelayed(RefreshTask(this, 5), 500)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first grant result decides the outcome. An empty array does nothing and
            // shows no toast.
            117 -> if (grantResults.isNotEmpty()) if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkUsageAccess()
            } else Toast.makeText(
                this,
                "Allow permission for storage access!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Does nothing while binding is null. A repeat call sets the same state again and replaces the
     * click listener.
     */
    fun setupViews() {
        binding?.let {
            it.ivAllow?.isSelected = true
            it.tvContinue?.alpha = 1f
            it.tvContinue?.isEnabled = true
            it.tvContinue?.setOnClickListener(ClickHandler(this, 20))
        }
    }

    /**
     * Repeats the app-op check from initViews. When access is missing, the system usage-access
     * settings open and the result comes back as 102.
     */
    fun checkUsageAccess() {
        val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
        val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), packageName)
        } else appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), packageName)
        if (mode != AppOpsManager.MODE_ALLOWED) {
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            val bundle = Bundle()
            // The same package-name value goes both directly into the intent and inside the
            // show_fragment_args bundle under one key.
            val pkg = "$packageName/"
            bundle.putString(":settings:fragment_args_key", pkg)
            intent.putExtra(":settings:fragment_args_key", pkg)
            intent.putExtra(":settings:show_fragment_args", bundle)
            startActivityForResult(intent, 102)
        } else setupViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.au
    }
}
