package unnamed

import java.util.HashMap

class MapResultObserver(
    val disposableHolder: ItemClickHandler2,
    val onResult: Callback<HashMap<String, Any>, VoidResult>
) : ResultObserver {
    /**
     * Hands the subscription to the holder so it can be disposed with it.
     */
    override fun onSubscribe(d: Disposable) {
        disposableHolder.addDisposable(d)
    }

    override fun onSuccess(map: Any) {
        onResult.invoke(map as HashMap<String, Any>)
    }

    /**
     * Errors are dropped, and onResult is not called.
     */
    override fun onError(e: Throwable) {
    }
}
