/*
 * Observer whose handling of each change is fixed by kind. Kind 0 treats the value as a file list
 * and refreshes the adapter. Any other kind treats it as a percentage and writes it into the
 * processing dialog through string R.string.l_.
 */
package unnamed;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultSelectFileActivity;

import java.util.Collections;
import java.util.List;

import androidx.lifecycle.Observer;

public final class MediaVaultSelectCallback implements Observer<Object> {
    public final int kind;
    public final MediaVaultSelectFileActivity activity;

    /**
     * kind picks the onChanged branch for the whole life of the observer, so each observed source
     * needs its own instance.
     */
    public MediaVaultSelectCallback(MediaVaultSelectFileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                // new file list: hand it to the adapter, an absent list shows as empty
                MediaVaultSelectFileActivity activity = this.activity;
                List list = (List) obj;
                MediaAdapter adapter = activity.getAdapter();
                // If the activity has no adapter yet, the list is dropped.
                if (adapter != null) {
                    adapter.setItems(list == null ? Collections.emptyList() : list);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // progress in percent: show it in the loading dialog
                MediaVaultSelectFileActivity activity = this.activity;
                Integer integer = (Integer) obj;
                // Unboxing means a null progress value throws NullPointerException.
                int percent = integer;
                LoadingDialog loadingDialog = activity.getProcessingDialog();
                if (loadingDialog != null) {
                    // For a value of 42, 42 is passed as the format argument of R.string.l_.
                    String string = activity.getString(R.string.l_, Integer.valueOf(percent));
                    loadingDialog.setMessage(string);
                }
                return;
            }
        }
    }
}
