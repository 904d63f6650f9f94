package unnamed

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/** Runs [onDone] once the removal completes; the repository keeps the subscription. */
class CompletionSubscriber(val repository: DisturbRepository, val onDone: () -> Unit) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        repository.addDisposable(d)
    }

    override fun onComplete() {
        onDone()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
