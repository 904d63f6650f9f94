/*
 * Adapts a callback to a SingleObserver: each subscription joins the shared CompositeDisposable,
 * and a successful list goes to onResult.
 */
package unnamed

class SingleObserverAdapter(val disposables: CompositeDisposable, val onResult: (List<Item>) -> VoidResult) : SingleObserver<List<Item>> {
    override fun onSubscribe(d: Disposable) { disposables.add(d) }
    override fun onSuccess(t: List<Item>) { onResult.invoke(t) }
    override fun onError(e: Throwable) { }
}
