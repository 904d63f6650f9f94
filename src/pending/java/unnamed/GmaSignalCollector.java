/*
 * Declares one method taking a Context, two String key arrays and a SignalsHandler for signal
 * collection.
 */
package unnamed;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

public interface GmaSignalCollector {
    void collectSignals(Context context, String[] firstKeys, String[] secondKeys, SignalsHandler signalsHandler);
}
