/*
 * Writes each byte count it receives into the view model's savedBytes LiveData.
 */
package com.privetor.sn.fpslienquan.ui.optimize_photo

internal class OptimizeSavedBytesObserver(
    private val viewModel: OptimizePhotoViewModel
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        viewModel.savedBytes.value = value
    }
}
