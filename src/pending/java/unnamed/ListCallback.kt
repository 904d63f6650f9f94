package unnamed

/**
 * Each subscription is handed to source; errors are ignored and consumer is not called.
 */
class ListCallback(val source: SubscriptionHolder, val consumer: Callback<List<Item>, UnitValue>) : ResultObserver {
    override fun onSubscribe(d: SubscriptionToken) {
        source.addSubscription(d)
    }

    /**
     * The result must be a List of Item; any other type throws ClassCastException.
     */
    override fun onSuccess(t: Any?) {
        (t as List<Item>).run { consumer.invoke(this) }
    }

    override fun onError(e: Throwable) {
    }
}
