/*
 * Observes a Single, registers its Disposable with the holder, and hands a successful result, cast
 * to a FileItem list, to onResult; errors are dropped.
 */
package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ListResultObserver(
    val disposableHolder: BaseMigration,
    val onResult: (List<FileItem>) -> Unit
) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        disposableHolder.addDisposable(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: Any) {
        // The cast checks only that data is a List; element types are erased and not checked here.
        onResult.invoke(data as List<FileItem>)
    }

    override fun onError(e: Throwable) {
    }
}
