// Library branches and dead cases cut from OverlayHolder.kt (first commit, verbatim; kept out of the build, never compiled).

// from line 4 of the first commit
import android.graphics.Path
import android.graphics.drawable.Drawable

// from line 9 of the first commit
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import android.view.ViewOverlay

import com.google.firebase.crashlytics.internal.common.CommonUtils

import java.io.File
import java.io.FileInputStream
import java.lang.reflect.InvocationTargetException

import org.json.JSONObject

// from line 40 of the first commit
    /**
     * Kinds: 3 wraps a Context, 0 a ViewGroupOverlay, 6 a ViewOverlay, 8 the cached settings file.
     */

// from line 44 of the first commit
    constructor(v: ViewGroup) : this(v.overlay, 0)
    constructor(v: View) : this(v.overlay, 6)
    constructor(y: CacheFileStore) : this(y.getFile("com.crashlytics.settings.json"), 8)
    constructor(kind: Int) {
        this.kind = kind
        // The kind selects the backing value: a list, a sparse array, a map or a main-thread handler.
        this.value = when (kind) {
            2 -> {
                arrayListOf<Any?>()
            }
            5 -> {
                SparseArray<Any?>()
            }
            9 -> {
                hashMapOf<Any?, Any?>()
            }
            else -> {
                val l = Looper.getMainLooper()
                // API 28 adds Handler.createAsync; earlier releases call the three-argument
                // constructor reflectively with its flag set to true, and fall back to an ordinary
                // Handler when it cannot be reached.
                if (Build.VERSION.SDK_INT >= 28) {
                    Handler.createAsync(l)
                } else {
                    try {
                        val ctor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                        ctor.newInstance(l, null, true)
                    } catch (e: IllegalAccessException) {
                        Handler(l)
                    } catch (e: InstantiationException) {
                        Handler(l)
                    } catch (e: NoSuchMethodException) {
                        Handler(l)
                    } catch (e: InvocationTargetException) {
                        // A failure inside the constructor itself is rethrown unchecked, with
                        // checked causes wrapped.
                        val cause = e.cause
                        when (cause) {
                            is RuntimeException -> {
                                throw cause
                            }
                            is Error -> {
                                throw cause
                            }
                            else -> {
                                throw RuntimeException(cause)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON; the stream is closed
     * either way.
     */
    fun readSettingsCache(): JSONObject? {
        Log.isLoggable(TAG, Log.DEBUG)
        var obj: JSONObject? = null
        var inputStream: FileInputStream? = null
        try {
            val file = value as File
            if (file.exists()) {
                inputStream = FileInputStream(file)
                obj = JSONObject(CommonUtils.streamToString(inputStream))
            } else {
                Log.isLoggable(TAG, Log.VERBOSE)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "Failed to fetch cached settings", ex)
        } finally {
            CommonUtils.closeOrLog(inputStream, "Error while closing settings cache file.")
        }
        return obj
    }

    /**
     * A single segment spans the whole period: number 0, starting at time 0, lasting
     * periodDurationUs.
     */
    override fun getSegmentUri(segmentNum: Long): SegmentUri {
        return value as SegmentUri
    }

    override fun getTimeUs(segmentNum: Long): Long {
        return 0
    }

    override fun getSegmentCount(periodDurationUs: Long): Long {
        return 1
    }

    override fun getDurationUs(segmentNum: Long, periodDurationUs: Long): Long {
        return periodDurationUs
    }

    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1
    }

    override fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0
    }

    override fun getFirstSegmentNum(): Long {
        return 0
    }

    override fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return -9223372036854775807L // Long.MIN_VALUE + 1
    }

    /**
     * Every event is forwarded under the origin "clx".
     */
    override fun logEvent(name: String, params: Bundle?) {
        (value as AnalyticsEventSink).logEvent("clx", name, params)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
    }

    /**
     * Applied from the last item to the first; null or hidden items are skipped.
     */
    fun drawSegments(path: Path) {
        val list = value as List<TrimPathItem>
        for (index in (list.size - 1) downTo 0) {
            val trimPath = list[index]
            val maskPath = PathTrimUtils.pathMeasure
            if (null != trimPath && !trimPath.hidden) {
                val startStop = trimPath.startAnimation as FloatAnimation
                // Start and end are percentages and offset is degrees, all scaled to fractions: 50
                // becomes 0.5, 90 degrees becomes 0.25.
                val s = startStop.currentValue() / 100f
                val e = (trimPath.endAnimation as FloatAnimation).currentValue() / 100f
                val o = (trimPath.offsetAnimation as FloatAnimation).currentValue() / 360f
                PathTrimUtils.applyTrimPath(path, s, e, o)
            }
        }
    }

    fun removeDrawable(drawable: Drawable) {
        // Kind 0 comes from the ViewGroup constructor; every other kind is treated as a plain
        // ViewOverlay.
        when (kind) {
            0 -> {
                (value as ViewGroupOverlay).remove(drawable)
            }
            else -> {
                (value as ViewOverlay).remove(drawable)
            }
        }
    }

    fun addDrawable(drawable: Drawable) {
        when (kind) {
            0 -> {
                (value as ViewGroupOverlay).add(drawable)
            }
            else -> {
                (value as ViewOverlay).add(drawable)
            }
        }
    }

    fun addItem(drawable: TrimPathItem) {
        (value as MutableList<TrimPathItem>).add(drawable)
    }

    /**
     * Only valid for kind 0, where value is a ViewGroupOverlay.
     */
    fun removeView(drawable: View) {
        (value as ViewGroupOverlay).remove(drawable)
    }

    override fun isExplicit(): Boolean {
        return true
    }
