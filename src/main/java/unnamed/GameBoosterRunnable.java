/*
 * Drives a timed status-text sequence on the boost screen, each step posting a fresh instance with
 * the next action code to a main-looper Handler. Code 0 shows a formatted string containing the
 * game's subtitle, code 1 shows a fixed string, and any other code starts the shared animation on
 * the status text. The activity and animation pass unchanged from each step to the next, and views
 * are looked up through the binding on every run, so a null binding only skips the visual change.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity;

public final class GameBoosterRunnable
implements Runnable {
    public final Animation animation;

    /**
     * Step code; 2 and any value above 1 fall to the default branch.
     */
    public final int action;

    public final GameBoosterBoostActivity activity;

    public GameBoosterRunnable(GameBoosterBoostActivity gameBoosterBoostActivity, Animation animation, int n) {
        this.action = n;
        this.activity = gameBoosterBoostActivity;
        this.animation = animation;
    }

    @Override
    public final void run() {
        int n = this.action;
        TextView statusText = null;
        // Order: default animates and after 500 ms posts step 1. Step 1 sets text and after 2000
        // ms posts step 2. Step 0 shows the game name and after 2000 ms posts step 1.
        switch (n) {
            case 0: {
                GameBoosterBoostActivity gameBoosterBoostActivity = this.activity;
                Animation animation = this.animation;
                ActivityGameBoosterBoostBinding binding = gameBoosterBoostActivity.binding;
                TextView boostText = binding == null ? null : binding.statusText;
                if (boostText != null) {
                    Object[] objectArray = new Object[]{gameBoosterBoostActivity.gameBooster.subtitle};
                    boostText.setText(gameBoosterBoostActivity.getString(R.string.hk, objectArray));
                }
                // Step 0 runs only once; from here the sequence enters the repeating cycle of
                // steps 1 and 2.
                new Handler(Looper.getMainLooper()).postDelayed(new GameBoosterRunnable(gameBoosterBoostActivity, animation, 1), 2000L);
                return;
            }
            case 1: {
                GameBoosterBoostActivity gameBoosterBoostActivity = this.activity;
                Animation animation = this.animation;
                ActivityGameBoosterBoostBinding binding = gameBoosterBoostActivity.binding;
                if (binding != null) {
                    statusText = binding.statusText;
                }
                if (statusText != null) {
                    statusText.setText(gameBoosterBoostActivity.getString(R.string.hh));
                }
                new Handler(Looper.getMainLooper()).postDelayed(new GameBoosterRunnable(gameBoosterBoostActivity, animation, 2), 2000L);
                return;
            }
            default: {
                GameBoosterBoostActivity gameBoosterBoostActivity = this.activity;
                Animation animation = this.animation;
                ActivityGameBoosterBoostBinding binding = gameBoosterBoostActivity.binding;
                if (binding != null) {
                    TextView boostText = binding.statusText;
                    if (boostText != null) {
                        boostText.startAnimation(animation);
                    }
                }
                // The only way the sequence stops: steps 0 and 1 always post another step, so
                // starting at step 1 gives text at 0 ms, animation at 2000 ms, text again at 2500
                // ms, and so on until the activity is finishing.
                if (gameBoosterBoostActivity.isFinishing()) {
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(new GameBoosterRunnable(gameBoosterBoostActivity, animation, 1), 500L);
                return;
            }
        }
    }
}
