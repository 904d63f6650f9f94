package com.privetor.sn.fpslienquan.ui.deep_scan

import android.os.Bundle
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.repository.DeepCleanScanTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import unnamed.AppPreviewObserver
import unnamed.AudioPreviewObserver
import unnamed.BaseAdActivity
import unnamed.ClickHandler
import unnamed.DeepCleanBinding
import unnamed.DeepCleanClickListener
import unnamed.KvStore
import unnamed.MapResultObserver
import unnamed.MemoryResultObserver
import unnamed.PhotoPreviewObserver
import unnamed.PreviewLoader
import unnamed.PreviewObserver
import unnamed.ProgressObserver
import unnamed.SharedClickListener
import unnamed.StorageLoader
import unnamed.StorageResultObserver
import unnamed.VideoPreviewObserver

class DeepCleanActivity : BaseAdActivity() {
    override fun getLayoutId(): Int = R.layout.a_

    val viewModel by viewModels<DeepCleanViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // Each LiveData pairs with one observer; LiveData replays its latest value, so a result
        // that lands early still reaches its observer.
        viewModel.progressStorage.observe(this, ProgressObserver(this, 0))
        viewModel.memoryUsed.observe(this, PreviewObserver(this, 0))
        viewModel.photoPreview.observe(this, MapResultObserver(this, 0))
        viewModel.videoPreview.observe(this, ProgressObserver(this, 1))
        viewModel.appPreview.observe(this, PreviewObserver(this, 1))
        viewModel.audioPreview.observe(this, MapResultObserver(this, 1))

        // Each scan runs on the io scheduler and delivers its result to the view model on the main thread
        val ioScheduler = Schedulers.io()
        // The six scans are independent and all run at once on the io scheduler, so their results
        // may reach the view model in any order.
        SingleCreate(DeepCleanScanTask(this, viewModel.repository, 1))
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
        SingleCreate(DeepCleanScanTask(this, viewModel.repository, 0))
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AppPreviewObserver(viewModel.repository) { viewModel.appPreview.setValue(it) })

        (binding as DeepCleanBinding?)?.cleanView?.setOnClickListener(DeepCleanClickListener(this, 0))
        (binding as DeepCleanBinding?)?.scanView?.setOnClickListener(ClickHandler(this, 0))
        (binding as DeepCleanBinding?)?.closeView?.setOnClickListener(SharedClickListener(this, 2))
        (binding as DeepCleanBinding?)?.actionView?.setOnClickListener(DeepCleanClickListener(this, 1))

        // Creates the shared store on first use so instance is set before the !! read below.
        if (KvStore.instance == null) {
            KvStore.instance = KvStore()
        }
        // The unit id is passed only when admobConfig is set; otherwise toString() turns the null
        // into the text "null". If binding is null, the listeners above and this ad call are
        // skipped.
        val configs = KvStore.instance!!.appConfig
        (binding as DeepCleanBinding?)?.adView?.callAds(
            (if (configs.admobConfig != null) "ca-app-pub-0000000000000000/0000000000" else null).toString(),
            true,
            callback = {
                bannerLayout = it
            })
    }
}
