package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import androidx.databinding.ViewDataBinding;

/** Views of layout az (activity_optimize_photo), named as the photo optimizer reads them. */
public abstract class BaseBinding2 extends ViewDataBinding {
    public final LinearLayoutCompat clOverview;
    public final LinearLayoutCompat listContainer;
    public final RecyclerView recyclerView;
    public final ViewToolbar toolbar;
    public final TextView compressButton;
    public final TextView optionsButton;
    public final TextView originButton;
    public final TextView countText;
    public final TextView titleText;
    public final TextView previewButton;
    public final TextView deleteButton;
    public final TextView sizeText;
    public final TextView infoText;
    public final TextView statusText;

    protected BaseBinding2(Object bindingComponent, View root, int localFieldCount,
            LinearLayoutCompat clOverview,
            LinearLayoutCompat listContainer,
            RecyclerView recyclerView,
            ViewToolbar toolbar,
            TextView compressButton,
            TextView optionsButton,
            TextView originButton,
            TextView countText,
            TextView titleText,
            TextView previewButton,
            TextView deleteButton,
            TextView sizeText,
            TextView infoText,
            TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.clOverview = clOverview;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.compressButton = compressButton;
        this.optionsButton = optionsButton;
        this.originButton = originButton;
        this.countText = countText;
        this.titleText = titleText;
        this.previewButton = previewButton;
        this.deleteButton = deleteButton;
        this.sizeText = sizeText;
        this.infoText = infoText;
        this.statusText = statusText;
    }
}
