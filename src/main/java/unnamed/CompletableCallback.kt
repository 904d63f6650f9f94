/*
 * Completable observer that hands its Disposable to the BaseMigration, then runs the completion
 * lambda on success or passes the Throwable to the error lambda.
 */
package unnamed

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class CompletableCallback(val subscriber: BaseMigration, val onCompleteAction: () -> Unit, val onErrorAction: (Throwable) -> Unit) : CompletableObserver {

    override fun onComplete() {
        onCompleteAction.invoke()
    }

    override fun onSubscribe(d: Disposable) {
        subscriber.addDisposable(d)
    }

    override fun onError(e: Throwable) {
        onErrorAction.invoke(e)
    }
}
