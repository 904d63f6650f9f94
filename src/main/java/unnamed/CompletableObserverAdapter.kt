/*
 * Hands the Completable's subscription to BaseMigration through addDisposable and sends completion
 * or an error to the supplied callbacks.
 */
package unnamed

import io.reactivex.CompletableObserver

class CompletableObserverAdapter(
    val source: BaseMigration,
    val onCompleteAction: () -> VoidResult,
    val onErrorAction: (Throwable) -> VoidResult
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        source.addDisposable(d)
    }

    override fun onComplete() {
        onCompleteAction()
    }

    override fun onError(e: Throwable) {
        onErrorAction.invoke(e)
    }
}
