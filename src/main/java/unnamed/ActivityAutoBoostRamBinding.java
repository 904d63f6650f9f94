package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

/** View binding of the old auto RAM boost screen (layout old2_activity_auto_boost_ram). */
public final class ActivityAutoBoostRamBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ConstraintLayout clTimeClean;
    public final EditText etNumberTimeBoost, etNumberValueBoost;
    public final AppCompatImageView ivSwitch, ivVip;
    public final LinearLayout llTimeClean;
    public final SpinKitView pbLoading;
    public final RadioButton rbTimeFour, rbTimeOne, rbTimeThree, rbTimeTwo, rbValueFour, rbValueOne, rbValueThree, rbValueTwo;
    public final RadioGroup rgTime, rgValue;
    public final RecyclerView rvNoBoost;

    public ActivityAutoBoostRamBinding(CoordinatorLayout root, AppBarLayout ablBoost, ConstraintLayout clTimeClean,
            ConstraintLayout clValueBoost, CollapsingToolbarLayout ctlToolbar, EditText etNumberTimeBoost,
            EditText etNumberValueBoost, AppCompatImageView ivSwitch, AppCompatImageView ivVip,
            LinearLayout llTimeClean, LinearLayout llValueBoost, SpinKitView pbLoading, RadioButton rbTimeFour,
            RadioButton rbTimeOne, RadioButton rbTimeThree, RadioButton rbTimeTwo, RadioButton rbValueFour,
            RadioButton rbValueOne, RadioButton rbValueThree, RadioButton rbValueTwo, RadioGroup rgTime,
            RadioGroup rgValue, RecyclerView rvNoBoost, ViewToolbar toolbar, TextView tvChooseTimeClean,
            TextView tvChooseValueClean, TextView tvContent, TextView tvMb, TextView tvNoBoost, TextView tvTime,
            TextView tvTimeBoost, TextView tvTitle, TextView tvValueBoost) {
        this.root = root;
        this.clTimeClean = clTimeClean;
        this.etNumberTimeBoost = etNumberTimeBoost;
        this.etNumberValueBoost = etNumberValueBoost;
        this.ivSwitch = ivSwitch;
        this.ivVip = ivVip;
        this.llTimeClean = llTimeClean;
        this.pbLoading = pbLoading;
        this.rbTimeFour = rbTimeFour;
        this.rbTimeOne = rbTimeOne;
        this.rbTimeThree = rbTimeThree;
        this.rbTimeTwo = rbTimeTwo;
        this.rbValueFour = rbValueFour;
        this.rbValueOne = rbValueOne;
        this.rbValueThree = rbValueThree;
        this.rbValueTwo = rbValueTwo;
        this.rgTime = rgTime;
        this.rgValue = rgValue;
        this.rvNoBoost = rvNoBoost;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
