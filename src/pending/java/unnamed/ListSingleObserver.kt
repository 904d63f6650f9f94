package unnamed

/**
 * Delivers a successful list to callback; a failed call never reaches callback.
 */
class ListSingleObserver(
    val handler: DisposableHandler,
    val callback: Callback<List<AppInfo2>,VoidResult>,
) : ResultObserver<List<AppInfo2>>
{
    /**
     * Hands each new subscription to handler.
     */
    override fun onSubscribe(d: Disposable) {
        handler.addDisposable(d)
    }

    override fun onSuccess(List: List<AppInfo2>) {
        callback.invoke(List)
    }

    /**
     * Failures end here, so callback runs only on success.
     */
    override fun onError(e: Throwable) {
        // errors are ignored
    }

}
