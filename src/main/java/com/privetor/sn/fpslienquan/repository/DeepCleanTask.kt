/*
 * Runs one of two storage scans as an RxJava SingleOnSubscribe and emits the result once through
 * the emitter. In mode 0 it asks AppStorageSizer about each installed non-system app, passing an
 * AppPreviewCollector that writes into a shared counter, byte total and list, then sorts the list
 * and emits a map with the formatted total and the list. Any other mode measures total storage,
 * app bytes, an OS share, image and video bytes and free space, and emits them as ChartEntry
 * percentages in a fixed order. Both branches read the shared Ref values right after the loop, so
 * they rely on the collectors having run by then.
 */
package com.privetor.sn.fpslienquan.repository

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.MediaStore
import android.text.format.Formatter
import com.privetor.sn.fpslienquan.R
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import java.util.Collections
import java.util.UUID
import kotlin.jvm.internal.Ref
import unnamed.AppInfo2
import unnamed.AppInfoComparator
import unnamed.AppStorageSizer
import unnamed.ChartEntry
import unnamed.DeepCleanRepository

/**
 * The deep scan's two storage scans: mode 0 sizes the user apps (HM_SIZE_FILE, HM_LIST_APP),
 * any other mode builds the storage chart.
 */
class DeepCleanTask(
    val context: Context,
    val owner: DeepCleanRepository,
    val mode: Int
) : SingleOnSubscribe<Any> {

    /**
     * Each branch ends in a single onSuccess call; an exception thrown outside the caught blocks
     * escapes subscribe instead.
     */
    override fun subscribe(callback: SingleEmitter<Any>) {
        when (mode) {

            0 -> {
                // Lấy dung lượng các ứng dụng
                val sumSize = Ref.LongRef()
                val listAppInfo = ArrayList<AppInfo2>()
                val pack = context.packageManager
                val paInfo = pack.getInstalledApplications(PackageManager.GET_META_DATA)
                val count = Ref.IntRef()
                paInfo.forEach { it ->
                    // Kiểm tra ứng dụng (Bỏ qua application đặc biệt)
                    if ((it.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                        AppStorageSizer.queryAppStorage(context, it.packageName,
                            AppPreviewCollector(count, sumSize, pack, it, listAppInfo))
                    }
                }
                // Sorting happens only with two or more entries, since a list of zero or one needs
                // no ordering.
                if (2 > listAppInfo.size); else Collections.sort(listAppInfo, AppInfoComparator())

                // Callers read the result through the keys "HM_SIZE_FILE", a formatted size
                // string, and "HM_LIST_APP", the sorted list.
                callback.onSuccess(HashMap<String, Any>().apply {
                    put(
                        "HM_SIZE_FILE",
                        Formatter.formatShortFileSize(context, sumSize.element)
                    )
                    put("HM_LIST_APP", listAppInfo)
                })
            }

            else -> {
                // Lấy thông tin dung lượng điện thoại
                var totalStorage = 0L
                // From API 26 the total comes from StorageStatsManager for the primary volume. If
                // that throws, totalStorage stays 0 and the float divisions below give Infinity or
                // NaN instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        val sm = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                        val storageVolume: StorageVolume = sm.primaryStorageVolume
                        val storageStatsManager = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                        val storageUuid: UUID = when {
                            // A null volume UUID marks the primary internal storage, which
                            // StorageStatsManager addresses as UUID_DEFAULT.
                            storageVolume.uuid == null -> StorageManager.UUID_DEFAULT
                            else -> UUID.fromString(storageVolume.uuid)
                        }
                        totalStorage = storageStatsManager.getTotalBytes(storageUuid)
                    } catch (e: java.lang.Exception) { e.printStackTrace() }
                } else {
                    // Below API 26 the total is the size of the data partition alone.
                    totalStorage = StatFs(Environment.getDataDirectory().getPath()).totalBytes
                }

                val listChartStorage = ArrayList<ChartEntry>()

                var listSize = 0f

                // Tính toán kích thước dung lượng của các ứng dụng
                val realStorageRef = Ref.LongRef()
                val count = Ref.IntRef()
                val pack = context.packageManager
                val paInfo = pack.getInstalledApplications(PackageManager.GET_META_DATA)
                paInfo.forEach { it ->

                    if ((it.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                        AppStorageSizer.queryAppStorage(context, it.packageName, ProgressStorageCollector(count, realStorageRef))
                    }
                }
                val realStorage = realStorageRef.element
                // For example, 8 GiB of app data on 64 GiB total gives 8 / 64 × 100 = 12.5.
                listSize = (realStorage.toFloat() / totalStorage.toFloat()) * 100f
                listChartStorage.add(ChartEntry().apply {
                    percent = listSize
                    colorRes = R.color.r5
                })

                // Tính toán kích thước dung lượng của hệ thống (OS)
                var filesSize = 0f
                // The OS share is the part of the total outside the data partition; with 128 GB
                // total and a 110 GB data partition that is 18 GB, about 14.06 percent. Below API
                // 26 both sizes come from the same StatFs, so it is 0.
                val realStoOs = totalStorage - StatFs(Environment.getDataDirectory().getPath()).totalBytes
                filesSize = (realStoOs.toFloat() / totalStorage.toFloat()) * 100f
                listChartStorage.add(ChartEntry().apply {
                    percent = filesSize
                    colorRes = R.color.ar
                })

                // Tính toán kích thước dung lượng hình ảnh, videos
                val filePathImages = ArrayList<String>()
                var mediaStorage = 0f
                var realMediaStorage = 0L
                // Only paths whose file exists and has a nonzero length are kept; their sizes are
                // read again when summed below.
                val cursor = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            val dataPath = cursor.getString(0)
                            val file = File(dataPath)
                            if (file.exists() && file.length() > 0) filePathImages.add(dataPath)
                        }
                    } catch (e: java.lang.NumberFormatException) { e.printStackTrace() } finally { cursor.close() }
                }
                filePathImages.forEach { realMediaStorage += File(it).length() }

                val filePathVideos = ArrayList<String>()
                val cursor1 = context.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media.DATA), null, null, null)
                if (cursor1 != null) {
                    try {
                        while (cursor1.moveToNext()) {
                            val dataPath = cursor1.getString(0)
                            val file = File(dataPath)
                            if (file!!.exists() && file!!.length() > 0) filePathVideos.add(dataPath)
                        }
                    } catch (e: java.lang.NumberFormatException) { e.printStackTrace() } finally { cursor1.close() }
                }
                filePathVideos.forEach { realMediaStorage += File(it).length()!! }

                // Images and videos share one chart entry, so this is their combined percentage.
                mediaStorage = (realMediaStorage.toFloat() / totalStorage.toFloat()) * 100f
                listChartStorage.add(ChartEntry().apply {
                    percent = mediaStorage
                    colorRes = R.color.dn
                })

                // Free space on the data partition
                var realUse = 0f
                var totalUse = 0L
                try {
                    // If StatFs fails, totalUse stays 0 and the free entry below shows 0 percent.
                    totalUse = StatFs(Environment.getDataDirectory().getPath()).availableBytes
                } catch (exception: java.lang.Exception) { exception.printStackTrace() }
                // This entry adds app, system and media bytes, all as one percent of storage.
                realUse = ((realMediaStorage + realStoOs + realStorage).toFloat() / totalStorage.toFloat()) * 100f
                listChartStorage.add(ChartEntry().apply {
                    percent = realUse
                    colorRes = R.color.dp
                })

                var storageAv = 0f
                // Free space as a share of the whole storage.
                storageAv = (totalUse.toFloat() / totalStorage.toFloat()) * 100f
                listChartStorage.add(ChartEntry().apply {
                    percent = storageAv
                    colorRes = R.color.dt
                })

                // Entries are emitted in the order apps, OS, media, combined usage, free space,
                // each with its own colour resource.
                callback.onSuccess(listChartStorage)
            }
        }
    }
}
