package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.privetor.sn.fpslienquan.R;

public class ViewItemDeepCleanMediaBinding extends PlainBinding {
    public final View mRoot;
    public final View thumbnailFrame;
    public final ImageView thumbnail;
    public final TextView sizeText;
    public final ImageView selectIcon;
    public final ImageView videoBadge;
    public final ImageView audioBadge;
    public ViewItemDeepCleanMediaBinding(Object component, View root) {
        super(component, root);
        mRoot = root;
        thumbnailFrame = find(root, R.id.thumbnail_frame);
        thumbnail = find(root, R.id.thumbnail);
        sizeText = find(root, R.id.size_text);
        selectIcon = find(root, R.id.select_icon);
        videoBadge = find(root, R.id.video_badge);
        audioBadge = find(root, R.id.audio_badge);
    }
}
