package unnamed

/**
 * Only adds the subscription to the group. Errors and completion are ignored.
 */
class PublisherSubscriber(private val publisher: DisposableGroup) : CompletionObserver {

	override fun onSubscribe(d: DisposeHandle) {
		publisher.add(d)
	}

	override fun onError(e: Throwable) {}

	override fun onComplete() {}
}
