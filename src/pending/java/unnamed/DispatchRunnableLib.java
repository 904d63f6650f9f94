// Library branches and dead cases cut from DispatchRunnable.java (first commit, verbatim; kept out of the build, never compiled).

// from line 4 of the first commit
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;

// from line 24 of the first commit
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

// from line 48 of the first commit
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

// from line 78 of the first commit
                KotlinIntrinsics.checkNotNullParameter(optimizeActivity, "this$0");
                KotlinIntrinsics.checkNotNullParameter(file, "$result");

// from line 95 of the first commit
                int splashCode = SplashActivity.defaultCode;

                KotlinIntrinsics.checkNotNullParameter(splashActivity, "this$0");

// from line 122 of the first commit
                int onboardCode = OnboardOneActivity.defaultCode;
                KotlinIntrinsics.checkNotNullParameter(onboardActivity, "this$0");
                KotlinIntrinsics.checkNotNullParameter(onboard, "$onboardInfo");

// from line 132 of the first commit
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
