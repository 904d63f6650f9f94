package unnamed

class CompletableCallback(val subscriber: DisposableHandler, val onCompleteAction: Action<VoidResult>, val onErrorAction: Callback<Throwable, VoidResult>) : Observer {

    override fun onComplete() {
        onCompleteAction.invoke()
    }

    override fun onSubscribe(d: Disposable) {
        // Each subscription is registered with subscriber so it can be disposed later.
        subscriber.addDisposable(d)
    }

    override fun onError(e: Throwable) {
        onErrorAction.invoke(e)
    }
}
