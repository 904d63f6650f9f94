/*
 * Runs one of four deferred UI actions, chosen by the kind code given at construction, on a target
 * activity with one argument; both are stored as Object and cast back in run() to the types each
 * kind expects. Kind 2 animates the boost screen title and schedules the next boost step, kind 3
 * deletes a file and reports the deletion to the media scanner, kind 4 reveals and animates the
 * splash text, and kind 5 moves from the first onboarding screen to the second. For a kind with no
 * case, run() returns without doing anything.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOptionsActivity;
import com.privetor.sn.fpslienquan.ui.splash.SplashActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardOneActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardTwoActivity;

import java.io.File;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.kind;
        TextView txtTitle = null;
        switch (i) {
            case 2:
                GameBoosterBoostActivity boostActivity = (GameBoosterBoostActivity) this.target;
                Animation anim2 = (Animation) this.argument;
                ActivityGameBoosterBoostBinding binding = (ActivityGameBoosterBoostBinding) boostActivity.binding;
                // The title animation is skipped when the binding or its title view is null, but
                // the delayed step below is still posted in both cases.
                if (!(binding == null || (txtTitle = binding.txtTitle) == null)) {
                    txtTitle.startAnimation(anim2);
                }
                // After 500 ms, step 1 of the boost screen sequence runs on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new GameBoosterRunnable(boostActivity, anim2, 1), 500);
                return;
            case 3:
                OptimizeOptionsActivity optimizeActivity = (OptimizeOptionsActivity) this.target;
                File file = (File) this.argument;
                String cPath = file.getPath();
                // A new File is built from the path, and the broadcast is sent only when the file
                // existed and delete() returned true; a missing file or a failed delete ends the
                // case without any notice.
                File fileDelete = new File(cPath);
                if (fileDelete.exists() && fileDelete.delete()) {
                    Uri uri = Uri.fromFile(fileDelete);
                    Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    mediaScanIntent.setData(uri);
                    optimizeActivity.sendBroadcast(mediaScanIntent);
                    return;
                }
                return;
            case 4:
                SplashActivity splashActivity = (SplashActivity) this.target;
                Animation anim1 = (Animation) this.argument;
                ActivitySplashBinding binding2 = (ActivitySplashBinding) splashActivity.binding;

                TextView txtSplash = null;
                if (binding2 != null) {
                    txtSplash = binding2.txtSplash;
                }
                // The binding is read again below, so showing the text and animating it are each
                // guarded on their own against a null binding or view.
                if (txtSplash != null) {
                    txtSplash.setVisibility(View.VISIBLE);
                }

                ActivitySplashBinding binding3 = (ActivitySplashBinding) splashActivity.binding;
                if (binding3 != null) {
                    TextView splashText = binding3.txtSplash;
                    if (splashText != null) {
                        splashText.startAnimation(anim1);
                    }
                }
                return;
            case 5:
                OnboardOneActivity onboardActivity = (OnboardOneActivity) this.target;
                TimingSnapshot onboard = (TimingSnapshot) this.argument;
                Intent intent = new Intent(onboardActivity, OnboardTwoActivity.class);
                // The snapshot travels as a Gson JSON string under the key extra_data; calling
                // finish() after startActivity removes the first onboarding screen from the back
                // stack.
                intent.putExtra("extra_data", new Gson().toJson(onboard, TimingSnapshot.class));
                onboardActivity.startActivity(intent);
                onboardActivity.finish();
                return;
        }
    }
}
