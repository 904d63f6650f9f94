package unnamed;

import android.view.View;
import android.widget.TextView;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.privetor.sn.fpslienquan.R;

public class ActivityIapBinding extends PlainBinding {
    public final ViewToolbar toolbar;
    public final KonfettiView konfettiView;
    public final View monthCard;
    public final View yearCard;
    public final View specialCard;
    public final TextView monthPriceText;
    public final TextView yearPriceText;
    public final TextView specialPriceText;

    public ActivityIapBinding(Object component, View root) {
        super(component, root);
        toolbar = find(root, R.id.toolbar);
        konfettiView = find(root, R.id.konfetti_view);
        monthCard = find(root, R.id.month_card);
        yearCard = find(root, R.id.year_card);
        specialCard = find(root, R.id.special_card);
        monthPriceText = find(root, R.id.month_price_text);
        yearPriceText = find(root, R.id.year_price_text);
        specialPriceText = find(root, R.id.special_price_text);
    }
}
