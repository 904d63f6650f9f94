package unnamed;

import com.privetor.sn.fpslienquan.ui.lq.LienQuan60FpsActivity;

/**
 * Completion advances with the secondary path and an error with the primary one.
 */
public class FpsActivityObserver implements zn {

    public final FpsController owner;

    public FpsActivityObserver(FpsController owner) {
        this.owner = owner;
    }

    @Override
    public void Ooooooo(mz disposable) {
        FpsController.handleNext(owner, disposable);
    }

    @Override
    public void onComplete() {
        // Does nothing once the activity is cleared; a non-null activity must be the 60 fps
        // activity or the cast throws.
        if (owner.activity == null) return;
        LienQuan60FpsActivity activity = (LienQuan60FpsActivity) owner.activity;
        activity.advanceWithSecondary();
    }

    @Override
    public void ooooooo(Throwable e) {
        if (owner.activity == null) return;
        LienQuan60FpsActivity activity = (LienQuan60FpsActivity) owner.activity;
        activity.advanceWithPrimary();
    }
}
