package com.privetor.sn.fpslienquan.ui.game_booster

import android.os.Bundle
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import unnamed.AppConfigObserver
import unnamed.BaseGameActivity
import unnamed.CallbackRouter
import unnamed.ClickHandler
import unnamed.ClickHandler2
import unnamed.GameBoosterBinding

class GameBoosterActivity : BaseGameActivity() {

    private val viewModelLazy = viewModels<GameBoosterViewModel>()
    val viewModel get() = viewModelLazy.value

    /**
     * Reloads on every return to the screen so apps installed or removed meanwhile appear; on
     * first launch this follows the load in initView.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadInstalledApps(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.ac
    }

    override fun initView(savedInstanceState: Bundle?) {
        (binding as GameBoosterBinding?)?.toolbar?.setColorTitle(R.color.rq)
        (binding as GameBoosterBinding?)?.toolbar?.setColorToolbar(R.color.ar)
        (binding as GameBoosterBinding?)?.toolbar?.setTitle(R.string.it)

        // Both observers are attached before the calls below start producing values.
        viewModel.status.observe(this, CallbackRouter(this, 10))
        viewModel.appConfigList.observe(this, AppConfigObserver(this))

        viewModel.setStatusRamAndPing(this)


        viewModel.loadInstalledApps(this)

        (binding as GameBoosterBinding?)?.backButton?.setOnClickListener(ClickHandler2(this, 7))

        (binding as GameBoosterBinding?)?.boostButton?.setOnClickListener(ClickHandler(this, 7))
    }
}
