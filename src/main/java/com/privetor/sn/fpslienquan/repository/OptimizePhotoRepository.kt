package com.privetor.sn.fpslienquan.repository

import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Environment
import com.privetor.sn.fpslienquan.database.AppDatabase
import java.io.File
import unnamed.BaseMigration
import unnamed.Dao
import unnamed.ImageCompressBuilder
import unnamed.ImageCompressTask
import unnamed.ImageCompressor
import unnamed.KvStore
import unnamed.PhotoSaveCallback

class OptimizePhotoRepository(
    database: AppDatabase,
    private val fileStore: Dao
) : BaseMigration(2) {
    /**
     * The index and byte total are kept on the instance, so only one optimization run per
     * repository should be active at a time.
     */
    private var currentIndex = -1
    private var totalBytes: Long = 0L // Biến đếm tổng dung lượng

    fun optimizeImages(
        context: Context,
        listPath: List<String>,
        process: (Int) -> Unit,
        onSuccess: (Long) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        val mmkv = KvStore.instance!!
        val options = mmkv.getOptimizeOptions()

        // 1. Kết thúc vòng lặp đệ quy
        if (++currentIndex >= listPath.size) {
            // Reset to -1 so the next run's pre-increment starts at index 0. An empty list reaches
            // this point at once and reports a total of 0.
            currentIndex = -1
            onSuccess.invoke(totalBytes) // Trả về tổng dung lượng các file đã tối ưu
            totalBytes = 0L // Reset cho lần tối ưu tiếp theo
            return
        }

        // Progress after file i is i/size*100. With 4 files it reports 0, 25, 50 and 75, and
        // completion is signalled by onSuccess instead.
        val currentFilePath = listPath[currentIndex]

        // 2. Định nghĩa hàm success nội bộ để hỗ trợ đệ quy
        val successCallback: (String) -> Unit = { path ->

            val file = File(path)
            totalBytes += file.length() // Cộng dồn dung lượng file mới

            val progress = ((currentIndex.toFloat() / listPath.size) * 100).toInt()
            process.invoke(progress)

            optimizeImages(context, listPath, process, onSuccess, onError)
        }

        // Output goes to a fixed folder under external storage, which is created on first use.
        val foler = File(Environment.getExternalStorageDirectory(), "TurboBoost/OptimizerPhoto")
        if (!foler.exists()) foler.mkdirs()
        val compressor = ImageCompressBuilder.create(context, File(currentFilePath)).run {
            format = Bitmap.CompressFormat.JPEG
            quality = options.quality
            outputDir = foler.absolutePath
            callback = PhotoSaveCallback(
                onResult = successCallback,
                appContext = context,
                options = options,
                originalPath = currentFilePath,
                onFailure = {
                    // A failed picture ends the run; the next run starts again at index 0.
                    currentIndex = -1
                    totalBytes = 0L
                    onError.invoke(it)
                }
            )

            val imageCompressor = ImageCompressor()
            prepare(imageCompressor)
            imageCompressor
        }
        // The next file is started only from the previous file's success callback, so files are
        // processed one after another.
        AsyncTask.SERIAL_EXECUTOR.execute(ImageCompressTask(compressor))
    }
}
