package unnamed

/**
 * Sends the Disposable to source, completion to onCompleteAction and errors to onErrorAction.
 */
class CompletableObserverAdapter(
    val source: BaseMigration,
    val onCompleteAction: Action<VoidResult>,
    val onErrorAction: Callback<Throwable, VoidResult>
) : CompletionObserver {

    override fun onSubscribe(d: Disposable) {
        source.addDisposable(d)
    }

    override fun onComplete() {
        onCompleteAction()
    }

    override fun onError(e: Throwable) {
        onErrorAction.invoke(e)
    }
}
