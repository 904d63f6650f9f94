/*
 * Registers its subscription with the handler, passes a successful result to the callback as a
 * list of AppInfo2, and drops errors.
 */
package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ListSingleObserver(
    val handler: BaseMigration,
    val callback: (List<AppInfo2>) -> Unit,
) : SingleObserver<Any>
{
    override fun onSubscribe(d: Disposable) {
        handler.addDisposable(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(List: Any) {
        // Only the List type is checked at runtime, so element types are not verified here.
        callback.invoke(List as List<AppInfo2>)
    }

    override fun onError(e: Throwable) {
        // errors are ignored
    }

}
