/*
 * Adapts a no-argument callback to RxJava's Completable: the subscription is registered with the
 * handler, completion runs the callback, and errors are dropped.
 */
package unnamed

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class CompletableCallback2(
    val handler: DisposableSink,
    val callback: () -> Unit,
) : CompletableObserver
{
    override fun onSubscribe(d: Disposable) {
        handler.addDisposable(d)
    }

    override fun onComplete() {
        callback.invoke()
    }

    override fun onError(e: Throwable) {
        // errors are ignored
    }

}
