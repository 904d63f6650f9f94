package unnamed;

import android.view.View;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

public class ActivityInfoBatteryBinding extends PlainBinding {
    public final TextView temperatureView;
    public final TextView voltageView;
    public final TextView capacityView;
    public final TextView healthView;
    public final TextView technologyView;
    public final TextView modelView;
    public final TextView sdkView;
    public final TextView memoryView;
    public final TextView hardwareView;
    public final TextView architectureView;
    public final TextView screenView;
    public final TextView densityView;

    public ActivityInfoBatteryBinding(Object component, View root) {
        super(component, root);
        temperatureView = find(root, R.id.temperature_view);
        voltageView = find(root, R.id.voltage_view);
        capacityView = find(root, R.id.capacity_view);
        healthView = find(root, R.id.health_view);
        technologyView = find(root, R.id.technology_view);
        modelView = find(root, R.id.model_view);
        sdkView = find(root, R.id.sdk_view);
        memoryView = find(root, R.id.memory_view);
        hardwareView = find(root, R.id.hardware_view);
        architectureView = find(root, R.id.architecture_view);
        screenView = find(root, R.id.screen_view);
        densityView = find(root, R.id.density_view);
    }
}
