/*
 * Adapts a Completable subscription to two lambdas. Each Disposable it receives goes to the
 * BaseMigration's addDisposable, and completion or error calls the matching action.
 */
package unnamed

import io.reactivex.CompletableObserver

class CallbackObserver(
    @JvmField val subscription: BaseMigration,
    @JvmField val onCompleteAction: () -> Unit,
    @JvmField val onErrorAction: (Throwable) -> Unit
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        subscription.addDisposable(d)
    }
    override fun onComplete() {
        onCompleteAction()
    }
    override fun onError(e: Throwable) {
        onErrorAction(e)
    }
}
