/*
 * One click listener class serves OptimizePhotoActivity, choosing its action by mode. Mode 0 opens
 * OptimizeOriginActivity. Any other mode shows a non-cancellable loading dialog and passes the
 * activity's paths to the view model's repository. Three observers, each wrapping that view model,
 * go along with the request.
 */
package com.privetor.sn.fpslienquan.ui.optimize_photo;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.privetor.sn.fpslienquan.R;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import unnamed.LoadingDialog;

public final class OptimizePhotoClickListener implements View.OnClickListener {
    /**
     * 0 opens OptimizeOriginActivity; every other value, such as 1, runs the optimization branch.
     */
    public final int mode;
    public final OptimizePhotoActivity activity;

    public OptimizePhotoClickListener(OptimizePhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                OptimizePhotoActivity currentActivity = this.activity;
                Intent intent = new Intent(currentActivity, OptimizeOriginActivity.class);
                currentActivity.startActivity(intent);
                return;
            default:
                final OptimizePhotoActivity photoActivity = this.activity;
                // The dialog is stored in the activity's loadingDialog field. The progress message
                // starts at 0.
                photoActivity.setLoadingDialog(new LoadingDialog(photoActivity));
                String string = photoActivity.getString(R.string.l_, Integer.valueOf(0));
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.l_, 0)");
                LoadingDialog loadingDialog = photoActivity.getLoadingDialog();
                // No null check is needed here because the dialog was assigned just above.
                loadingDialog.setMessage(string);
                AlertDialog alertDialog = photoActivity.getLoadingDialog();
                if (alertDialog != null) {
                    // Not cancellable, so the back key cannot dismiss it while the work runs.
                    alertDialog.setCancelable(false);
                }
                AlertDialog alertDialog2 = photoActivity.getLoadingDialog();
                if (alertDialog2 != null) {
                    alertDialog2.show();
                }
                OptimizePhotoViewModel viewModel = photoActivity.getViewModel();
                List<String> listPath = photoActivity.getPaths();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(listPath, "listPath");
                // The progress, saved-bytes and error observers are each constructed around the
                // same view model.
                viewModel.getRepository().optimizeImages(photoActivity, listPath, new OptimizeProgressObserver(viewModel), new OptimizeSavedBytesObserver(viewModel), new OptimizeErrorObserver(viewModel));
                return;
        }
    }
}
