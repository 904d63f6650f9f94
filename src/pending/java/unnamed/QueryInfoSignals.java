/*
 * Collects ad query signals for interstitial and rewarded ad unit ids. Each id gets a holder in
 * the static shared map and a QueryInfo request whose callback receives that holder and the array.
 * acquire is called on the GrowableLongArray once per request. After every request has been
 * issued, the array is handed a SignalsTask and runWhenIdle is called. The task then reports a
 * JSON object of ids to query strings, or the last error.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class QueryInfoSignals implements GmaSignalCollector {

    /**
     * Static, so every instance shares the map in value, and each constructor call replaces it.
     */
    public static OverlayHolder state;

    // Reports the collected query strings, or the last error, once all requests are done.
    public class SignalsTask implements Runnable {

        public SignalsHandler handler;

        public SignalsTask(SignalsHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            HashMap<String, String> queryInfoMap = new HashMap<>();
            String error = null;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) QueryInfoSignals.state.value).entrySet()) {
                AdQueryHolder holder = (AdQueryHolder) entry.getValue();
                queryInfoMap.put(holder.adUnitId, holder.queryInfo != null ? holder.queryInfo.getQuery() : null);
                // When several holders carry a queryToken, the one met last in iteration wins.
                if (holder.queryToken != null) {
                    error = holder.queryToken;
                }
            }

            // If any id was collected, the result is JSON even when some holders also carry
            // errors; only an empty map falls back to an empty string or to the failure.
            if (queryInfoMap.size() > 0) {
                JSONObject signals = new JSONObject(queryInfoMap);
                handler.onSignalsCollected(signals.toString());
            } else {
                if (error == null) {
                    handler.onSignalsCollected("");
                } else {
                    handler.onSignalsCollectionFailed(error);
                }
            }
        }
    }

    public QueryInfoSignals(OverlayHolder state) {
        QueryInfoSignals.state = state;
    }

    @Override
    public void collectSignals(Context context, String[] interstitial, String[] rewarded, SignalsHandler handler) {
        GrowableLongArray longArray = new GrowableLongArray(1, null);

        for (String id : interstitial) {
            longArray.acquire();
            requestQueryInfo(context, id, AdFormat.INTERSTITIAL, longArray);
        }

        for (String id : rewarded) {
            longArray.acquire();
            requestQueryInfo(context, id, AdFormat.REWARDED, longArray);
        }

        longArray.values = new SignalsTask(handler);
        longArray.runWhenIdle();
    }

    public final void requestQueryInfo(Context context, String id, AdFormat format, GrowableLongArray longArray) {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdQueryHolder adQueryHolder = new AdQueryHolder(id);
        QueryInfoCallback callback = new QueryInfoCallback(adQueryHolder, longArray);

        ((Map) QueryInfoSignals.state.value).put(id, adQueryHolder);
        QueryInfo.generate(context, format, adRequest, callback);
    }
}
