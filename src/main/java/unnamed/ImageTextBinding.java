/*
 * Abstract data-binding base that exposes one image view and three text views as final fields;
 * subclasses pass in the views they find in their layout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final AppCompatImageView imageView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    /**
     * The value i goes to ViewDataBinding as the local field count, which is the number of
     * observable fields the subclass tracks.
     */
    public ImageTextBinding(Object bindingComponent, View view, int i, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, i);
        this.imageView = appCompatImageView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }
}
