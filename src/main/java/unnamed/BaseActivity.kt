/*
 * Base screen that sets up data binding, connectivity tracking, IronSource lifecycle calls and
 * fragment swapping for its subclasses. onCreate inflates the layout named by the layout hooks,
 * runs both set-up hooks, snapshots network state and registers an InternetReceiver, and onDestroy
 * releases the binding, the banner and that receiver. countClickAndShowAd counts clicks in KvStore
 * and, once the stored limit is reached, shows a LoadingDialog while AdManager loads or shows an
 * interstitial, then completes the caller's listener when the ad path ends. setContainer must run
 * before replaceFragment does anything.
 */
package unnamed

import android.content.IntentFilter
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.receiver.InternetReceiver
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout

abstract class BaseActivity<T : ViewBinding?> :
    BaseActivityLike() {

    @JvmField
    var binding: T? = null

    /**
     * Seeded once in onCreate from OverlayHolder.
     */
    var isOnline: Boolean = false

    /**
     * Created on first use by countClickAndShowAd and reused afterwards; postUiUpdate dismisses
     * it.
     */
    var loadingDialog: LoadingDialog? = null

    var internetReceiver: InternetReceiver? = null
    var bannerLayout: IronSourceBannerLayout? = null
    /**
     * Overwritten by each countClickAndShowAd call.
     */
    var listener: OnCompleteListener2? = null

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast is unchecked, so T must match the binding generated for getLayoutId's layout,
        // or the error surfaces only where binding is used.
        @Suppress("UNCHECKED_CAST")
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as T
        // initView runs before initViews, and both run after the binding exists.
        initView(savedInstanceState)
        initViews(savedInstanceState)
        val isNetworkAvailable = OverlayHolder(this).isNetworkAvailable()
        isOnline = isNetworkAvailable
        val internetIntentFilter = IntentFilter()
        internetIntentFilter.addAction("android.net.wifi.STATE_CHANGE")
        internetIntentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
        internetIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        val internetReceiver2 = InternetReceiver()
        registerReceiver(internetReceiver2, internetIntentFilter)
        this.internetReceiver = internetReceiver2
        internetReceiver2.listener = ReceiverStateListener(this)
    }

    override fun onDestroy() {
        binding = null
        IronSource.destroyBanner(bannerLayout)
        if (internetReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it lets super.onDestroy still run.
            try {
                unregisterReceiver(this.internetReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onDestroy()
    }

    // The layout hook goes by several names in the screens; any one of them gives the layout.
    open fun getLayoutId(): Int = getLayoutResId()
    /**
     * If none of the three hooks is overridden, the chain ends at 0.
     */
    open fun getLayoutResId(): Int = layoutRes
    open val layoutRes: Int get() = 0

    // Set-up hook (the screens name it initView or initViews), called once the content view is set.
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initViews(savedInstanceState: Bundle?) {}

    // Counts the click and shows an interstitial once the stored limit is reached.
    fun countClickAndShowAd(listener: OnCompleteListener2?) {
        this.listener = listener
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        val store = KvStore.instance!!
        // On a fresh store the first call writes 1.
        val countClick = store.prefs.getInt("key_count_click", 0) + 1
        store.prefs.putInt("key_count_click", countClick)
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        val store1 = KvStore.instance!!
        val currentCount = store1.prefs.getInt("key_count_click", 0)
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        val store2 = KvStore.instance!!
        // Below the limit (3 when unset) the caller continues at once with no dialog and no ad: on
        // a fresh store, calls one and two complete here, and the third reaches 3 and goes on.
        if (currentCount < store2.prefs.getInt("key_max_count_show_it", 3)) {
            this.listener?.onComplete()
            return
        }

        val string = getString(R.string.jt)
        try {
            // The dialog work is posted to the main looper, where one LoadingDialog per activity
            // is built lazily and then reused.
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
                dialog.setMessage(string)
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

       // The emitter is installed before any show or load so no callback is missed; each end state
       // dismisses the dialog, detaches the emitter from AdManager and completes the listener.
       AdManager.getInstance().listener = object : BaseEmitter {

                override fun onAdLoaded() {
                    AdManager.getInstance().showInterstitial(this@BaseActivity)
                }

                override fun onAdFailedToShow() {
                    postUiUpdate();
                    AdManager.getInstance().listener = null
                    listener?.onComplete()
                }

                override fun onAdFailedToLoad() {
                    postUiUpdate();
                    AdManager.getInstance().listener = null
                    listener?.onComplete()
                }

                override fun onAdClosed() {
                    postUiUpdate();
                    AdManager.getInstance().listener = null
                    listener?.onComplete()
                }
            }
        // An already loaded ad is shown at once; otherwise loadAd starts a load and onAdLoaded
        // shows the ad.
        if (AdManager.getInstance()
                .isAdLoaded
        ) {
            AdManager.getInstance()
                .showInterstitial(this)
            return
        }

        AdManager.getInstance()
            .loadAd(this)
    }

    /**
     * Posted to the main looper so ad callbacks may call it from any thread; if no dialog was
     * created yet, nothing happens.
     */
    fun postUiUpdate(){
        android.os.Handler(android.os.Looper.getMainLooper()).post(object : Runnable{
            override fun run() {
                loadingDialog?.dismiss()
            }
        })
    }

    fun interface OnCompleteListener2 {
        fun onComplete()
    }

    private var fragmentManager: FragmentManager? = null
    var containerId: Int = 0


    /**
     * Passing 0 (DEFAULT_CONTAINER_ID) leaves replaceFragment disabled.
     */
    fun setContainer(containerId: Int) {
        this.containerId = containerId
        this.fragmentManager = supportFragmentManager
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = false) {
        // Without a container or a fragment manager from setContainer, the call is dropped
        // silently.
        if (containerId == DEFAULT_CONTAINER_ID) return

        val fragmentManager = this.fragmentManager ?: return
        val fragmentTransaction = fragmentManager.beginTransaction()

        // The two zeros leave pop transitions unanimated.
        fragmentTransaction.setCustomAnimations(
            R.anim.aa,
            R.anim.ab,
            0,
            0
        )

        fragmentTransaction.replace(containerId, fragment)

        if (addToBackStack) {
            // The back stack entry is named after the fragment's class.
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
        }

        // commit runs the transaction asynchronously and throws IllegalStateException once the
        // activity has saved its state.
        fragmentTransaction.commit()
    }

    companion object {
        const val DEFAULT_CONTAINER_ID = 0
    }
}
