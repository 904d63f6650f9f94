package unnamed;

import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** View binding of old_activity_youtube_lq (the video channel screen). */
public final class ActivityYoutubeLienQuanBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final Button subButton;

    public ActivityYoutubeLienQuanBinding(LinearLayoutCompat rootView, Button subButton) {
        this.rootView = rootView;
        this.subButton = subButton;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
