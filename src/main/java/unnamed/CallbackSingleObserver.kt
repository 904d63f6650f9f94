/*
 * Hands each subscription's Disposable to downstream.addDisposable and passes the successful
 * String to callback, discarding the VoidResult it returns.
 */
package unnamed

class CallbackSingleObserver(
    val downstream: BaseMigration,
    val callback: (String) -> VoidResult
) : SingleObserver<String> {
    override fun onError(e: Throwable) {

    }

    override fun onSubscribe(d: Disposable) {
        downstream.addDisposable(d)
    }

    override fun onSuccess(newFile: String) {
        callback(newFile)
    }
}
