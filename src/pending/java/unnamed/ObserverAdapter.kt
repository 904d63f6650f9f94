package unnamed

class ObserverAdapter(@JvmField val delegate: DatabaseTask2) : Observer {

    override fun onSubscribe(d: Disposable) {
        // Hands this subscription's Disposable to the delegate.
        delegate.setDisposable(d)
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

}
