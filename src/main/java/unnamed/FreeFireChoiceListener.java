package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.privetor.sn.fpslienquan.features.free_base.FreeFireActivity;

/**
 * Click on one Free Fire setting row: offers the choices of a string array, saves the one picked
 * under the row's key_free_fire_* key and refreshes the labels.
 */
public class FreeFireChoiceListener implements View.OnClickListener {
    public final FreeFireActivity activity;
    public final String key;
    public final int choicesRes;

    public FreeFireChoiceListener(FreeFireActivity activity, String key, int choicesRes) {
        this.activity = activity;
        this.key = key;
        this.choicesRes = choicesRes;
    }

    @Override
    public void onClick(View v) {
        String[] choices = activity.getResources().getStringArray(choicesRes);
        new AlertDialog.Builder(activity).setItems(choices, (dialog, which) -> {
            KvStore.getInstance().prefs.putString(key, choices[which]);
            activity.refreshSettingLabels();
        }).show();
    }
}
