/*
 * Completable observer that hands each subscription's Disposable to the wrapped DatabaseTask2 and
 * takes no action on completion or error.
 */
package unnamed

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class ObserverAdapter(@JvmField val delegate: DatabaseTask2) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        delegate.addDisposable(d)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

}
