/*
 * Shows the boost screen for one game, which arrives as JSON in the intent. The boost runs as an
 * RxJava Completable built from MultiStepCallback, and its completion goes to a BoostObserver that
 * holds the view model's repository. While the boost runs, the screen shows the game icon with
 * Glide, starts a status animation, schedules DelayedTask for three seconds later and requests a
 * banner ad.
 */
package com.privetor.sn.fpslienquan.ui.game_booster

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ads.BannerAds
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import com.privetor.sn.fpslienquan.service.BoostObserver
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.schedulers.Schedulers
import unnamed.ActivityGameBoosterBoostBinding
import unnamed.BaseActivity
import unnamed.MultiStepCallback
import unnamed.ClickHandler
import unnamed.DelayedTask
import unnamed.GameBoosterRunnable
import unnamed.Item
import unnamed.KvStore

class GameBoosterBoostActivity : BaseActivity<ActivityGameBoosterBoostBinding>() {

    var initialized: Boolean = false

    /**
     * lateinit: initView assigns it from the intent, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gameBooster: Item

    private val viewModelLazy = viewModels<GameBoosterViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.ad
    }

    override fun initView(savedInstanceState: Bundle?) {
        val sdk =Build.VERSION.SDK_INT
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.dt));
        val view = window.decorView
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions clear all UI
        // visibility flags instead.
        if (sdk >= Build.VERSION_CODES.M) {
            // Dark status bar icons
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.peekDecorView().systemUiVisibility = 0
        }
        // Gson decodes the extra_data string into an Item. The icon then comes from the installed
        // package, and getApplicationIcon throws NameNotFoundException if that package is absent.
        gameBooster = Gson().fromJson(intent.getStringExtra("extra_data"), Item::class.java)
        gameBooster.icon = packageManager.getApplicationIcon(gameBooster.packageName ?: "")
        val viewModel = viewModelLazy.value
        val repository = viewModel.repository
        // Boost runs on the io scheduler, the result is delivered on the main thread
        val boost = CompletableCreate(MultiStepCallback(this, gameBooster, 1)).subscribeOn(Schedulers.io())
        CompletableObserveOn(boost, AndroidSchedulers.mainThread()).subscribe(BoostObserver(repository))
        Glide.with(this)
            .load(gameBooster.icon)
            .into(binding?.boostIcon!!)
        // Posts DelayedTask to the main thread, to run 3000 ms from now.
        Handler(Looper.getMainLooper()).postDelayed(DelayedTask(this, 0), 3000L)
        // The status line steps through the game name, the boost message and a pulse meanwhile.
        Handler(Looper.getMainLooper()).post(GameBoosterRunnable(this, AnimationUtils.loadAnimation(this, R.anim.gb_pulse), 0))

        binding?.boostIcon?.setOnClickListener(ClickHandler(this, 8))

        // Creates the shared KvStore on first use so that appConfig can be read below.
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        // The ad unit depends on whether admobConfig is null, and the callback stores the view it
        // receives in bannerLayout.
        BannerAds.requestAdsBanner(
            this, binding?.bannerContainer,
            if (KvStore.instance!!.appConfig.admobConfig == null) "ca-app-pub-0000000000000000/0000000000"
            else "ca-app-pub-0000000000000000/1111111111"
        ) { bannerLayout = it }
    }
}
