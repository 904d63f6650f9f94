package unnamed;

import android.view.View;

import com.privetor.sn.fpslienquan.features.auto_boost_ram.AutoBoostRamActivity;

/** Shows or hides the interval choices. */
public class TimeCleanClickListener implements View.OnClickListener {
    public final AutoBoostRamActivity activity;

    public TimeCleanClickListener(AutoBoostRamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View choices = ((ActivityAutoBoostRamBinding) activity.binding).clTimeClean;
        choices.setVisibility(choices.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
