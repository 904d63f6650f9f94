/*
 * Copies the message of each error it receives into the view model's errorMessage LiveData.
 */
package com.privetor.sn.fpslienquan.ui.optimize_photo

internal class OptimizeErrorObserver(
    private val viewModel: OptimizePhotoViewModel
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        viewModel.errorMessage.value = value.message
    }
}
