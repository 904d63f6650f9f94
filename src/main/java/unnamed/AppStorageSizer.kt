/*
 * Reports a package's storage use to a callback as a FrameStats whose fields carry byte counts:
 * size holds the app or code bytes, misses the cache bytes, evictions the data bytes and hits a
 * total. From Android O it queries StorageStatsManager for the primary volume and the calling
 * user, and it calls back before returning. Below O it calls getPackageSizeInfo through
 * reflection, and the sizes arrive later through an observer. A caught exception is reported as an
 * empty FrameStats.
 */
package unnamed

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageStats
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import java.util.UUID

/**
 * 获取应用存储大小工具类
 */
object AppStorageSizer {

    @JvmStatic
    fun queryAppStorage(context: Context, packageName: String, callback: (FrameStats) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val volume = storageManager.primaryStorageVolume
            val user = Process.myUserHandle()

            val statsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
            val uuidStr = volume.uuid
            // A null volume UUID denotes the primary internal volume, which StorageStatsManager
            // names UUID_DEFAULT; any other value is parsed as a UUID string.
            val uuid = if (uuidStr == null) StorageManager.UUID_DEFAULT else UUID.fromString(uuidStr)

            try {
                val stats = statsManager.queryStatsForPackage(uuid, packageName, user)

                val appBytes = stats.appBytes
                val cacheBytes = stats.cacheBytes
                val dataBytes = stats.dataBytes
                
                // FrameStats fields are reused as byte counts. For example, app 10, cache 2 and
                // data 5 give hits 15, the total, since data already includes the cache.
                val result = FrameStats()
                result.size = appBytes
                result.misses = cacheBytes
                result.evictions = dataBytes
                result.hits = appBytes + dataBytes
                
                callback(result)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failure still calls back once, with a FrameStats left at its defaults.
                callback(FrameStats())
            }
        } else {
            try {
                val packageManager = context.packageManager
                val method = packageManager.javaClass.getMethod(
                    "getPackageSizeInfo",
                    String::class.java,
                    IPackageStatsObserver::class.java
                )
                // The sizes arrive later on a binder thread, in the same FrameStats shape as above.
                val observer = object : IPackageStatsObserver.Stub() {
                    override fun onGetStatsCompleted(stats: PackageStats, succeeded: Boolean) {
                        val result = FrameStats()
                        result.size = stats.codeSize
                        result.misses = stats.cacheSize
                        result.evictions = stats.dataSize
                        // Here cache is added on its own, so code 10, cache 2 and data 5 give a
                        // total of 17.
                        result.hits = stats.cacheSize + stats.codeSize + stats.dataSize
                        callback(result)
                    }
                }
                // This call returns before the sizes are known; on success only the observer calls
                // back.
                method.invoke(packageManager, packageName, observer)
            } catch (e: Exception) {
                e.printStackTrace()
                callback(FrameStats())
            }
        }
    }
}
