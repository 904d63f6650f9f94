package unnamed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import androidx.databinding.ViewDataBinding;

/** Views of layout ax (activity_optimize_options), named as the options screen reads them. */
public abstract class OptimizeOptionsBinding extends ViewDataBinding {
    public final AppCompatImageView imgResult;
    public final AppCompatImageView previewImage;
    public final AppCompatImageView ivCompression;
    public final AppCompatImageView ivScreenSize;
    public final AppCompatImageView ivSpace;
    public final LinearLayoutCompat layoutAggressive;
    public final ConstraintLayout layoutCompression;
    public final ConstraintLayout layoutCompressor;
    public final LinearLayoutCompat layoutHight;
    public final LinearLayoutCompat layoutLow;
    public final LinearLayoutCompat layoutModerate;
    public final ConstraintLayout layoutScreenSize;
    public final ConstraintLayout layoutSpace;
    public final AppCompatRadioButton aggressiveButton;
    public final AppCompatRadioButton highButton;
    public final AppCompatRadioButton lowButton;
    public final AppCompatRadioButton moderateButton;
    public final RadioGroup presetGroup;
    public final ViewToolbar toolbar;
    public final TextView qualityText;
    public final TextView scaleText;
    public final TextView tvSize;
    public final TextView fileSizeText;
    public final TextView sizeText;
    public final View viewLine;

    protected OptimizeOptionsBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView imgResult,
            AppCompatImageView previewImage,
            AppCompatImageView ivCompression,
            AppCompatImageView ivScreenSize,
            AppCompatImageView ivSpace,
            LinearLayoutCompat layoutAggressive,
            ConstraintLayout layoutCompression,
            ConstraintLayout layoutCompressor,
            LinearLayoutCompat layoutHight,
            LinearLayoutCompat layoutLow,
            LinearLayoutCompat layoutModerate,
            ConstraintLayout layoutScreenSize,
            ConstraintLayout layoutSpace,
            AppCompatRadioButton aggressiveButton,
            AppCompatRadioButton highButton,
            AppCompatRadioButton lowButton,
            AppCompatRadioButton moderateButton,
            RadioGroup presetGroup,
            ViewToolbar toolbar,
            TextView qualityText,
            TextView scaleText,
            TextView tvSize,
            TextView fileSizeText,
            TextView sizeText,
            View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.imgResult = imgResult;
        this.previewImage = previewImage;
        this.ivCompression = ivCompression;
        this.ivScreenSize = ivScreenSize;
        this.ivSpace = ivSpace;
        this.layoutAggressive = layoutAggressive;
        this.layoutCompression = layoutCompression;
        this.layoutCompressor = layoutCompressor;
        this.layoutHight = layoutHight;
        this.layoutLow = layoutLow;
        this.layoutModerate = layoutModerate;
        this.layoutScreenSize = layoutScreenSize;
        this.layoutSpace = layoutSpace;
        this.aggressiveButton = aggressiveButton;
        this.highButton = highButton;
        this.lowButton = lowButton;
        this.moderateButton = moderateButton;
        this.presetGroup = presetGroup;
        this.toolbar = toolbar;
        this.qualityText = qualityText;
        this.scaleText = scaleText;
        this.tvSize = tvSize;
        this.fileSizeText = fileSizeText;
        this.sizeText = sizeText;
        this.viewLine = viewLine;
    }
}
