/*
 * Adapts a callback to an RxJava SingleObserver for a list of AppInfo2: the subscription is handed
 * to the sink's addDisposable, the list goes to the callback, and errors are dropped.
 */
package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class SingleListObserver(
    val viewModel: DisposableSink,
    val onSuccessCallback: (List<AppInfo2>) -> Unit
): SingleObserver<List<AppInfo2>> {
    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onSuccess(appInfo: List<AppInfo2>) {
        onSuccessCallback.invoke(appInfo)
    }

    override fun onError(e: Throwable) {
        // Errors are ignored.
    }
}
