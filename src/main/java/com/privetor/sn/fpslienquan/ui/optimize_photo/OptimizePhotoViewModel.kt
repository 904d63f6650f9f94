package com.privetor.sn.fpslienquan.ui.optimize_photo

import android.annotation.SuppressLint

import com.privetor.sn.fpslienquan.repository.OptimizePhotoRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers

import unnamed.ActionRouter
import unnamed.BaseViewModel
import unnamed.ImageCheckObserver
import androidx.lifecycle.MutableLiveData

/**
 * ViewModel quản lý state và logic cho module tối ưu ảnh.
 */
class OptimizePhotoViewModel(
    val repository: OptimizePhotoRepository
) : BaseViewModel() {

    /** Kết quả kiểm tra ảnh tồn tại */
    val imageExistMap = MutableLiveData<HashMap<String, Any>>()

    /** Tiến trình tối ưu ảnh */
    val optimizeProgress = MutableLiveData<Int>()

    /** Dung lượng tiết kiệm được (bytes) */
    val savedBytes = MutableLiveData<Long>()

    /** Thông báo lỗi khi tối ưu ảnh */
    val errorMessage = MutableLiveData<String>()

    /**
     * Kiểm tra các ảnh trong danh sách có tồn tại không, kết quả đưa vào [imageExistMap].
     * Chạy trên background thread.
     * @param listPath Danh sách đường dẫn ảnh cần kiểm tra
     */
    @SuppressLint("CheckResult")
    fun checkImageExist(listPath: List<String>) {
        // The check runs on the io scheduler and the result is delivered on the main thread, so
        // imageExistMap is assigned there. The subscription's return value is not kept, which is
        // why the CheckResult warning is suppressed.
        SingleCreate<HashMap<String, Any>>(ActionRouter(listPath, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImageCheckObserver(repository) { result: HashMap<String, Any> ->
                imageExistMap.value = result
            })
    }
}
