package unnamed;

import android.view.View;

/** Permission dialog "cancel": without the permission the screen has nothing to offer, so it closes. */
public class NegativeClickListener implements View.OnClickListener {
    public final AccessibilityPresenter presenter;

    public NegativeClickListener(AccessibilityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.dialog.dismiss();
        presenter.activity.finish();
    }
}
