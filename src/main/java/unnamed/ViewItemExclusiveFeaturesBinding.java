package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.privetor.sn.fpslienquan.R;

public class ViewItemExclusiveFeaturesBinding extends ImageTextBinding {

    public ViewItemExclusiveFeaturesBinding(Object component, View root) {
        super(component, root, 0, (AppCompatImageView) root.findViewById(R.id.image_view),
                root.findViewById(R.id.first_text_view), root.findViewById(R.id.second_text_view),
                root.findViewById(R.id.third_text_view));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
