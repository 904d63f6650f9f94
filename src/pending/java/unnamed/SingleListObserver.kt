package unnamed

/**
 * Subscriptions are handed to the view model for disposal. Errors reach no callback.
 */
class SingleListObserver(
    val viewModel: DisposableSink,
    val onSuccessCallback: Callback<List<AppInfo2>, VoidResult>
): ResultObserver<List<AppInfo2>> {
    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onSuccess(appInfo: List<AppInfo2>) {
        onSuccessCallback.invoke(appInfo)
    }

    override fun onError(e: Throwable) {
        // Errors are ignored.
    }
}
