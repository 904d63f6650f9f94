package unnamed

class ListResultObserver(
    val disposableHolder: FileListHolder,
    val onResult: Callback<List<FileItem>, VoidResult>
) : ResultObserver {
    /**
     * Hands the subscription to the holder so it can be disposed with it.
     */
    override fun onSubscribe(d: Disposable) {
        disposableHolder.addDisposable(d)
    }

    override fun onSuccess(data: Any) {
        onResult.invoke(data as List<FileItem>)
    }

    /**
     * Errors are dropped, and onResult is not called.
     */
    override fun onError(e: Throwable) {
    }
}
