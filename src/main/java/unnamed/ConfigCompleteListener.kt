package unnamed

/**
 * Ends the splash's remote-config fetch: MultiStepCallback's OnCompleteListener branch (kind 4)
 * activates the fetch, keeps "app_config" under "key_app_config" and then runs the callback in every case.
 */
typealias ConfigCompleteListener = MultiStepCallback
