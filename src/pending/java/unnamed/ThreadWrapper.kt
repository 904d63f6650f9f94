/*
 * Wraps a given Thread and returns it from the overridden OOoOOOo.
 */
package unnamed

import kotlinx.coroutines.c

class ThreadWrapper (
    val thread : Thread
) : c() {
    override fun OOoOOOo() = thread
}
