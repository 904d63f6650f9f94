/*
 * Observes a Single, registers its Disposable with the holder, and passes a successful result,
 * cast to a HashMap, to onResult; errors are ignored.
 */
package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.HashMap

class MapResultObserver(
    val disposableHolder: BaseMigration,
    val onResult: (HashMap<String, Any>) -> Unit
) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        disposableHolder.addDisposable(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(map: Any) {
        // Only the HashMap type is checked by this cast; key and value types are erased.
        onResult.invoke(map as HashMap<String, Any>)
    }

    override fun onError(e: Throwable) {
    }
}
