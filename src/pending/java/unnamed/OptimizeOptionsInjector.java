package unnamed;

import android.content.Context;

import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOptionsActivity;

public class OptimizeOptionsInjector implements ContextInjector {

    public final OptimizeOptionsOwner owner;

    public OptimizeOptionsInjector(OptimizeOptionsOwner owner) {
        this.owner = owner;
    }

    @Override
    public void injectContext(Context context){
        // The flag keeps injection to one run if the callback fires again. owner must be an
        // OptimizeOptionsActivity.
        if (!owner.injected) {
            owner.injected = true;
            ((OptimizeComponent) owner.generatedComponent()).injectActivity((OptimizeOptionsActivity) this.owner);
        }
    }
}
