/*
 * Data-binding holder for a list item with two image views and three text views, which subclasses
 * supply through the constructor. inflate builds the view tree from R.layout.fb with the default
 * binding component and returns it typed as this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetor.sn.fpslienquan.R;

public abstract class ListItemBinding extends ViewDataBinding {

	public final androidx.appcompat.widget.AppCompatImageView actionView;
	public final androidx.appcompat.widget.AppCompatImageView iconView;
	public final TextView titleView;
	public final TextView detailView;
	public final TextView subtitleView;

	/**
	 * The view parameters come in a different order from the field declarations (subtitle before
	 * detail), so subclasses must pass views in parameter order.
	 */
	public ListItemBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatImageView actionView
		, AppCompatImageView iconView
		, TextView titleView
		, TextView subtitleView
		, TextView detailView
	) {
		// localFieldCount is passed unchanged to ViewDataBinding.
		super(bindingComponent, root, localFieldCount);
		this.actionView = actionView;
		this.iconView = iconView;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.detailView = detailView;
	}

	/**
	 * Inflates R.layout.fb (view_item_child_cache). root and attachToRoot behave as in LayoutInflater.inflate.
	 */
	public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fb, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
