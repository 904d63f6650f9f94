/*
 * Hands the subscription to source.addDisposable and forwards a successful file list to callback.
 */
package unnamed

class ListObserver(
    val source: BaseMigration,
    val callback: (List<FileItem>) -> VoidResult
) : SingleObserver<List<FileItem>> {
    override fun onSubscribe(d: Disposable) {
        source.addDisposable(d)
    }

    override fun onSuccess(listMedia: List<FileItem>) {
        callback.invoke(listMedia)
    }

    override fun onError(e: Throwable) {
    }
}
