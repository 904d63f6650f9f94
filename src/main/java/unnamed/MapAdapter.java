package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Rows of Liên Quân content (map mods, videos, news): name over description. */
public class MapAdapter extends RecyclerView.Adapter<MapAdapter.Holder> {

    public interface ItemClick {
        void onItemClick(LqContent item);
    }

    public interface ItemLongClick {
        void onItemLongClick(LqContent item);
    }

    public final Context context;
    public List<LqContent> items;
    public ItemClick clickListener;
    public ItemLongClick longClickListener;

    public MapAdapter(Context context, List<LqContent> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LqContent item = items.get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.name);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.description);
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(item));
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener == null) return false;
            longClickListener.onItemLongClick(item);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
