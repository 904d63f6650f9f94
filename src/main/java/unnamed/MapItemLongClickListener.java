package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.privetor.sn.fpslienquan.features.lienquan.lienquanmodmap.LienQuanModMapActivity;

import java.util.ArrayList;
import java.util.List;

/** A long press lists the files the map mod writes. */
public class MapItemLongClickListener implements MapAdapter.ItemLongClick {
    public final LienQuanModMapActivity activity;

    public MapItemLongClickListener(LienQuanModMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemLongClick(LqContent item) {
        List<String> paths = new ArrayList<>();
        for (LqContent.ModFile file : item.files) {
            paths.add(file.path);
        }
        Toast.makeText(activity, TextUtils.join("\n", paths), Toast.LENGTH_LONG).show();
    }
}
