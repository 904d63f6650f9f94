/*
 * Binds the settings screen's views. mapBindings collects the root layout plus 26 id-mapped views
 * into a 27-slot array, and the private constructor casts each slot and passes it to the
 * superclass. The superclass parameters follow an order unrelated to the slot numbers, so that
 * cast list is the only link between a slot and its parameter. There are no variables.
 * Construction and invalidateAll set mDirtyFlags to 1 and request a rebind, hasPendingBindings
 * reports whether the flag is non-zero, and executeBindings only clears it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privetor.sn.fpslienquan.R;

public class SettingsBinding extends AbstractSettingsBinding  {

    /**
     * Maps view ids to slots in the bindings array, with slot 0 holding the root layout. The
     * highest slot is 26, so 27 slots are requested below. Adding a view means changing both.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_enable_config, 2);
        sViewsWithIds.put(R.id.sw_enable_config, 3);
        sViewsWithIds.put(R.id.iv_wifi, 4);
        sViewsWithIds.put(R.id.sw_enable_wifi, 5);
        sViewsWithIds.put(R.id.iv_brightness, 6);
        sViewsWithIds.put(R.id.sw_brightness, 7);
        sViewsWithIds.put(R.id.sd_brightness, 8);
        sViewsWithIds.put(R.id.iv_ringtone, 9);
        sViewsWithIds.put(R.id.sw_ringtone, 10);
        sViewsWithIds.put(R.id.sd_ringtone, 11);
        sViewsWithIds.put(R.id.iv_media, 12);
        sViewsWithIds.put(R.id.sw_media, 13);
        sViewsWithIds.put(R.id.sd_media, 14);
        sViewsWithIds.put(R.id.iv_block_notify, 15);
        sViewsWithIds.put(R.id.sw_block_notify, 16);
        sViewsWithIds.put(R.id.iv_disable_internet, 17);
        sViewsWithIds.put(R.id.sw_disable_internet, 18);
        sViewsWithIds.put(R.id.iv_auto_clean, 19);
        sViewsWithIds.put(R.id.sw_auto_clean, 20);
        sViewsWithIds.put(R.id.cl_action_low_battery, 21);
        sViewsWithIds.put(R.id.iv_small_battery, 22);
        sViewsWithIds.put(R.id.sw_small_battery, 23);
        sViewsWithIds.put(R.id.tv_brightness_level, 24);
        sViewsWithIds.put(R.id.tv_ringtone_level, 25);
        sViewsWithIds.put(R.id.tv_media_level, 26);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The null argument means this layout declares no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass parameter order. For example, the first is slot 21
        // (cl_action_low_battery) and the second is slot 19 (iv_auto_clean). A slot cast to the
        // wrong view type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.slider.Slider) bindings[8]
            , (com.google.android.material.slider.Slider) bindings[14]
            , (com.google.android.material.slider.Slider) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.privetor.sn.fpslienquan.ui.widgets.ToolbarCustom) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just above, and setRootTag then attaches this binding to the
        // root view.
        setRootTag(root);
        synchronized(this) {
                // The field initializer leaves all 64 bits set (-1); construction narrows the flag
                // to the single bit 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the constructor, invalidateAll and executeBindings take
        // when they write the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so clearing the flag is the whole pass and later calls
            // to hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        // Repeats the constructor's marking so the next frame runs executeBindings again.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no field change ever asks for a rebind.
        return false;
    }
}
