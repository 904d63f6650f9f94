package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/** Hands the flattened notification list to [onResult]; the repository keeps the subscription. */
class SuccessSubscriber(val repository: DisturbRepository, val onResult: (List<Any>) -> Unit) :
    SingleObserver<List<Any>> {
    override fun onSubscribe(d: Disposable) {
        repository.addDisposable(d)
    }

    override fun onSuccess(t: List<Any>) {
        onResult(t)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
