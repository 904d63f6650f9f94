package unnamed

/**
 * Completable observer of a vault operation (hide, unhide, delete): the subscription is kept by
 * the repository, completion and errors go to the two callbacks.
 */
typealias RepositoryCompletableObserver = ServiceSubscriber
