package unnamed;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultSelectFileActivity;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * With kind 0, obj must be a List or null. With any other kind, obj must be a non-null Integer: a
 * wrong type throws ClassCastException, and null throws on unboxing.
 */
public final class MediaVaultSelectCallback implements DeepCleanListener {
    public final int kind;
    public final MediaVaultSelectFileActivity activity;

    public MediaVaultSelectCallback(MediaVaultSelectFileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                // new file list: hand it to the adapter, an absent list shows as empty
                MediaVaultSelectFileActivity activity = this.activity;
                List list = (List) obj;
                MediaVaultFileAdapter adapter = activity.adapter;
                // Until the adapter or dialog exists, an update is dropped, not queued.
                if (adapter != null) {
                    adapter.items = list == null ? EmptyList.INSTANCE : list;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // progress in percent: show it in the loading dialog
                MediaVaultSelectFileActivity activity = this.activity;
                Integer integer = (Integer) obj;
                int percent = integer;
                LoadingDialog loadingDialog = activity.loadingDialog;
                if (loadingDialog != null) {
                    String string = activity.getString(R.string.media_vault_in_process, Integer.valueOf(percent));
                    loadingDialog.setMessage(string);
                }
                return;
            }
        }
    }
}
