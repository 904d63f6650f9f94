package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

/**
 * Relays {@link AdListener} events to an {@link InterstitialAdCallback}.
 */
public class InterstitialAdCallbackRelay {
    /**
     * The listener exists before the constructor body runs, but reads callback only when an event
     * arrives, so it sees the value set in the constructor. Callback is not null-checked and must
     * be set before any event.
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            callback.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Forwards the numeric code and the full string form of the error.
            callback.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
            // Read once into a local; the optional load listener is notified after the main
            // callback.
            AdLoadedListener loadCallback = InterstitialAdCallbackRelay.this.loadCallback;
            if (loadCallback != null) {
                loadCallback.onAdLoaded();
            }
        }

        @Override
        public void onAdOpened() {
            callback.onAdOpened();
        }
    };

    public InterstitialAdCallback callback;

    /**
     * Stays null unless assigned from outside.
     */
    public AdLoadedListener loadCallback;

    /**
     * Creates an {@link InterstitialAdCallbackRelay} that forwards ad events to the given callback.
     *
     * @param ad not used.
     * @param callback The {@link InterstitialAdCallback} that will be notified of ad events.
     */
    public InterstitialAdCallbackRelay(InterstitialAd ad, InterstitialAdCallback callback) {
        this.callback = callback;
    }

}
