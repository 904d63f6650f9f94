/*
 * Observes changed values for a media vault preview screen, with callbackType choosing the
 * reaction. Type 0 treats the value as the file list: it shows the empty-state image only for an
 * empty list and hands the list to the adapter. Every other type treats the change as an operation
 * finishing: it dismisses the processing dialog, shows a short toast, clears the adapter's
 * selection and asks the view model to reload the hidden list for the activity's current media
 * type.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import android.widget.Toast;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPreViewActivity;

import java.util.List;

public final class MediaVaultCallback implements Observer<Object> {

    /**
     * 0 selects the list-update path; any other value selects the completion path in the default
     * branch.
     */
    public final int callbackType;
    public final MediaVaultPreViewActivity activity;

    public MediaVaultCallback(MediaVaultPreViewActivity preViewActivity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = preViewActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (callbackType) {
            case 0: {
                MediaVaultPreViewActivity mediaVaultPreViewActivity = this.activity;
                // The value must be a List: any other type throws ClassCastException here, and
                // null throws NullPointerException at isEmpty below.
                List it = (List) value;
                // The binding can be null, so each access to the empty view is null-checked and
                // skipped when absent.
                ActivityMediaVaultPreviewBinding binding = (ActivityMediaVaultPreviewBinding) mediaVaultPreViewActivity.binding;
                ImageView emptyView = binding != null ? binding.ivEmpty : null;
                if (emptyView != null) {
                    // Hides the empty-state view first. It is shown again below only
                    // when the list is empty.
                    emptyView.setVisibility(View.GONE);
                }
                if (it.isEmpty()) {
                    ActivityMediaVaultPreviewBinding binding2 = (ActivityMediaVaultPreviewBinding) mediaVaultPreViewActivity.binding;
                    ImageView emptyView2 = binding2 != null ? binding2.ivEmpty : null;
                    if (emptyView2 != null) {
                        emptyView2.setVisibility(View.VISIBLE);
                    }
                }
                FileListAdapter adapter = mediaVaultPreViewActivity.getAdapter();
                if (adapter != null) {
                    // The adapter receives the observed list reference itself, and
                    // notifyDataSetChanged redraws every row.
                    adapter.items = (List) it;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                MediaVaultPreViewActivity mediaVaultPreViewActivity = this.activity;
                mediaVaultPreViewActivity.dismissProcessingDialog();
                // The observed value is not read in this branch; only the fact that it changed
                // matters.
                Toast.makeText(mediaVaultPreViewActivity, R.string.fl, Toast.LENGTH_SHORT).show();
                FileListAdapter adapter = mediaVaultPreViewActivity.getAdapter();
                if (adapter != null) {
                    adapter.clearSelection();
                }
                mediaVaultPreViewActivity.getViewModel().getListHide(mediaVaultPreViewActivity.getMediaType());
                return;
            }
        }
    }
}
