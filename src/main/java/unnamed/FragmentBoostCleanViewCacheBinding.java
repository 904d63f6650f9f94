package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.R;

/** Binding of fragment_boost_clean_view_cache (the list of junk found). */
public class FragmentBoostCleanViewCacheBinding extends ToolbarListBinding {
    public FragmentBoostCleanViewCacheBinding(Object component, View root) {
        super(component, root, 0, null, root.findViewById(R.id.recycler_view), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.primary_text), null, root.findViewById(R.id.secondary_text));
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
