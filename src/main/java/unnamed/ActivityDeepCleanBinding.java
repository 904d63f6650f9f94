package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.privetor.sn.fpslienquan.ads.BnUtilsView;
import com.privetor.sn.fpslienquan.R;

public class ActivityDeepCleanBinding extends PlainBinding {
    public final View closeView;
    public final LinearLayout storageChart;
    public final TextView statusText;
    /** Photo card: clicking it opens the photo cleaner. */
    public final View cleanView;
    public final TextView pathSizeText;
    public final TextView pathCountText;
    public final RecyclerView pathRecyclerView;
    /** Video card: clicking it opens the video cleaner. */
    public final View actionView;
    public final TextView videoSizeText;
    public final TextView videoCountText;
    public final RecyclerView videoRecyclerView;
    public final TextView fileSizeText;
    public final TextView fileCountText;
    public final RecyclerView fileRecyclerView;
    /** App card: clicking it opens the app manager. */
    public final View scanView;
    public final ContentLoadingProgressBar loadingView;
    public final TextView countText;
    public final TextView sizeText;
    public final RecyclerView listView;
    public final BnUtilsView adView;
    public ActivityDeepCleanBinding(Object component, View root) {
        super(component, root);
        closeView = find(root, R.id.close_view);
        storageChart = find(root, R.id.storage_chart);
        statusText = find(root, R.id.status_text);
        cleanView = find(root, R.id.clean_view);
        pathSizeText = find(root, R.id.path_size_text);
        pathCountText = find(root, R.id.path_count_text);
        pathRecyclerView = find(root, R.id.path_recycler_view);
        actionView = find(root, R.id.action_view);
        videoSizeText = find(root, R.id.video_size_text);
        videoCountText = find(root, R.id.video_count_text);
        videoRecyclerView = find(root, R.id.video_recycler_view);
        fileSizeText = find(root, R.id.file_size_text);
        fileCountText = find(root, R.id.file_count_text);
        fileRecyclerView = find(root, R.id.file_recycler_view);
        scanView = find(root, R.id.scan_view);
        loadingView = find(root, R.id.loading_view);
        countText = find(root, R.id.count_text);
        sizeText = find(root, R.id.size_text);
        listView = find(root, R.id.list_view);
        adView = find(root, R.id.ad_view);
    }
}
