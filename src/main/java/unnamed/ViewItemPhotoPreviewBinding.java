package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import android.widget.ImageView;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout fk (view_item_photo_preview): one photo thumbnail, with its check mark. */
public class ViewItemPhotoPreviewBinding extends PlainBinding {
    public final ImageView imgPhoto;
    public final ImageView checkIcon;

    public ViewItemPhotoPreviewBinding(Object component, View root) {
        super(component, root);
        imgPhoto = find(root, R.id.img_photo);
        checkIcon = find(root, R.id.check_icon);
    }

    public static ViewItemPhotoPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fk, parent, attachToParent);
    }
}
