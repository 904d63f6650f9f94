/*
 * Resizes, rotates and re-encodes the request's image into the compressor's file. compressToFile
 * reads the source size into the compressor's targetWidth and targetHeight and fits it inside the
 * width by height box. It then picks a power-of-two inSampleSize, decodes through request.decode,
 * and scales to the fitted size when allowed. Last, it applies rotateBitmap and writes with the
 * configured format and quality.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.FileOutputStream

open class ImageCompressor : ImageCompressor2() {
    /**
     * Output bounding box in pixels; compressToFile compares the source against it and falls back
     * to exactly width by height in its last branch.
     */
    var width: Float = 612f
    var height: Float = 816f
    /**
     * When false the decoded bitmap is always scaled to the fitted size; when true scaling also
     * depends on the size check below.
     */
    var keepAspect: Boolean = true

    fun rotateBitmap(src: Bitmap?): Bitmap? {
        var srcBitmap: Bitmap? = src

        if (srcBitmap == null) {
            return srcBitmap
        }

        // A null or 0 rotation from the request returns the input unchanged; otherwise a new
        // filtered bitmap rotated by that many degrees is returned.
        val rotation: Int? = request?.getRotation()
        if (rotation != null && rotation != 0) {
            val degree = rotation.toInt()
            if (degree != 0) {
                val matrix = Matrix()
                matrix.postRotate(degree.toFloat())
                srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.width, srcBitmap.height, matrix, true)
            }
        }

        return srcBitmap
    }

    companion object {
        @JvmStatic
        fun compressToFile(compressor: ImageCompressor): Boolean {
            // get source size
            compressor.request.apply {
                compressor.request?.getSize()?.let {
                    compressor.targetHeight = it.width
                    compressor.targetWidth = it.height
                }
            }

            // resize size to requested size (and keep aspectRatio)
            var targetWidth = compressor.targetWidth
            var targetHeight = compressor.targetHeight
            // Example: getSize of 2000 by 1000 gives targetWidth 1000 and targetHeight 2000, so
            // targetRatio 2.0 beats defaultRatio 0.75 and the second branch yields 612 by 306.
            val targetRatio = targetHeight.toFloat() / targetWidth.toFloat()
            val defaultRatio = compressor.width / compressor.height
            if ((targetWidth > compressor.height || targetHeight > compressor.width) && targetRatio < defaultRatio) {
                targetWidth = (compressor.height / targetWidth.toFloat() * targetHeight.toFloat()).toInt()
                targetHeight = compressor.height.toInt()
            } else if ((targetWidth > compressor.height || targetHeight > compressor.width) && targetRatio >= defaultRatio && targetRatio > defaultRatio) {
                targetHeight = (compressor.width / targetHeight.toFloat() * targetWidth.toFloat()).toInt()
                targetWidth = compressor.width.toInt()
            } else {
                targetWidth = compressor.width.toInt()
                targetHeight = compressor.height.toInt()
            }

            // search max inSampleSize in power of 2
            var inSampleSize = 1
            // Doubles inSampleSize while the halved source still covers the fitted size; in the
            // example above the loop stops at 2 because 500 / 2 is below 306.
            if (compressor.targetWidth > targetHeight || compressor.targetHeight > targetWidth) {
                val halfWidth = compressor.targetWidth / 2
                val halfHeight = compressor.targetHeight / 2
                while ((halfWidth / inSampleSize) >= targetHeight && (halfHeight / inSampleSize) >= targetWidth) {
                    inSampleSize *= 2
                }
            }

            // decode it
            val options = BitmapFactory.Options()
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            options.inDither = false
            options.inPurgeable = true
            options.inInputShareable = true
            options.inTempStorage = ByteArray(16 * 1024)
            val sampledBitmap = compressor.request?.decode(options)

            // Scaling happens when keepAspect is off or the fitted width exceeds neither source
            // dimension; otherwise the sampled bitmap is only rotated, at its decoded size.
            val finalBitmap: Bitmap?
            if (!compressor.keepAspect || (targetWidth <= compressor.targetWidth && targetWidth <= compressor.targetHeight)) {
                if (sampledBitmap == null) {
                    finalBitmap = null

                } else {
                    // resize final
                    val scaleWidth = targetWidth.toFloat() / sampledBitmap.width.toFloat()
                    val scaleHeight = targetHeight.toFloat() / sampledBitmap.height.toFloat()
                    val matrix = Matrix().apply { setScale(scaleWidth, scaleHeight) }
                    val resizedBitmap = Bitmap.createBitmap(sampledBitmap, 0, 0, sampledBitmap.width, sampledBitmap.height, matrix, true)
                    finalBitmap = compressor.rotateBitmap(resizedBitmap)
                }

            } else {
                finalBitmap = compressor.rotateBitmap(sampledBitmap)
            }

            var result: Boolean
            // A null decode or a zero-sized bitmap returns false without opening the output file.
            if (finalBitmap != null && finalBitmap.width != 0 && finalBitmap.height != 0) {
                val fos = FileOutputStream(compressor.file)
                finalBitmap.compress(compressor.format, compressor.quality, fos)
                fos.flush()
                fos.close()
                result = true
            } else {
                result = false
            }

            return result
        }
    }
}
