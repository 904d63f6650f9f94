package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.privetor.sn.fpslienquan.R;

/** Binding of activity_auto_clean (auto scan schedule and options). */
public class ActivityAutoCleanBinding extends PlainBinding {
    public final SwitchCompat extraButton;
    public final TextView timeText;
    public final AppCompatImageView timeIcon0;
    public final AppCompatImageView timeIcon1;
    public final AppCompatImageView timeIcon2;
    public final AppCompatImageView timeIcon3;
    public final TextView sizeText;
    public final AppCompatImageView sizeIcon0;
    public final AppCompatImageView sizeIcon1;
    public final AppCompatImageView sizeIcon2;
    public final AppCompatImageView sizeIcon3;
    public final AppCompatImageView sizeIcon4;
    public final SwitchCompat scanLogsSwitch;
    public final SwitchCompat scanCachesSwitch;
    public final SwitchCompat scanApksSwitch;
    public final SwitchCompat scanImagesSwitch;
    public final SwitchCompat notifySwitch;

    public ActivityAutoCleanBinding(Object component, View root) {
        super(component, root);
        extraButton = find(root, R.id.sw_auto_scan);
        timeText = find(root, R.id.tv_time);
        timeIcon0 = find(root, R.id.iv_time_0);
        timeIcon1 = find(root, R.id.iv_time_1);
        timeIcon2 = find(root, R.id.iv_time_2);
        timeIcon3 = find(root, R.id.iv_time_3);
        sizeText = find(root, R.id.tv_size);
        sizeIcon0 = find(root, R.id.iv_size_0);
        sizeIcon1 = find(root, R.id.iv_size_1);
        sizeIcon2 = find(root, R.id.iv_size_2);
        sizeIcon3 = find(root, R.id.iv_size_3);
        sizeIcon4 = find(root, R.id.iv_size_4);
        scanLogsSwitch = find(root, R.id.sw_scan_logs);
        scanCachesSwitch = find(root, R.id.sw_scan_caches);
        scanApksSwitch = find(root, R.id.sw_scan_apks);
        scanImagesSwitch = find(root, R.id.sw_scan_images);
        notifySwitch = find(root, R.id.sw_notify);
    }
}
