package unnamed;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOptionsActivity;
import com.privetor.sn.fpslienquan.ui.splash.SplashActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardOneActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardTwoActivity;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * One Runnable serves many posted tasks, and kind picks the branch. target and argument must have
 * the types that branch casts to, otherwise the cast throws ClassCastException.
 */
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
            case 0:
                FragmentStrictMode.a policy = (FragmentStrictMode.a) this.target;
                Violation violation = (Violation) this.argument;
                KotlinIntrinsics.checkNotNullParameter(policy, "$policy");
                KotlinIntrinsics.checkNotNullParameter(violation, "$violation");
                policy.Ooooooo.ooooooo(violation);
                return;
            case 1:
                androidx.room.a room = (androidx.room.a) this.target;
                String tableName = (String) this.argument;
                // Passes an empty list together with the table name.
                room.OooOooo.ooooooo(tableName, Collections.emptyList());
                return;
            case 2:
                GameBoosterBoostActivity boostActivity = (GameBoosterBoostActivity) this.target;
                Animation anim2 = (Animation) this.argument;
                int initialId = GameBoosterBoostActivity.INITIAL_ID;
                KotlinIntrinsics.checkNotNullParameter(boostActivity, "this$0");
                BoostScreenBinding binding = (BoostScreenBinding) boostActivity.binding;
                // If the binding or the title view is null, the animation is skipped. The delayed
                // follow-up below is still posted either way.
                if (!(binding == null || (txtTitle = binding.txtTitle) == null)) {
                    txtTitle.startAnimation(anim2);
                }
                // After 500 ms, a DelayedAnimationRunnable of kind 1 runs on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAnimationRunnable(boostActivity, anim2, 1), 500);
                return;
            case 3:
                OptimizeOptionsActivity optimizeActivity = (OptimizeOptionsActivity) this.target;
                File file = (File) this.argument;
                KotlinIntrinsics.checkNotNullParameter(optimizeActivity, "this$0");
                KotlinIntrinsics.checkNotNullParameter(file, "$result");
                String cPath = file.getPath();
                File fileDelete = new File(cPath);
                // The media scanner broadcast is sent only when the file existed and was actually
                // deleted. That way the scanner rescans a path that is now gone.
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
                int splashCode = SplashActivity.defaultCode;

                KotlinIntrinsics.checkNotNullParameter(splashActivity, "this$0");
                // The binding is read and null-checked separately here and again before the
                // animation. Each read can find it null.
                SplashScreenBinding binding2 = (SplashScreenBinding) splashActivity.binding;

                TextView txtSplash = null;
                if (binding2 != null) {
                    txtSplash = binding2.txtSplash;
                }
                if (txtSplash != null) {
                    // The text is made visible before its animation starts.
                    txtSplash.setVisibility(View.VISIBLE);
                }

                SplashScreenBinding binding3 = (SplashScreenBinding) splashActivity.binding;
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
                int onboardCode = OnboardOneActivity.defaultCode;
                KotlinIntrinsics.checkNotNullParameter(onboardActivity, "this$0");
                KotlinIntrinsics.checkNotNullParameter(onboard, "$onboardInfo");
                Intent intent = new Intent(onboardActivity, OnboardTwoActivity.class);
                // The onboarding info travels as a serialized string under "extra_data".
                // OnboardTwoActivity has to read it with the same key.
                intent.putExtra("extra_data", new JsonSerializer().serialize(onboard, TimingSnapshot.class));
                onboardActivity.startActivity(intent);
                // Finishing this activity means Back does not return to step one.
                onboardActivity.finish();
                return;
            case 6: {
                com.google.android.exoplayer2.audio.ooooooo.ooooooo_2 dispatcher = (com.google.android.exoplayer2.audio.ooooooo.ooooooo_2) this.target;
                String err = (String) this.argument;
                com.google.android.exoplayer2.audio.ooooooo audioListener = dispatcher.Ooooooo;
                int sdkInt = Util.SDK_INT;
                audioListener.oOOOooo(err);
                return;
            }
            // Same as case 6, except the argument is an Exception and it goes to OooOOoo.
            case 7: {
                com.google.android.exoplayer2.audio.ooooooo.ooooooo_2 dispatcher = (com.google.android.exoplayer2.audio.ooooooo.ooooooo_2) this.target;
                Exception ex = (Exception) this.argument;
                com.google.android.exoplayer2.audio.ooooooo audioListener = dispatcher.Ooooooo;
                int sdkInt = Util.SDK_INT;
                audioListener.OooOOoo(ex);
                return;
            }
            case 8:
                CodecCallback codecAdapter = (CodecCallback) this.target;
                MediaCodec codec = (MediaCodec) this.argument;
                // Everything in this branch runs while holding codecAdapter.lock. Nothing happens
                // while flushing is true.
                synchronized (codecAdapter.lock) {
                    if (!codecAdapter.flushing) {
                        long pending = --codecAdapter.pendingCount;

                        // Every run decrements pendingCount. While the count stays above 0,
                        // nothing else happens. For example, 2 becomes 1 with no action, and the
                        // next run reaches 0 and flushes.
                        if (pending <= 0) {
                            // Only an exact 0 flushes and restarts the codec. A count below 0
                            // means this branch ran more times than was counted, and that is
                            // recorded as an error.
                            if (pending >= 0) {
                                codecAdapter.flush();
                                if (codec != null) {
                                    // Errors from start() are stored rather than thrown. An
                                    // IllegalStateException is kept as it is, and any other
                                    // exception is wrapped in one.
                                    try {
                                        codec.start();
                                    } catch (IllegalStateException e) {
                                        codecAdapter.setInternalException(e);
                                    } catch (Exception ex2) {
                                        codecAdapter.setInternalException(new IllegalStateException(ex2));
                                    }
                                }
                            } else {
                                codecAdapter.setInternalException(new IllegalStateException());
                            }
                        }
                    }
                }
                return;
            case 9:
                com.google.android.exoplayer2.source.hls.playlist.ooooooo.b playlistBundle = (com.google.android.exoplayer2.source.hls.playlist.ooooooo.b) this.target;
                Uri uri3 = (Uri) this.argument;
                // OoooOoo is cleared before Ooooooo(uri3) runs, so that call sees it as false.
                playlistBundle.OoooOoo = false;
                playlistBundle.Ooooooo(uri3);
                return;
            case 10:
                ResultCollector resultHolder = (ResultCollector) this.target;
                ResultCollector.ResultListener listener = (ResultCollector.ResultListener) this.argument;
                int count;
                // Only the read of count happens under the lock. The listener runs after the lock
                // is released, so it does not hold up other threads, but the count it receives may
                // already be out of date.
                synchronized (resultHolder.lock) {
                    count = resultHolder.count;
                }

                listener.onResult(count);
                return;
            case 11: {
                AnalyticsSink.AnalyticsSinkHolder sinkHolder = (AnalyticsSink.AnalyticsSinkHolder) this.target;
                PendingEvent pendingEvent = (PendingEvent) this.argument;
                AnalyticsSink sink = sinkHolder.analyticsSink;
                int sdkInt = Util.SDK_INT;
                sink.process(pendingEvent);
                return;
            }
            case 12:
                SurfaceTextureHolder holder = (SurfaceTextureHolder) this.target;
                SurfaceTexture newSurfaceTexture = (SurfaceTexture) this.argument;

                SurfaceTexture oldSurfaceTexture = holder.surfaceTexture;
                Surface oldSurface = holder.surface;
                // The new surface is stored and every listener is switched to it before the old
                // texture and surface are released. Releasing first would leave listeners holding
                // a released surface.
                Surface newSurface = new Surface(newSurfaceTexture);
                holder.surfaceTexture = newSurfaceTexture;
                holder.surface = newSurface;
                Iterator it = holder.listeners.iterator();
                while (it.hasNext()) {
                    SurfaceTextureHolder.SurfaceListener surfaceListener = (SurfaceTextureHolder.SurfaceListener) it.next();
                    surfaceListener.onSurface(newSurface);
                }

                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
            case 13:
                ProviderHolder providerHolder = (ProviderHolder) this.target;
                ProvidedValue provided = (ProvidedValue) this.argument;
                // providedValue is checked before locking and is set while holding the lock. A
                // second call finds it already set and throws.
                if (providerHolder.providedValue == UninitializedSentinel.INSTANCE) {
                    DeferredValue.ProviderCallback callback;
                    // The pending callback is taken and cleared under the lock, then invoked after
                    // the lock is released.
                    synchronized (providerHolder) {
                        callback = providerHolder.pendingCallback;
                        providerHolder.pendingCallback = null;
                        providerHolder.providedValue = provided;
                    }
                    callback.onProvided(provided);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            default:
                // Any kind outside 0 to 13 lands here. target must then be a Map.Entry whose key
                // is a ValidatorInterface.
                Map.Entry entry = (Map.Entry) this.target;
                ResultRecord reporter = (ResultRecord) this.argument;
                ((ValidatorInterface) entry.getKey()).validate(reporter);
                return;
        }
    }
}
