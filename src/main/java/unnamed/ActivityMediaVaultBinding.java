package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout an (activity_media_vault): counts per type and the five vault groups. */
public class ActivityMediaVaultBinding extends PlainBinding {
    public final TextView tvAudio;
    public final TextView tvVideo;
    public final TextView tvPhoto;
    public final TextView tvFile;
    public final TextView tvVault;
    public final View groupAudio;
    public final View groupPhoto;
    public final View groupVideo;
    public final View groupNotes;
    public final View groupFile;

    public ActivityMediaVaultBinding(Object component, View root) {
        super(component, root);
        tvAudio = find(root, R.id.tv_audio);
        tvVideo = find(root, R.id.tv_video);
        tvPhoto = find(root, R.id.tv_photo);
        tvFile = find(root, R.id.tv_file);
        tvVault = find(root, R.id.tv_vault);
        groupAudio = find(root, R.id.group_audio);
        groupPhoto = find(root, R.id.group_photo);
        groupVideo = find(root, R.id.group_video);
        groupNotes = find(root, R.id.group_notes);
        groupFile = find(root, R.id.group_file);
    }
}
