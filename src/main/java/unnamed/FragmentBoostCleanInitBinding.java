package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

/**
 * Binding of fragment_boost_clean_init (the scanning screen): the app being scanned, the found
 * size and the scan time. It has no lottie view and no action view.
 */
public class FragmentBoostCleanInitBinding extends ToolbarBinding {
    public final TextView timeText;

    public FragmentBoostCleanInitBinding(Object component, View root) {
        super(component, root, 0, null, root.findViewById(R.id.toolbar), root.findViewById(R.id.title_view),
                root.findViewById(R.id.content_view), null);
        timeText = root.findViewById(R.id.time_text);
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
