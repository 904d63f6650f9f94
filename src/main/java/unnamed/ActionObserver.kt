/*
 * Registers the subscription's Disposable with the BaseMigration and runs the given callback on
 * completion.
 */
package unnamed

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class ActionObserver(val upstream: BaseMigration, val completion: () -> Unit) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        upstream.addDisposable(d)
    }

    override fun onComplete() {
        completion()
    }

    // Errors are ignored.
    override fun onError(e: Throwable) {
    }
}
