/*
 * Passes a Single's success value, cast to HashMap<String, Any>, to the lambda and ignores its
 * VoidResult; the Disposable goes to the BaseMigration and errors do nothing.
 */
package unnamed

class MapCallback(val subscriber: BaseMigration, val onSuccessAction: (HashMap<String, Any>) -> VoidResult) : SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        subscriber.addDisposable(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any) {
        onSuccessAction.invoke(t as HashMap<String,Any>)
    }

    override fun onError(e: Throwable) {
    }
}
