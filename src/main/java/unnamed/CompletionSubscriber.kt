package unnamed

/** Runs the callback once the removal completes; the repository keeps the subscription. */
typealias CompletionSubscriber = ActionObserver
