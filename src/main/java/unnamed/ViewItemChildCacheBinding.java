package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.R;

/** Binding of view_item_child_cache (one app or file row of the junk list). */
public class ViewItemChildCacheBinding extends ListItemBinding {
    public ViewItemChildCacheBinding(Object component, View root) {
        super(component, root, 0, root.findViewById(R.id.action_view), root.findViewById(R.id.icon_view),
                root.findViewById(R.id.title_view), root.findViewById(R.id.subtitle_view), root.findViewById(R.id.detail_view));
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
