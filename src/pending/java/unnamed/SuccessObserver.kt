package unnamed

/**
 * Only successes reach successHandler; an error produces no callback at all.
 */
class SuccessObserver(
    val disposable: DatabaseTask2,
    val successHandler: Callback<TimingSnapshot, VoidResult>
) : ResultObserver<TimingSnapshot> {
    override fun onSubscribe(d: Disposable) {
        disposable.addDisposable(d)
    }

    override fun onSuccess(t: TimingSnapshot) {
        successHandler.invoke(t)
    }

    // Errors are ignored.
    override fun onError(e: Throwable) {
    }
}
