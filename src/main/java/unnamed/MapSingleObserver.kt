/*
 * Adapts a callback to an RxJava SingleObserver for a map result: the subscription goes to
 * addDisposable, a success goes to the callback, and errors are dropped.
 */
package unnamed

class MapSingleObserver(
    val viewModel: BaseMigration,
    val onSuccessCallback: (HashMap<String, Any>) -> VoidResult
): SingleObserver<HashMap<String, Any>> {
    override fun onSubscribe(d: Disposable) {
        viewModel.addDisposable(d)
    }

    override fun onSuccess(data: HashMap<String, Any>) {
        onSuccessCallback.invoke(data);
    }

    override fun onError(e: Throwable) {
        // Errors are ignored.
    }
}
