/*
 * Fills a device information screen once, in initViews, from several sources: the sticky battery
 * broadcast, BatteryManager properties, Build constants, the text of /proc/meminfo and
 * /proc/cpuinfo, and the default display's metrics. Each value is written straight into one view
 * of the binding. Blocks wrapped in let on a view run only when that view exists. A failed file
 * read falls back to a fixed value rather than leaving its view unset.
 */
package com.privetor.sn.fpslienquan.ui.info_phone

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.util.DisplayMetrics
import android.view.WindowManager
import com.privetor.sn.fpslienquan.R
import unnamed.ActivityInfoBatteryBinding
import unnamed.BaseActivity
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import kotlin.math.pow
import kotlin.math.sqrt

class InfoBatteryActivity : BaseActivity<ActivityInfoBatteryBinding>() {
@SuppressLint("SetTextI18n")
override fun initViews(savedInstanceState: Bundle?) {
    val binding = binding as? ActivityInfoBatteryBinding
    val unknown = "unknown"

    binding?.temperatureView?.let {
        // registerReceiver with a null receiver only returns the current sticky BATTERY_CHANGED
        // intent. Temperature arrives in tenths of a degree Celsius, so 312 becomes 31.2 and is
        // shown as 31 after toInt. A null intent gives 0.
        val info = registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED")).let {
            val temperature = it?.getIntExtra("temperature", 0) ?: 0
            (temperature / 10.0).toFloat()
        }
        it.text = getString(R.string.ce, info.toInt())
    }

    binding?.voltageView?.let {
        // The voltage extra is shown as it comes, in millivolts, for example 3850 mV. A null
        // intent shows 0 mV.
        val info = StringBuilder().append(registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED")).let {
        it?.getIntExtra("voltage", 0) ?: 0
        })

        it.text = info.append(" mV").toString()
    }

    var batteryCapacity = 0L
    val mBatteryManager = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    val chargeCounter = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
    val status = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    // getIntProperty returns Int.MIN_VALUE for an unsupported property, and a zero percentage
    // would divide by zero, so either case leaves the capacity at 0.
    if ((chargeCounter != Int.MIN_VALUE && status != Int.MIN_VALUE) && status != 0)
        // The charge counter is in microampere-hours for the present charge. Dividing by the
        // percentage and multiplying by 100 scales it to a full charge, and /1000 gives mAh. It is
        // all integer math: 3,000,000 / 75 = 40,000, * 100 = 4,000,000, / 1000 = 4000 mAh.
        batteryCapacity = (chargeCounter / status * 100 / 1000).toLong()

    binding?.capacityView?.text = "$batteryCapacity mAh"

    getActualBatteryHealth()

    binding?.technologyView?.let {
        val info = registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED")).let {
            it!!.getStringExtra("technology")
        }
        // A missing or empty technology extra shows the shared unknown label.
        it.text = if (info.isNullOrEmpty()) unknown else info
    }


    binding?.modelView?.text = Build.MODEL
    binding?.sdkView?.text = Build.VERSION.SDK_INT.toString()

    binding?.memoryView?.let {
        val memory = try {
            // Only the first line is read. Every non-digit is stripped and the rest is taken as
            // kilobytes, so a line holding 3855924 kB gives 3,948,466,176 bytes.
            val reader = BufferedReader(FileReader("proc/meminfo"), 8192)
            val line = reader.readLine()
            val regex = Regex("[^\\d]")
            val filter = regex.replace(line, "")
            val memAvailable = filter.toLong() * 1024
            reader.close()
            memAvailable
        } catch (e: IOException) {
            // A read failure makes the view show a size of 1 byte.
            1L
        }
        it.text = Formatter.formatShortFileSize(this@InfoBatteryActivity, memory)
    }

    val deviceInfo: HashMap<String, String>? = try {
        val reader = BufferedReader(FileReader("/proc/cpuinfo"))
        var line: String?
        var key: String
        val deviceInfo = HashMap<String, String>()

        while ((reader.readLine().also { line = it }) != null) {
            // Each key : value line is split on colons, and lines without a colon are skipped.
            // Only the text between the first and second colon is kept as the value.
            val split = line!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (split.size > 1) {
                // Spaces in the key become underscores, which is why the lookups below use
                // CPU_architecture. Later lines overwrite earlier ones with the same key, so with
                // several processor sections the last one wins.
                key = split[0].trim().replace(" ".toRegex(), "_")

                if (key == "model_name") {
                    key = "cpu_model"
                }

                deviceInfo[key] = split[1].trim()
            }
        }

        reader.close()
        deviceInfo
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    // A failed read yields null, and both views then show Unknown. A key that is absent from the
    // file sets that view's text to null instead.
    deviceInfo?.let {
        binding?.hardwareView?.text = it["Hardware"]
        binding?.architectureView?.text = it["CPU_architecture"]
    } ?: run {
        binding?.hardwareView?.text = "Unknown"
        binding?.architectureView?.text = "Unknown"
    }

    val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    val defaultDisplay = windowManager?.defaultDisplay



    binding?.screenView?.let {
        val displayMetrics = DisplayMetrics()
        // With no window manager or no display, the size shown is 0.
        val screenInches = if (defaultDisplay == null) 0f else {
            defaultDisplay.getMetrics(displayMetrics)
            // Pixels over the physical dpi on each axis give inches, and the diagonal is their
            // hypotenuse: 1080/400 = 2.7 and 2400/400 = 6, so sqrt(7.29 + 36) ≈ 6.58.
            sqrt((((displayMetrics.widthPixels / displayMetrics.xdpi).toDouble()).pow(2.0).toFloat() + ((displayMetrics.heightPixels / displayMetrics.ydpi).toDouble()).pow(2.0).toFloat()).toDouble()).toFloat()
        }

        it.text = getString(R.string.r4, screenInches)
    }

    binding?.densityView?.let {
        val densityDpi = resources.displayMetrics.densityDpi
        var scale: String? = null

        // Only the listed buckets get a name. Any other dpi, such as 420, leaves scale null and
        // shows the unknown label.
        when (densityDpi) {
            DisplayMetrics.DENSITY_LOW -> scale = "LDPI"
            DisplayMetrics.DENSITY_MEDIUM -> scale = "MDPI"
            DisplayMetrics.DENSITY_TV -> scale = "TVDPI"
            DisplayMetrics.DENSITY_HIGH -> scale = "HDPI"
            DisplayMetrics.DENSITY_XHIGH -> scale = "XHDPI"
            DisplayMetrics.DENSITY_400 -> scale = "XMHDPI"
            DisplayMetrics.DENSITY_XXHIGH -> scale = "XXHDPI"
            DisplayMetrics.DENSITY_XXXHIGH -> scale = "XXXHDPI"
        }

        val info = if (scale.isNullOrEmpty()) unknown else scale
        it.text = info
    }
}

/**
 * Re-reads the sticky battery intent. Only BATTERY_HEALTH_GOOD shows r0. Any other health value, a
 * missing extra (read as 0) or a null intent shows r1.
 */
private fun getActualBatteryHealth() {
    val binding = binding as? ActivityInfoBatteryBinding
    val intent = registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
    if (intent != null && intent.getIntExtra("health", 0) == BatteryManager.BATTERY_HEALTH_GOOD) {
        binding?.healthView?.text = getString(R.string.r0)
    } else {
        binding?.healthView?.text = getString(R.string.r1)
    }
}

 override fun getLayoutId() = R.layout.ak
}
