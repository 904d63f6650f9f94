/*
 * Builds the home screen and routes its card taps to handler objects that receive this fragment.
 * During view setup it recolors the status bar and starts an endless pulsing scale animation on
 * one card. It then fills a recycler list with recommendation and toolkit entries, adding one more
 * recommendation only for users without VIP. It also observes the activity-scoped view model's
 * percentDevice value and posts a refresh task on a main-thread handler, which onDestroy cancels.
 * onActivityResult handles request 101 by keeping read and write access to the returned document
 * URI, storing it, and passing a listener to the host activity's ad counter.
 */
package com.privetor.sn.fpslienquan.ui.home.fragments

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ui.home.HomeViewModel
import unnamed.AnimatorSet2
import unnamed.BaseActivity
import unnamed.BaseFeature
import unnamed.BaseFragment
import unnamed.ClickHandler2
import unnamed.ClickListenerFactory
import unnamed.FeatureAdapter2
import unnamed.HomeCardClickListener
import unnamed.HomeFragmentClickHandler
import unnamed.FragmentHomeBinding
import unnamed.ActivityNavigationObserver
import unnamed.KvStore
import unnamed.ObjectAnimatorTarget
import unnamed.ObserverCallback
import unnamed.RecommendCardItem
import unnamed.RefreshTask
import unnamed.ToolkitItem

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    private lateinit var recommendAdapter: FeatureAdapter2
    /**
     * The adapter holds this same list, so it is cleared before refilling; without that, running
     * setup again would add the entries twice.
     */
    val items = mutableListOf<BaseFeature>()


    var handler: Handler? = null
    /**
     * Kept so the same runnable can later be removed from the handler.
     */
    private var refreshRunnable: Runnable? = null
    /**
     * Scoped to the host activity, so this is the same HomeViewModel instance the activity and its
     * other fragments get.
     */
    val viewModel: HomeViewModel by activityViewModels()


    override fun initViews(savedInstanceState: Bundle?) {
        val window = requireActivity().window

        // The status bar color is ignored while the translucent flag is set and the bar-background
        // flag is off, so both flags change before the color is assigned.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Bật cờ vẽ background
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(requireActivity(), R.color.dr)

        // Đảm bảo decor view đã được tạo trước khi dùng peekDecorView()
        val decorView: View = window.decorView
        // Zero clears every system UI flag, including any light-status-bar setting, so the status
        // bar icons go back to their default look.
        window.peekDecorView().systemUiVisibility = 0


        val animatorSet = AnimatorSet2()
        val scaleTarget = ObjectAnimatorTarget(
            animatorSet,
            arrayOf<View?>((binding as FragmentHomeBinding?)?.scaleCard)
        )
        animatorSet.targets.add(scaleTarget)
        // Keyframes 1, 1.1 and 1 make the card swell to 110% of its size and shrink back within
        // each cycle.
        scaleTarget.property("scaleY", 1f, 1.1f, 1f)
        scaleTarget.property("scaleX", 1f, 1.1f, 1f)
        scaleTarget.animatorSet.apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            // Each cycle lasts 2000 ms, and the INFINITE repeat count means it never stops on its
            // own.
            duration = 2000
            start()
        }


        // adapter nội bộ
        items.clear()

        // Users without VIP get three entries, starting with the extra recommendation (argument
        // 1); VIP users get two.
        if (!KvStore.getInstance().isVipSubscribed()) {
            items.add(RecommendCardItem(requireContext(), 1))
        }
        items.add(RecommendCardItem(requireContext(), 0))
        items.add(ToolkitItem(requireContext(), 0))

        // khởi tạo adapter
        recommendAdapter = FeatureAdapter2(items)

        // gắn adapter
        (binding as FragmentHomeBinding?)?.recyclerView?.adapter = recommendAdapter

        // click từ adapter nội bộ
        recommendAdapter.clickListener = ActivityNavigationObserver(this)

        (binding as FragmentHomeBinding?)?.moreText?.setOnClickListener(
            HomeFragmentClickHandler(this, 0)
        )

        (binding as FragmentHomeBinding?)?.cleanCard?.setOnClickListener(ClickListenerFactory(this, 0))
        (binding as FragmentHomeBinding?)?.boostCard?.setOnClickListener(
            ClickHandler2(
                this,
                0xA
            )
        )
        (binding as FragmentHomeBinding?)?.settingsCard?.setOnClickListener(
            HomeFragmentClickHandler(this, 1)
        )
        (binding as FragmentHomeBinding?)?.toolCard?.setOnClickListener(ClickListenerFactory(this, 1))


        viewModel.percentDevice.observe(
            this,
            ObserverCallback(this)
        )


        // Removes any runnable left from an earlier setup before replacing it, so two tasks are
        // never posted at once.
        refreshRunnable?.let { handler?.removeCallbacks(it) }


        // Uses the main looper, so the refresh task runs on the UI thread.
        handler = Handler(Looper.getMainLooper())

        refreshRunnable = RefreshTask(this, 4)
        handler?.post(refreshRunnable!!)
    }

    override fun getLayoutId(): Int = R.layout.ca

    override fun onDestroy() {
        // Cancels the pending task so it cannot run after the fragment is destroyed.
        refreshRunnable?.let { handler?.removeCallbacks(it) }

        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, a cancelled result or a missing intent is ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data!!

            requireContext().contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            // Stores the URI as a string under k_document_file_permission so it can be read again
            // later.
            KvStore.getInstance().mmkv.encode("k_document_file_permission", uri.toString())

            (activity as? BaseActivity<*>)?.countClickAndShowAd(
                HomeCardClickListener(this, 0)
            )
        }
    }


}
