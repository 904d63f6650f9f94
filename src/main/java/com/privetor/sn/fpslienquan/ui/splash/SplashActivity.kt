/*
 * Runs the splash screen: it applies remote-config defaults and starts a fetch, initialises
 * IronSource, and then either schedules navigation after a delay or hands off to the ad manager,
 * while three views animate in at staggered delays. The KvStore and RemoteConfigDefaults
 * singletons are created lazily with a null argument just before first use, which the later !!
 * dereferences rely on. startNextScreen is the single routing point: it reads a stored flag to
 * choose onboarding or home, then finishes the splash.
 */
package com.privetor.sn.fpslienquan.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AnimationUtils

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.home.HomeActivity
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardOneActivity
import com.ironsource.mediationsdk.IronSource

import unnamed.AdManager
import unnamed.BaseActivity
import unnamed.ConfigCompleteListener
import unnamed.KvStore
import unnamed.RemoteConfigDefaults
import unnamed.SplashAdListener
import unnamed.ActivitySplashBinding

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
        // The singleton is created only if no earlier screen has set it, so an existing instance
        // is reused as is.
        if (RemoteConfigDefaults.instance == null) {
            RemoteConfigDefaults.instance = RemoteConfigDefaults(null)
        }
        val remoteConfig = RemoteConfigDefaults.instance!!
        // onDone does nothing when invoked, so ConfigCompleteListener receives a no-op callback.
        val onDone = {}
        // When config is null, the safe calls skip the fetch. Any exception from applying defaults
        // or starting the fetch is printed and swallowed, so the ad and navigation steps below
        // still run.
        try {
            remoteConfig.applyDefaults()
            remoteConfig.config?.fetchAndActivate()?.addOnCompleteListener(ConfigCompleteListener(remoteConfig, onDone, 4))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        IronSource.init(this, if (KvStore.instance!!.appConfig.appKey == null) null else "")

        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        // VIP users see no ad and move on 2000 ms later on the main looper. Other users get a
        // SplashAdListener registered before loadAd, and this branch never calls startNextScreen
        // itself.
        if (KvStore.instance!!.isVipSubscribed()) {
            Handler(Looper.getMainLooper()).postDelayed({ startNextScreen(this) }, 2000)
        } else {
            AdManager.getInstance().listener = SplashAdListener(this)
            AdManager.getInstance().loadAd(this)
        }

        // Each loadAnimation call returns a new Animation, so the title and footer play separate
        // instances of the same resource. They start at 100, 500 and 700 ms.
        val animationTreeFrame = AnimationUtils.loadAnimation(this, R.anim.n)
        val animationTitle = AnimationUtils.loadAnimation(this, R.anim.o)
        val animationFooter = AnimationUtils.loadAnimation(this, R.anim.o)
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed runnables dereference binding with !!, so binding must still be set when
            // they run.
            binding!!.containerTreeFrame.startAnimation(
                animationTreeFrame
            )
        }, 100)
        Handler(Looper.getMainLooper()).postDelayed({
            binding!!.tvTitle.startAnimation(
                animationTitle
            )
        }, 500)
        Handler(Looper.getMainLooper()).postDelayed({
            binding!!.containerFooter.startAnimation(
                animationFooter
            )
        }, 700)
    }

    override fun getLayoutId(): Int {
        return R.layout.b5
    }

    companion object {
        @JvmStatic
        fun startNextScreen(activity: SplashActivity) {
            if (KvStore.instance == null) {
                KvStore.instance = KvStore(null)
            }
            // First launch goes through onboarding, later launches go straight home
            if (KvStore.instance!!.mmkv.decodeBool("is_first_open_new_new", true)) {
                activity.startActivity(Intent(activity, OnboardOneActivity::class.java))
                // Finishing removes the splash from the back stack, so Back does not return to it.
                activity.finish()
            } else {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
            }
        }
    }
}
