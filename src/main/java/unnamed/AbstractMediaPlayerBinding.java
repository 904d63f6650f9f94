package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.slider.Slider;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

import androidx.databinding.ViewDataBinding;

/** Views of layout as (activity_media_vault_view): image, audio and video of one vault entry. */
public abstract class AbstractMediaPlayerBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final Slider slMp3;
    public final StyledPlayerView playerView;
    public final ViewToolbar toolbar;
    public final TextView titleView;

    protected AbstractMediaPlayerBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView imageView,
            Slider slMp3,
            StyledPlayerView playerView,
            ViewToolbar toolbar,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.slMp3 = slMp3;
        this.playerView = playerView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
