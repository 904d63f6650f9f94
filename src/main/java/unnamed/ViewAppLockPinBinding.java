package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatImageView;

import com.privetor.sn.fpslienquan.R;

/** Binding of layout f5 (view_app_lock_pin): PIN keypad (button10 is 0, button11 deletes) and four dots. */
public class ViewAppLockPinBinding extends PlainBinding {
    public final View button1;
    public final View button2;
    public final View button3;
    public final View button4;
    public final View button5;
    public final View button6;
    public final View button7;
    public final View button8;
    public final View button9;
    public final View button10;
    public final View button11;
    public final AppCompatImageView ivDotOne;
    public final AppCompatImageView ivDotTwo;
    public final AppCompatImageView ivDotThree;
    public final AppCompatImageView ivDotFour;

    public ViewAppLockPinBinding(Object component, View root) {
        super(component, root);
        button1 = find(root, R.id.button1);
        button2 = find(root, R.id.button2);
        button3 = find(root, R.id.button3);
        button4 = find(root, R.id.button4);
        button5 = find(root, R.id.button5);
        button6 = find(root, R.id.button6);
        button7 = find(root, R.id.button7);
        button8 = find(root, R.id.button8);
        button9 = find(root, R.id.button9);
        button10 = find(root, R.id.button10);
        button11 = find(root, R.id.button11);
        ivDotOne = find(root, R.id.iv_dot_one);
        ivDotTwo = find(root, R.id.iv_dot_two);
        ivDotThree = find(root, R.id.iv_dot_three);
        ivDotFour = find(root, R.id.iv_dot_four);
    }

    public static ViewAppLockPinBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.f5, null, false);
    }
}
