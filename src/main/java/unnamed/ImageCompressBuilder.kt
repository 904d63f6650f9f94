package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Compression request for one picture file: output format, quality, folder and result callback,
 * handed to a compressor by [prepare].
 */
class ImageCompressBuilder(val context: Context, val source: File) {
    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    var quality: Int = 75
    var outputDir: String? = null
    var callback: FileCallback? = null

    /**
     * The output file is named after the source, with the time added so that repeated runs do
     * not overwrite each other.
     */
    fun prepare(compressor: ImageCompressor) {
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else if (format == Bitmap.CompressFormat.JPEG) "jpg" else "webp"
        compressor.request = FileDataSource(source)
        compressor.format = format
        compressor.quality = quality
        compressor.file = File(outputDir ?: context.cacheDir.path, "${source.nameWithoutExtension}_${System.currentTimeMillis()}.$extension")
        compressor.callback = callback
    }

    companion object {
        fun create(context: Context, source: File) = ImageCompressBuilder(context, source)
    }
}
