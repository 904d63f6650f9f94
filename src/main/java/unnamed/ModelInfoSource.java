package unnamed;

import android.app.Activity;
import android.os.Environment;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Applies the map mod of the screen's extra map_mod: each of its files is fetched from the content
 * server and written to its path under external storage (the game's data folder).
 */
public class ModelInfoSource implements CompletableOnSubscribe {
    public final Activity activity;

    public ModelInfoSource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) throws Exception {
        LqContent map = new Gson().fromJson(activity.getIntent().getStringExtra("map_mod"), LqContent.class);
        for (LqContent.ModFile file : map.files) {
            byte[] data = MemoryUtils.getInstance().download(file.url);
            File target = new File(Environment.getExternalStorageDirectory(), file.path);
            target.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(target)) {
                out.write(data);
            }
        }
        emitter.onComplete();
    }
}
