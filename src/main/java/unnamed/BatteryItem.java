package unnamed;

import android.content.Context;

/** One battery tip: a title and its advice. */
public class BatteryItem {
    public final String title;
    public final String content;

    public BatteryItem(Context context, int titleRes, int contentRes) {
        this.title = context.getString(titleRes);
        this.content = context.getString(contentRes);
    }
}
