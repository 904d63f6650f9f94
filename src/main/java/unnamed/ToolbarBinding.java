/*
 * Abstract data-binding base that exposes a toolbar and three text views as final fields, each
 * assigned once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privetor.sn.fpslienquan.ui.widgets.ViewToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final ViewToolbar toolbar;

  public final TextView titleView;
  public final TextView contentView;
  public final TextView actionView;

  /**
   * bindingNumber is passed to ViewDataBinding as its count of observable local fields.
   */
  public ToolbarBinding(Object component, View view, int bindingNumber, LottieAnimationView lottieAnimationView, ViewToolbar toolbar, TextView titleView, TextView contentView, TextView actionView) {
    super(component, view, bindingNumber);
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.contentView = contentView;
    this.actionView = actionView;
  }
}
