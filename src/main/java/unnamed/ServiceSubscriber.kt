/*
 * Completable observer that registers its subscription through addDisposable on the given
 * BaseMigration and forwards completion and errors to the two callbacks.
 */
package unnamed

import io.reactivex.CompletableObserver

class ServiceSubscriber(
		private val emitter: BaseMigration,
		private val onCompleteCallback: () -> Unit,
		private val onErrorCallback: (Throwable) -> Unit
) : CompletableObserver {

	override fun onSubscribe(d: Disposable) {
		emitter.addDisposable(d)
	}

	override fun onError(e: Throwable) {
		onErrorCallback.invoke(e)
	}

	override fun onComplete() {
		onCompleteCallback.invoke()
	}
}
