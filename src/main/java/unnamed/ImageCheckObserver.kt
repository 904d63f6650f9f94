package unnamed

import com.privetor.sn.fpslienquan.repository.OptimizePhotoRepository
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Observer of the photo existence check: the subscription is kept by the repository and the map
 * (HM_SIZE_FILE, HM_LIST_STRING) goes to [onResult].
 */
class ImageCheckObserver(
    val repository: OptimizePhotoRepository,
    val onResult: (HashMap<String, Any>) -> Unit
) : SingleObserver<HashMap<String, Any>> {
    override fun onSubscribe(d: Disposable) {
        repository.addDisposable(d)
    }

    override fun onSuccess(t: HashMap<String, Any>) {
        onResult.invoke(t)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
