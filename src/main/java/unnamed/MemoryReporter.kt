/*
 * Combines the device's total RAM with the currently available memory and the requested byte count
 * into a RamModel, which is passed to callback. The total is taken from the first line of meminfo,
 * and the available figure comes from ActivityManager.MemoryInfo.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * Get the details about total ram available
 */
class MemoryReporter(val context: Context, val callback: (RamModel) -> Unit): MemoryScanner.MemoryListener {
    override fun reportMemory(bytesRequested: Long, attempt: Int) {
        var totalMemory = -1L
        try {
            val inputStream = BufferedReader(FileReader("proc/meminfo"), 8192)
            val line = inputStream.readLine()
            // All non-digits are stripped, then kB is converted to bytes. For example, "MemTotal:
            // 2000 kB" becomes 2048000.
            totalMemory = line.replace("[^\\d]".toRegex(), "").toLong() * 1024
            inputStream.close()
        } catch (e: IOException) {
            // If the read fails, the total becomes 1 rather than staying at -1.
            totalMemory = 1
        }
        var memLeft = 0L
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            memLeft = memoryInfo.availMem
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ne = RamModel(totalMemory, memLeft, bytesRequested)
        callback.invoke(ne)
    }

    /**
     * Errors are ignored, so callback is not invoked for them.
     */
    override fun onError(error: Exception, attempt: Int) {}
}
