package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/** Permission dialog "allow": opens the accessibility settings; the screen refreshes on return (101). */
public class PositiveClickListener implements View.OnClickListener {
    public final AccessibilityPresenter presenter;

    public PositiveClickListener(AccessibilityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.dialog.dismiss();
        presenter.activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 101);
    }
}
