/*
 * Completable observer that only adds its subscription to the given CompositeDisposable and
 * ignores completion and errors.
 */
package unnamed

import io.reactivex.CompletableObserver

class PublisherSubscriber(private val publisher: CompositeDisposable) : CompletableObserver {

	override fun onSubscribe(d: Disposable) {
		publisher.add(d)
	}

	override fun onError(e: Throwable) {}

	override fun onComplete() {}
}
