/*
 * Single observer that registers its subscription with the given BaseMigration and passes the
 * success value to successHandler.
 */
package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SuccessObserver(
    val disposable: BaseMigration,
    val successHandler: (TimingSnapshot) -> Unit
) : SingleObserver<TimingSnapshot> {
    override fun onSubscribe(d: Disposable) {
        disposable.addDisposable(d)
    }

    override fun onSuccess(t: TimingSnapshot) {
        successHandler.invoke(t)
    }

    // Errors are ignored.
    override fun onError(e: Throwable) {
    }
}
