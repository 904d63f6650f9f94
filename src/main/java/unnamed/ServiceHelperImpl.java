package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.privetor.sn.fpslienquan.features.deep_sleep.batterymonitor.ForceStopService;
import com.privetor.sn.fpslienquan.services.controler.AccessibilityControllerService;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity;

/**
 * The assistive button's menu: home, back, lock and screenshot (the ones switched on) run as global
 * actions of the app's accessibility service; boost opens the RAM optimizer.
 */
public class ServiceHelperImpl implements ServiceHelper {
    public final AccessibilityControllerService service;

    public ServiceHelperImpl(AccessibilityControllerService service) {
        this.service = service;
    }

    @Override
    public void toggleMenu() {
        if (service.menuBinding != null) {
            hideMenu();
            return;
        }
        KvStore settings = KvStore.getInstance();
        MenuBinding menu = MenuBinding.inflate(LayoutInflater.from(service));
        menu.tvHome.setVisibility(settings.isVirtualHomeOn() ? View.VISIBLE : View.GONE);
        menu.tvBack.setVisibility(settings.isVirtualBackOn() ? View.VISIBLE : View.GONE);
        menu.tvLock.setVisibility(settings.isVirtualLockOn() ? View.VISIBLE : View.GONE);
        menu.tvScreenshot.setVisibility(settings.isScreenshotOn() ? View.VISIBLE : View.GONE);
        menu.tvHome.setOnClickListener(v -> globalAction(AccessibilityService.GLOBAL_ACTION_HOME));
        menu.tvBack.setOnClickListener(v -> globalAction(AccessibilityService.GLOBAL_ACTION_BACK));
        menu.tvLock.setOnClickListener(v -> globalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN));
        menu.tvScreenshot.setOnClickListener(v -> globalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT));
        menu.tvBoost.setOnClickListener(v -> {
            hideMenu();
            service.startActivity(new Intent(service, RamOptimizeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, service.layoutParams.type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        service.windowManager.addView(menu.root, params);
        service.menuBinding = menu;
    }

    private void globalAction(int action) {
        hideMenu();
        if (ForceStopService.instance != null) {
            ForceStopService.instance.performGlobalAction(action);
        }
    }

    private void hideMenu() {
        service.windowManager.removeView(service.menuBinding.root);
        service.menuBinding = null;
    }
}
