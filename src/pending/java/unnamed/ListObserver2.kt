package unnamed

class ListObserver2(
    val presenter: DisposableHandler,
    val callback: Callback<in List<AppInfo2>, VoidResult>,
) : ResultObserver {
    override fun onSuccess(it: Any) {
        val data = it as List<AppInfo2>
        callback.invoke(data)
    }

    // Errors are ignored.
    override fun onError(e: Throwable) {
    }

    /**
     * The subscription is handed to the presenter so it can be disposed along with the others.
     */
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }
}
