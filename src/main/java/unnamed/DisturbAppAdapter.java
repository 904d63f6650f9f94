package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.features.disturb.ListDisturbActivity;

import java.util.List;

/** The installed apps; a tap blocks or unblocks an app's notifications. */
public class DisturbAppAdapter extends RecyclerView.Adapter<AppCheckHolder> {
    public final ListDisturbActivity activity;
    public final List<AppItem> items;

    public DisturbAppAdapter(ListDisturbActivity activity, List<AppItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public AppCheckHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppCheckHolder(parent);
    }

    @Override
    public void onBindViewHolder(AppCheckHolder holder, int position) {
        AppItem item = items.get(position);
        holder.bind(item, item.checked);
        holder.itemView.setOnClickListener(v -> {
            item.checked = !item.checked;
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
