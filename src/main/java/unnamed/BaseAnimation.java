package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/** A layout that starts its own animation once its children are inflated. */
public abstract class BaseAnimation extends RelativeLayout {
    public BaseAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        startAnimation(this);
    }

    /** Finds the animated children under root and starts them. */
    public abstract void startAnimation(View root);
}
