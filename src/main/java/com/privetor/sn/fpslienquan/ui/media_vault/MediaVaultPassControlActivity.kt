package com.privetor.sn.fpslienquan.ui.media_vault

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.privetor.sn.fpslienquan.R

import unnamed.ActivityMediaVaultPassControllerBinding
import unnamed.AppLock
import unnamed.BaseActivity
import unnamed.ClickDispatcher
import unnamed.ClickHandler
import unnamed.ClickHandler2
import unnamed.KvStore
import unnamed.PassCodeTextWatcher

/**
 * Shows the stored lock mode as one of three radio buttons and fills the password field with the
 * stored password.
 */
class MediaVaultPassControlActivity : BaseActivity<ActivityMediaVaultPassControllerBinding>() {
    var vaultConfig: AppLock

    /**
     * Creates the shared KvStore if needed, so vaultConfig is set before initView runs.
     */
    init {
        vaultConfig = KvStore.getInstance().getAppLock()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        refreshSelection()

        // One stores the password kind at once; two (PIN) and three (pattern) open the lock
        // screen to set the new code. onResume re-reads the stored config and checks the button
        // for the saved mode.
        binding?.radioTwo?.setOnClickListener(ClickHandler2(this, 13))

        binding?.radioThree?.setOnClickListener(ClickHandler(this, 15))

        binding?.radioOne?.setOnClickListener(ClickDispatcher(this, 5))


        binding?.passwordInput?.addTextChangedListener(PassCodeTextWatcher(this))
    }

    fun refreshSelection() {
        // Re-read the stored lock settings each time the screen is refreshed
        vaultConfig = KvStore.getInstance().getAppLock()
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
