/*
 * Runs the delete for the media grid when MediaActivity's message listener fires. It builds a
 * Completable from the adapter's current selection, runs it on the io scheduler and observes it on
 * the main thread. When it completes, its observer sets deleteResult to Unit, which the activity
 * observes.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.media

import com.privetor.sn.fpslienquan.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.completable.CompletableCreate
import unnamed.CompletableCallback3
import unnamed.LoadingDialog
import unnamed.MessageListener
import unnamed.MultiStepCallback
import io.reactivex.schedulers.Schedulers

class DeleteConfirmConsumer(private val activity: MediaActivity) :
    MessageListener<Boolean>() {
    // Deletes the selected files in the background and shows a progress dialog meanwhile
    override fun onItemClick(item: Boolean) {
        val viewModel = activity.viewModel

        // If there is no adapter or the selection is null, nothing is subscribed, yet the dialog
        // below is still created and shown.
        activity.mediaAdapter?.selected?.let { selection ->
            viewModel.repository.run {
                CompletableCreate(MultiStepCallback(selection, activity, 2))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CompletableCallback3(this) { viewModel.deleteResult.setValue(
                        Unit
                    ) })
            }
        }

        // Results are delivered on the main thread, and this method already runs there, so
        // progressDialog is set before any completion callback can read it.
        activity.progressDialog = LoadingDialog(activity).apply {
            setMessage(activity.getString(R.string.e4))
        }
        activity.progressDialog?.show()
    }
}
