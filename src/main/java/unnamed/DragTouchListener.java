package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.privetor.sn.fpslienquan.services.controler.AccessibilityControllerService;

/** Drags the floating assistive button around the screen; a tap without a drag opens its menu. */
public class DragTouchListener implements View.OnTouchListener {
    public final AccessibilityControllerService service;
    private int startX, startY;
    private float touchX, touchY;
    private boolean moved;

    public DragTouchListener(AccessibilityControllerService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = service.layoutParams.x;
                startY = service.layoutParams.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - touchX);
                int dy = (int) (event.getRawY() - touchY);
                moved |= Math.abs(dx) + Math.abs(dy) > 10;
                service.layoutParams.x = startX + dx;
                service.layoutParams.y = startY + dy;
                service.windowManager.updateViewLayout(v, service.layoutParams);
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    service.serviceHelper.toggleMenu();
                }
                return true;
            default:
                return false;
        }
    }
}
