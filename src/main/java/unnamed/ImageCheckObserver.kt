package unnamed

/**
 * Observer of the photo existence check: the subscription is kept by the repository and the map
 * (HM_SIZE_FILE, HM_LIST_STRING) goes to the callback.
 */
typealias ImageCheckObserver = RepositorySingleObserver<HashMap<String, Any>>
