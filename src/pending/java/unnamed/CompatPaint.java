/*
 * Paint subclass whose constructors can also set a Porter-Duff transfer mode. It ignores text
 * locale changes, and on older platforms it sets alpha by writing bits into the color.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public class CompatPaint extends Paint {

    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    public CompatPaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    // Locale changes are ignored.
    @Override
    public void setTextLocales(LocaleList locales) {
    }

    @Override
    public void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the clamped alpha is written into the color directly.
            int color = getColor();
            alpha = t11.oOooooo(alpha, 0, 255);
            // Keeps the RGB bits and drops the old alpha byte, then the shift puts the new alpha
            // in the top byte; for example, color 0xFF336699 with alpha 0x80 becomes 0x80336699.
            color = color & 0x00ffffff;
            color = color | (alpha << 24);
            setColor(color);
            return;
        } else
            super.setAlpha(t11.oOooooo(alpha, 0, 255));
    }
}
