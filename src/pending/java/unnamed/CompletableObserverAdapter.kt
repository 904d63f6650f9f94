package unnamed

/**
 * Sends the Disposable to source, completion to onCompleteAction and errors to onErrorAction.
 */
class CompletableObserverAdapter(
    val source: Publisher,
    val onCompleteAction: Action<VoidResult>,
    val onErrorAction: Callback<Throwable, VoidResult>
) : Observer {

    override fun onSubscribe(d: Disposable) {
        source.setDisposable(d)
    }

    override fun onComplete() {
        onCompleteAction.run()
    }

    override fun onError(e: Throwable) {
        onErrorAction.invoke(e)
    }
}
