/*
 * Completable observer that hands its Disposable to the DisposableSink and runs the lambda on
 * completion; onError does nothing.
 */
package unnamed

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class CompletableSink(val subscriber: DisposableSink, val onCompleteAction: () -> Unit) : CompletableObserver {
    override fun onComplete() {
        onCompleteAction.invoke()
    }

    override fun onSubscribe(d: Disposable) {
        subscriber.addDisposable(d)
    }

    override fun onError(e: Throwable) {
    }
}
