package unnamed;

import android.content.Intent;

import com.google.gson.Gson;
import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapActivity;
import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapHandlerActivity;

/** A tapped map mod opens the handler screen, which applies it (extra map_mod) and then shows the result texts. */
public class MapItemClickListener implements MapAdapter.ItemClick {
    public final LienQuanModMapActivity activity;

    public MapItemClickListener(LienQuanModMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(LqContent item) {
        Intent intent = new Intent(activity, LienQuanModMapHandlerActivity.class);
        intent.putExtra("title_result", item.name);
        intent.putExtra("content_result", activity.getString(R.string.old_mod_applied, item.name));
        intent.putExtra("map_mod", new Gson().toJson(item));
        activity.startActivity(intent);
    }
}
