/*
 * Binds the media player screen's views. The constructor asks mapBindings for six slots: slot 0
 * holds the root ConstraintLayout and slots 1–5 hold the views listed in sViewsWithIds. It then
 * passes slots 1–5 to the superclass in that class's parameter order. There are no variables or
 * observed fields. Construction and invalidateAll set the dirty flag to 1 and request a rebind,
 * hasPendingBindings is true while the flag is non-zero, and executeBindings only clears it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetor.sn.fpslienquan.R;

public class MediaPlayerBinding extends AbstractMediaPlayerBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_preview, 2);
        sViewsWithIds.put(R.id.spv_video, 3);
        sViewsWithIds.put(R.id.sl_mp3, 4);
        sViewsWithIds.put(R.id.tv_audio_name, 5);
    }

    public MediaPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots is the highest mapped slot, 5, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MediaPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.slider.Slider) bindings[4]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[3]
            , (com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // The field initializer leaves all bits set (-1); this narrows it to 1 under the
                // same lock the readers use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole binding pass, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
