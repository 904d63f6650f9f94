/*
 * Stores the FILES count in the map it shares with the other three count callbacks, then
 * republishes the whole map to typeCounts.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

import com.privetor.sn.fpslienquan.model.enums.MediaVaultType

internal class MediaVaultViewModelGetCountHide4(
    val counts: HashMap<Any, Int>,
    val model: MediaVaultViewModel
) : (Int) -> Unit {

    override fun invoke(intValue: Int) {
        counts.put(MediaVaultType.FILES, intValue)
        model.typeCounts.setValue(counts)
    }
}
