package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;

public class FragmentHomeBinding extends PlainBinding {
    public final View scaleCard;
    public final TextView percentText;
    public final TextView moreText;
    public final View cleanCard;
    public final View boostCard;
    public final View settingsCard;
    public final View toolCard;
    public final RecyclerView recyclerView;

    public FragmentHomeBinding(Object component, View root) {
        super(component, root);
        scaleCard = find(root, R.id.scale_card);
        percentText = find(root, R.id.percent_text);
        moreText = find(root, R.id.more_text);
        cleanCard = find(root, R.id.clean_card);
        boostCard = find(root, R.id.boost_card);
        settingsCard = find(root, R.id.settings_card);
        toolCard = find(root, R.id.tool_card);
        recyclerView = find(root, R.id.recycler_view);
    }
}
