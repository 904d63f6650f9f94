/*
 * Combines State and Callback, leaving subclasses to handle errors, whose throwable may be null.
 */
package unnamed

abstract class AbstractErrorObserver
	: State, Callback {

	abstract fun onError(throwable: Throwable?)
}
