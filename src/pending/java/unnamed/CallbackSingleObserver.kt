package unnamed

class CallbackSingleObserver(
    val downstream: SingleDownstream,
    val callback: Callback<String, VoidResult>
) : ResultObserver<String> {
    override fun onError(e: Throwable) {

    }

    override fun onSubscribe(d: Disposable) {
        downstream.attach(d)
    }

    /**
     * Only success values reach the callback; onError leaves the error unhandled.
     */
    override fun onSuccess(newFile: String) {
        callback.onResult(newFile)
    }
}
