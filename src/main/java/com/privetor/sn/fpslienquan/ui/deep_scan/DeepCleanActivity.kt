/*
 * Runs a deep clean screen. It starts six independent Single loads: storage chart entries, a
 * memory text, and photo, video, audio and app previews. Each load runs on the io scheduler and
 * writes its result into the matching LiveData on the main thread, where observers registered
 * beforehand update the views. It then attaches four click listeners and requests a banner ad,
 * using configuration from a KvStore instance that is created on first use.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan

import android.os.Bundle
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.ads.BnUtilsView
import com.privetor.sn.fpslienquan.repository.DeepCleanTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import unnamed.ActivityDeepCleanBinding
import unnamed.AppPreviewObserver
import unnamed.AudioPreviewObserver
import unnamed.BaseAdActivity
import unnamed.ClickHandler
import unnamed.DeepCleanCallback
import unnamed.DeepCleanClickListener
import unnamed.KvStore
import unnamed.MemoryResultObserver
import unnamed.PhotoPreviewObserver
import unnamed.PreviewLoader
import unnamed.ProgressObserver
import unnamed.ScanResultHandler
import unnamed.StorageLoader
import unnamed.StorageResultObserver
import unnamed.VideoPreviewObserver

class DeepCleanActivity : BaseAdActivity() {
    override fun getLayoutId(): Int = R.layout.a_

    val viewModel by viewModels<DeepCleanViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // The LiveData observers are attached before any load starts, so the first result of each
        // load reaches the screen.
        viewModel.progressStorage.observe(this, ProgressObserver(this, 0))
        viewModel.memoryUsed.observe(this, DeepCleanCallback(this, 0))
        viewModel.photoPreview.observe(this, ScanResultHandler(this, 0))
        viewModel.videoPreview.observe(this, ProgressObserver(this, 1))
        viewModel.appPreview.observe(this, DeepCleanCallback(this, 1))
        viewModel.audioPreview.observe(this, ScanResultHandler(this, 1))

        // Each scan runs on the io scheduler and delivers its result to the view model on the main thread
        val ioScheduler = Schedulers.io()
        // setValue is valid in every subscriber below because observeOn(mainThread) delivers
        // results there. The six Singles are not chained, so they can finish in any order, and
        // each LiveData updates on its own.
        SingleCreate(DeepCleanTask(this, viewModel.repository, 1))
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StorageResultObserver(viewModel.repository) { viewModel.progressStorage.setValue(it) })
        SingleCreate(StorageLoader(this, 2))
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MemoryResultObserver(viewModel.repository) { viewModel.memoryUsed.setValue(it) })
        SingleCreate(PreviewLoader(this, 0))
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PhotoPreviewObserver(viewModel.repository) { viewModel.photoPreview.setValue(it) })
        SingleCreate(StorageLoader(this, 1))
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VideoPreviewObserver(viewModel.repository) { viewModel.videoPreview.setValue(it) })
        SingleCreate(PreviewLoader(this, 1))
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AudioPreviewObserver(viewModel.repository) { viewModel.audioPreview.setValue(it) })
        // DeepCleanTask is also used for the first load, with selector 1. Here it runs with 0, and
        // its result fills appPreview.
        SingleCreate(DeepCleanTask(this, viewModel.repository, 0))
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AppPreviewObserver(viewModel.repository) { viewModel.appPreview.setValue(it) })

        (binding as ActivityDeepCleanBinding?)?.cleanView?.setOnClickListener(DeepCleanClickListener(this, 0))
        (binding as ActivityDeepCleanBinding?)?.scanView?.setOnClickListener(unnamed.ClickHandler2(this, 0))
        (binding as ActivityDeepCleanBinding?)?.closeView?.setOnClickListener(ClickHandler(this, 2))
        (binding as ActivityDeepCleanBinding?)?.actionView?.setOnClickListener(DeepCleanClickListener(this, 1))

        // KvStore creates the shared instance only when none exists yet, so the non-null assertion
        // on the next line reads appConfig from an instance that exists.
        if (KvStore.instance == null) {
            KvStore.instance = KvStore()
        }
        val configs = KvStore.instance!!.appConfig
        (binding as ActivityDeepCleanBinding?)?.adView?.let { adView ->
            BnUtilsView.callAds(adView,
                (if (configs.admobConfig != null) "ca-app-pub-0000000000000000/0000000000" else null).toString(),
                true,
                fc = {
                    bannerLayout = it
                })
        }
    }
}
