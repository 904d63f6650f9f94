/*
 * Main game booster screen: it observes the view model's status and app config list, asks it to
 * fill in RAM and ping status, and loads installed apps. The load is repeated in onResume, so
 * games added on AddGameBoosterActivity show up when the user returns here.
 */
package com.privetor.sn.fpslienquan.ui.game_booster

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import unnamed.ActivityGameBoosterBinding
import unnamed.AppConfigObserver
import unnamed.BaseActivity
import unnamed.CallbackRouter
import unnamed.ClickHandler
import unnamed.ClickHandler2

class GameBoosterActivity : BaseActivity<ActivityGameBoosterBinding>() {

    private val viewModelLazy = viewModels<GameBoosterViewModel>()
    /**
     * The getter delegates to the lazy holder, so every call returns the same instance, created on
     * first access.
     */
    val viewModel get() = viewModelLazy.value

    override fun onResume() {
        super.onResume()
        viewModel.loadInstalledApps(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ac
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.toolbar?.setColorTitle(R.color.rq)
        binding?.toolbar?.setColorToolbar(R.color.ar)
        binding?.toolbar?.setTitle(R.string.it)

        // Both observers are bound to this activity's lifecycle and receive values only while it
        // is started.
        viewModel.status.observe(this, CallbackRouter(this, 10))
        viewModel.appConfigList.observe(this, AppConfigObserver(this))

        viewModel.setStatusRamAndPing(this)


        viewModel.loadInstalledApps(this)

        binding?.addButton?.setOnClickListener { startActivity(Intent(this, AddGameBoosterActivity::class.java)) }

        binding?.backButton?.setOnClickListener(ClickHandler2(this, 7))

        binding?.boostButton?.setOnClickListener(ClickHandler(this, 7))
    }
}
