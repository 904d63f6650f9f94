/*
 * Lists installed apps so the user can add games to the booster: it subscribes ActionRouter to the
 * view model's installedApps LiveData, starts the load, and routes add-button clicks to
 * ClickHandler2.
 */
package com.privetor.sn.fpslienquan.ui.game_booster

import android.os.Bundle
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import unnamed.ActionRouter
import unnamed.ActivityAddGameBoosterBinding
import unnamed.BaseActivity
import unnamed.ClickHandler2
import unnamed.FeatureAdapter

class AddGameBoosterActivity : BaseActivity<ActivityAddGameBoosterBinding>() {

    var adapter: FeatureAdapter? = null
    /**
     * viewModels() scopes the view model to this activity, so it is created on first access and
     * survives configuration changes.
     */
    private val viewModelLazy = viewModels<GameBoosterViewModel>()

    override fun getLayoutId(): Int = R.layout.a3

    override fun initView(savedInstanceState: Bundle?) {

        binding?.toolbar?.setTitle(R.string.a3)

        viewModelLazy.value.installedApps.observe(this, ActionRouter(this, 11))
        // Loads the installed apps in the background and publishes them on the main thread
        viewModelLazy.value.getListAppInstall(this)
        binding?.addButton?.setOnClickListener(ClickHandler2(this, 6))
    }
}
