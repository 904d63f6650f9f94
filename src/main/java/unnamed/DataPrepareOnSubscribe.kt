package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Measures the phone for onboarding and the home dashboard: internal storage total/free, RAM
 * total/available, and the used share of each in percent.
 */
class DataPrepareOnSubscribe(private val context: Context) : SingleOnSubscribe<TimingSnapshot> {
    override fun subscribe(emitter: SingleEmitter<TimingSnapshot>) {
        val snapshot = TimingSnapshot()
        val stat = StatFs(Environment.getDataDirectory().path)
        snapshot.totalDuration = stat.totalBytes
        snapshot.bytesSent = stat.availableBytes
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        snapshot.bytesReceived = memory.totalMem
        snapshot.lastUpdated = memory.availMem
        snapshot.retryCount = percentUsed(snapshot.totalDuration, snapshot.bytesSent)
        snapshot.errorCount = percentUsed(snapshot.bytesReceived, snapshot.lastUpdated)
        emitter.onSuccess(snapshot)
    }

    private fun percentUsed(total: Long, free: Long): Int =
        if (total <= 0) 0 else ((total - free) * 100 / total).toInt()
}
