/*
 * Observes a Completable, hands its Disposable to the BaseMigration for tracking, and runs onDone
 * once it completes.
 */
package unnamed

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class CompletableCallback3(val source: BaseMigration, val onDone: () -> Unit) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        source.addDisposable(d)
    }

    override fun onComplete() {
        onDone.invoke()
    }

    override fun onError(e: Throwable) {
    }
}
