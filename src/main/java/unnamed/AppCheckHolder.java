package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;

/** Row of the old app lists (layout old2_item_app): the app's name, checked or not. */
public class AppCheckHolder extends RecyclerView.ViewHolder {
    public final CheckedTextView tvName;

    public AppCheckHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.old2_item_app, parent, false));
        tvName = (CheckedTextView) itemView;
    }

    public void bind(PackageItem item, boolean checked) {
        tvName.setText(item.name);
        tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null);
        tvName.setChecked(checked);
    }
}
