/*
 * A Job that also exposes a java.util.concurrent CancellationException through a getter.
 */
package unnamed

import java.util.concurrent.CancellationException

interface CancelableJob : Job {

    fun getCancellationException(): CancellationException
}
