/*
 * Lists the junk the scans found and starts cleaning it. It reads the results from the
 * activity-scoped view model and builds three groups: system cache, installed-app cache and APK
 * files. Each group is a header row with the group's total size, followed by its items. The
 * adapter gets every row, and a click on primaryText sends them all to the repository, whose
 * result is posted to junkState.
 */
package com.privetor.sn.fpslienquan.ui.boost_clean

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.fragment.app.activityViewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.JunkCleanType

class BoostCleanViewCacheFragment : unnamed.BaseBindingFragment<unnamed.FragmentBoostCleanViewCacheBinding>() {

    /**
     * Scoped to the activity, so it holds the lists the scan callbacks posted before this screen
     * opened.
     */
    val model: BoostCleanViewModel by activityViewModels()
    lateinit var junkCleanAdapter: unnamed.JunkCleanAdapter
    /**
     * Filled in initView with the system and install rows only, headers included.
     */
    val junkItems = mutableListOf<Any>()

    override fun getLayoutId() = R.layout.c_

    override fun initView(savedInstanceState: Bundle?) {
        junkCleanAdapter = unnamed.JunkCleanAdapter(requireContext())
        binding?.toolbar?.setTitle(R.string.iv)
        // cleanedSize is the byte total built up by addCleanedSize during the scans.
        val text = Formatter.formatShortFileSize(requireContext(), model.cleanedSize)
        if(text.split(" ").size != 2){
            binding?.secondaryText?.text = Formatter.formatShortFileSize(requireContext(), model.cleanedSize)
        }else{
            binding?.secondaryText?.text = text
        }

        // These values are read once here and not observed, so a list posted after this point
        // never appears on screen.
        val installLiveData = model.installLiveData.value
        val systemLiveData = model.systemLiveData.value
        val apkLiveData = model.apkLiveData.value
        val arrayList = arrayListOf<Any>()
        // A null list or a null item size counts as 0, so item sizes 100, null and 50 give a
        // header size of 150.
        val systemSize = systemLiveData?.sumOf { it.size ?: 0L } ?: 0L
        arrayList.add(unnamed.JunkCleanOptions().apply {
            type = JunkCleanType.SYSTEM
            label = getString(R.string.jl)
            size = systemSize
        })
        arrayList.addAll(systemLiveData ?: listOf())


        val installSize = installLiveData?.sumOf { it.size ?: 0L } ?: 0L
        arrayList.add(unnamed.JunkCleanOptions().apply {
            type = JunkCleanType.INSTALL
            label = getString(R.string.jg)
            size = installSize
        })
        arrayList.addAll(installLiveData ?: listOf())

        val junkCleanOptions = unnamed.JunkCleanOptions().apply {
            type = JunkCleanType.APK
            label = getString(R.string.jf)
            size = apkLiveData?.sumOf { it.size ?: 0L } ?: 0L
        }
        // Copied before the APK header and items are appended, so junkItems leaves out the APK
        // group.
        junkItems.addAll(arrayList)
        arrayList.add(junkCleanOptions)
        arrayList.addAll(apkLiveData ?: listOf())

        junkCleanAdapter.items = arrayList
        junkCleanAdapter.notifyDataSetChanged()
        binding?.recyclerView?.adapter = junkCleanAdapter
        binding?.primaryText?.text = getString(R.string.jj,
            Formatter.formatShortFileSize(requireContext(), model.cleanedSize)
        )

        // Fade the clean button in over 333 ms
        val fadeIn = unnamed.AnimatorSet2()
        val fadeInTarget = unnamed.ObjectAnimatorTarget(fadeIn, arrayOf<View?>(binding?.primaryText))
        fadeIn.targets.add(fadeInTarget)
        fadeInTarget.property("alpha", 0f, 1f)
        val animator = fadeInTarget.animatorSet
        animator.duration = 333L
        animator.start()

        junkCleanAdapter.listener = unnamed.JunkCleanCheckListener(this)
        binding?.primaryText?.setOnClickListener {
            // The click sends every adapter row, headers included, and the result comes back
            // through junkState.
            model.repository.cleanJunkList(junkCleanAdapter.items, InitDataCleanCallback1(model))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
