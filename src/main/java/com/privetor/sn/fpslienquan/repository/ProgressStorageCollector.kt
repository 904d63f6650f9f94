/*
 * Counts its calls in count and sums FrameStats hits into totalSize, both shared Ref holders,
 * without building any list items.
 */
package com.privetor.sn.fpslienquan.repository

import kotlin.jvm.internal.Ref
import unnamed.FrameStats

class ProgressStorageCollector(
    private val count: Ref.IntRef,
    private val totalSize: Ref.LongRef
) : (FrameStats) -> Unit {
    override fun invoke(itApp: FrameStats) {
        count.element = count.element + 1
        totalSize.element = totalSize.element + itApp.hits
    }
}
