package unnamed

/**
 * Runs onDone on completion; the subscription is handed to source.
 */
class CompletableCallback3(val source: SubscriptionOwner, val onDone: Action<UnitValue>) : CompletionObserver {
    override fun onSubscribe(d: SubscriptionToken) {
        source.addSubscription(d)
    }

    override fun onComplete() {
        onDone.invoke()
    }

    override fun onError(e: Throwable) {
    }
}
