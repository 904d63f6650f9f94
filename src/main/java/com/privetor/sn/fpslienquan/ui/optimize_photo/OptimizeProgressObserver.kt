/*
 * Writes each progress value it receives into the view model's optimizeProgress LiveData.
 */
package com.privetor.sn.fpslienquan.ui.optimize_photo

internal class OptimizeProgressObserver(
    private val viewModel: OptimizePhotoViewModel
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.optimizeProgress.value = value
    }
}
