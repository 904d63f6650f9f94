/*
 * A Dao2 for MediaFilter, with lookup and count by MediaVaultType.
 */
package unnamed

import com.privetor.sn.fpslienquan.model.enums.MediaVaultType

interface MediaVaultDao : Dao2<MediaFilter> {
    fun findByType(type: MediaVaultType): List<MediaFilter>

    fun countByType(type: MediaVaultType): Int
}
