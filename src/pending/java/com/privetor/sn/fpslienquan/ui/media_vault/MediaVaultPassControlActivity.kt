package com.privetor.sn.fpslienquan.ui.media_vault

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.privetor.sn.fpslienquan.R

import unnamed.BaseActivity
import unnamed.PassCodeTextWatcher
import unnamed.PassControlBinding
import unnamed.Settings
import unnamed.VaultConfig

/**
 * Shows the stored lock mode as one of three radio buttons and fills the password field with the
 * stored password.
 */
class MediaVaultPassControlActivity : BaseActivity<PassControlBinding>() {
    var vaultConfig: VaultConfig

    /**
     * Creates the shared Settings if needed, so vaultConfig is set before initView runs.
     */
    init {
        if (Settings.instance == null) {
            Settings.instance = Settings()
        }
        val settings = Settings.instance!!
        vaultConfig = settings.getAppLock()
    }

    override fun initView(savedInstanceState: Bundle?) {
        refreshSelection()

        // A click re-reads the stored config and checks the button for the saved mode.
        binding?.radioTwo?.setOnClickListener {
            refreshSelection()
        }

        binding?.radioThree?.setOnClickListener {
            refreshSelection()
        }

        binding?.radioOne?.setOnClickListener {
            refreshSelection()
        }


        binding?.passwordInput?.addTextChangedListener(PassCodeTextWatcher(this))
    }

    fun refreshSelection() {
        // Re-read the stored lock settings each time the screen is refreshed
        if (Settings.instance == null) {
            Settings.instance = Settings()
        }
        val settings = Settings.instance!!
        vaultConfig = settings.getAppLock()
        val lockMethod = vaultConfig.mode

        // A mode outside 1 to 3 leaves every radio button as it was.
        when (lockMethod) {
            1 -> {
                binding?.radioOne?.isChecked = true
            }

            2 -> {
                binding?.radioTwo?.isChecked = true
            }

            3 -> {
                binding?.radioThree?.isChecked = true

            }
        }
        // setText fires the text watcher added in initView on each later refresh, including every
        // onResume.
        binding?.passwordInput?.setText(vaultConfig.password)
    }

    override fun getLayoutId(): Int {
        return R.layout.ap
    }


    override fun onResume() {
        super.onResume()
        refreshSelection()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MediaVaultPassControlActivity::class.java))
        }
    }
}
