/*
 * Hosts three bottom-navigation tabs, each a fragment created once in initView and swapped into
 * the container on selection. Startup also runs AppManagerRepository work on an IO thread, makes
 * sure the KvStore singleton exists and loads a banner ad. A successful result for request code
 * 101 persists write access to the returned Uri and opens BoostCleanActivity.
 */
package com.privetor.sn.fpslienquan.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ads.BannerAds
import com.privetor.sn.fpslienquan.repository.AppManagerRepository
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanActivity
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.schedulers.Schedulers
import unnamed.ActivityHomeBinding
import unnamed.BaseActivity
import unnamed.IapFragment
import unnamed.ObserverAdapter
import unnamed.OnboardingFragment
import unnamed.KvStore

class HomeActivity : BaseActivity<ActivityHomeBinding>() {
    private var homeFragment: HomeFragment? = null
    private var toolFragment: OnboardingFragment? = null
    private var thirdFragment: IapFragment? = null

    val viewModel: HomeViewModel by viewModels()

    override fun getLayoutResId(): Int = R.layout.ai

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancels and results without data are left to the base class.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            // The Uri must be present or the !! throws.
            contentResolver.takePersistableUriPermission(
                uri!!,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivity(Intent(this, BoostCleanActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val homeRepository = viewModel.homeRepository
        // Runs on Schedulers.io, and the outcome is delivered on the main thread to an
        // ObserverAdapter built from homeRepository.
        CompletableCreate(AppManagerRepository<Any>(this, 3))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ObserverAdapter(homeRepository))
        setContainer(R.id.frm_home)
        // All three fragments exist before the delayed post or the listener can read them, so
        // their !! uses hold.
        homeFragment = HomeFragment().apply {
            arguments = Bundle()
        }
        toolFragment = OnboardingFragment().apply {
            arguments = Bundle()
        }
        thirdFragment = IapFragment().apply {
            arguments = Bundle()
        }
        // The first tab is shown after 200 ms rather than through the listener; an exception is
        // printed, not rethrown.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                replaceFragment(toolFragment!!)
            }catch (e:Exception){
                e.printStackTrace()
            }

        }, 200)
        // The listener is attached after this line, so this selection does not fire it.
        binding?.bottomNav?.selectedItemId = R.id.home_menu_home
        binding?.bottomNav?.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.home_menu_home -> {
                    replaceFragment(toolFragment!!)
                }

                R.id.home_menu_setting -> {
                    replaceFragment(homeFragment!!)
                }

                R.id.home_menu_third -> {
                    replaceFragment(thirdFragment!!)
                }
            }
            // Returning true keeps the tapped item highlighted; an id with no branch leaves the
            // current fragment in place.
            true
        }
        // Creates the singleton on first use so the appConfig read below never hits null.
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        KvStore.instance!!.appConfig
        // The callback stores the loaded banner view in bannerLayout.
        BannerAds.requestAdsBanner(
            this, binding?.adContainer, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        ) { bannerLayout -> this.bannerLayout = bannerLayout }

    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }
    }
}
