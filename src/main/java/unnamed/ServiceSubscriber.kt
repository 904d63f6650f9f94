package unnamed

/**
 * Hands the subscription to the emitter and forwards completion and errors to the callbacks.
 */
class ServiceSubscriber(
		private val emitter: BaseMigration,
		private val onCompleteCallback: Thunk<UnitValue>,
		private val onErrorCallback: Callback<Throwable, UnitValue>
) : CompletionObserver {

	override fun onSubscribe(d: DisposeHandle) {
		emitter.addDisposable(d)
	}

	override fun onError(e: Throwable) {
		onErrorCallback.invoke(e)
	}

	override fun onComplete() {
		onCompleteCallback.invoke()
	}
}
