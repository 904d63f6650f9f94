/*
 * Observes a Single, registers its Disposable with the BaseMigration, and casts the success value
 * to List<Item> before passing it to the consumer.
 */
package unnamed

class ListCallback(val source: BaseMigration, val consumer: (List<Item>) -> Unit) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        source.addDisposable(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any) {
        (t as List<Item>).run { consumer.invoke(this) }
    }

    override fun onError(e: Throwable) {
    }
}
