package unnamed

/** Hands the flattened notification list to the callback; the repository keeps the subscription. */
typealias SuccessSubscriber = RepositorySingleObserver<List<Any>>
