/*
 * Holds one shared java.util.logging Logger named "okio.Okio".
 */
package unnamed

import java.util.logging.Logger

internal object OkioLog {
    @JvmField
    val LOGGER = Logger.getLogger("okio.Okio")
}
