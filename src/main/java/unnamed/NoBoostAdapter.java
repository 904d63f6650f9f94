package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.features.auto_boost_ram.AutoBoostRamActivity;

import java.util.ArrayList;
import java.util.List;

/** Running apps: the checked ones (data) are never boosted; a tap moves an app in or out. */
public class NoBoostAdapter extends RecyclerView.Adapter<AppCheckHolder> {
    public List<PackageItem> data;
    public List<PackageItem> others = new ArrayList<>();

    public NoBoostAdapter(AutoBoostRamActivity activity, List<PackageItem> data) {
        this.data = data;
    }

    public void setApps(List<PackageItem> noBoost, List<PackageItem> others) {
        this.data = noBoost;
        this.others = others;
        notifyDataSetChanged();
    }

    @Override
    public AppCheckHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppCheckHolder(parent);
    }

    @Override
    public void onBindViewHolder(AppCheckHolder holder, int position) {
        boolean checked = position < data.size();
        PackageItem item = checked ? data.get(position) : others.get(position - data.size());
        holder.bind(item, checked);
        holder.itemView.setOnClickListener(v -> {
            (checked ? data : others).remove(item);
            (checked ? others : data).add(item);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size() + others.size();
    }
}
