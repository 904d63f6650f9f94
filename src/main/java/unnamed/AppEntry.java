/*
 * Builds a record for one installed app: package name, label, icon, a 72x72 icon bitmap, apk path,
 * a selection flag and the process ids seen for it. The Context constructor first looks up the
 * shared AppInfoCache by package name. On a miss it loads the label and icon from PackageManager,
 * draws the icon into a bitmap, scales it, and writes the three results into the cache. On a hit
 * it copies them from the cache instead. formatSize and formatNumber turn a byte count into a
 * one-decimal value plus a KB, MB or GB unit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AppEntry {
	
    public String packageName;
	public String label;
	/** 应用图标 */
    public Drawable icon;
	/** 缩放成72*72的图标 */
    public Bitmap iconBitmap;
	/** apk文件路径 */
    public String sourcePath;
    public boolean selected;
	public float weight;
    public int sortOrder = 0;
	/** 注意修改此属性时要锁定 */
    public ArrayList<Integer> processIds = new ArrayList<Integer>();
	
	/**
	 * Adds under this entry's own monitor, so concurrent callers cannot corrupt the list, and any
	 * code that iterates processIds must hold the same monitor.
	 */
	public void addPid(int pid) {
		synchronized (this) {
			processIds.add(pid);
		}
	}
	
	/**
	 * Runs the package-name constructor first, so its defaults are in place before they are
	 * overwritten here; selected is then replaced by the argument.
	 */
	public AppEntry(Context context, PackageInfo info, AppInfoCache cache, boolean selected) {
		this(info.packageName);
		PackageManager packageManager = context.getPackageManager();
		String key = this.packageName;
		AppInfoCache.CacheEntry entry;
		
		synchronized (cache.entries) {
			entry = cache.entries.get(key);
		}
		
		if (entry == null) {
			this.label = info.applicationInfo.loadLabel(packageManager).toString().trim();
			Drawable drawable = info.applicationInfo.loadIcon(packageManager);
			if (drawable == null) {
				drawable = ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon);
			}
			this.icon = drawable;
			// getOpacity() of -1 is PixelFormat.OPAQUE, so opaque icons get RGB_565 and all other
			// opacities get ARGB_4444, which keeps an alpha channel.
			Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity()!=-1 ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
			drawable.draw(canvas);
			// createScaledBitmap can return the same bitmap when it is already 72x72, which is why
			// the source is recycled only when a new bitmap came back.
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 72, 72, true);
			
			if (bitmap != scaled) {
				bitmap.recycle();
			}
			
			this.iconBitmap = scaled;
			
			String cachedLabel = this.label;
			
			// Re-reads the map so that an entry already stored under this key is reused and
			// refilled, rather than replaced by a new one.
			entry = cache.entries.get(key);
			if (entry == null) {
				entry = cache.new CacheEntry();
			}
			cache.entries.put(key, entry);
			entry.label = cachedLabel;
			entry.iconBitmap = scaled;
			entry.icon = drawable;
		} else {
			this.label = entry.label;
			this.iconBitmap = entry.iconBitmap;
			this.icon = entry.icon;
		}
		this.sourcePath = info.applicationInfo.sourceDir;
		
		File file = new File(this.sourcePath);
		long size = file.length();
		String sizeValue = formatSize(size)[0];
		String sizeUnit = formatSize(size)[1];
		long lastModified = file.lastModified();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String modifiedDate = dateFormat.format(new Date(lastModified));
		
		this.selected = selected;
	}
	
    public AppEntry(String packageName) {
        this.packageName = packageName;
        this.label = "";
        this.iconBitmap = null;
        this.sourcePath = "";
        this.selected = true;
    }
	
	/**
	 * Thresholds are binary: 1,572,864 bytes is at least 1,048,576, so it becomes 1.5 MB, giving
	 * {"1.5","MB"}. Everything under 1 MiB, including 0, takes the KB branch; 512 bytes gives
	 * {"0.5","KB"} and 0 gives {"0.0","KB"}.
	 */
	public static String[] formatSize(long size) {
		String[] result;
		/** 1.048576E6 */
		double bytesPerMb = 1.048576E6d;
		/** 1.073741824E9 */
		double bytesPerGb = 1.073741824E9d;
		
		if (size >= 1073741824L) {
			result = new String[]{formatNumber(size/bytesPerGb, 1),"GB"};
		} else if (size >= 1048576L) {
			result = new String[]{formatNumber(size/bytesPerMb, 1),"MB"};
		} else if (size < 1048576L) {
			result = new String[]{formatNumber(size/1024.0d, 1),"KB"};
		} else {
			result = new String[]{"0","KB"};
		}
		return result;
	}
	
	/**
	 * The scale sets the number of digits after the point; the output always has exactly that
	 * many, so 3.0 with scale 1 prints as "3.0".
	 */
	public static String formatNumber(double value, int scale) {
		// ROUND_HALF_DOWN, applied to the exact binary value, so 1.25 becomes "1.2".
		return new BigDecimal(value).setScale(scale, RoundingMode.HALF_DOWN).toString();
	}
}
