package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privetor.sn.fpslienquan.R;

import java.util.List;

/** The battery tips, one row (title and advice) each. */
public class BatteryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<BatteryItem> items;

    public BatteryAdapter(Context context, List<BatteryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.old2_item_battery_tip, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(items.get(position).title);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(items.get(position).content);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
