package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

public class ViewItemRecommendBinding extends PlainBinding {
    public final TextView tagView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;

    public ViewItemRecommendBinding(Object component, View root) {
        super(component, root);
        tagView = find(root, R.id.tag_view);
        titleView = find(root, R.id.title_view);
        subtitleView = find(root, R.id.subtitle_view);
        imageView = find(root, R.id.image_view);
    }
}
