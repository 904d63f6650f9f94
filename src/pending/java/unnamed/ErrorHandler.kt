/*
 * Extends Handle with handleFailure, which takes a Throwable and returns a Boolean.
 */
package unnamed

interface ErrorHandler : Handle {
	fun handleFailure(throwable: Throwable): Boolean
}
