/*
 * Reads an image stored in a File for the ImageSource machinery. getRotation turns the EXIF
 * orientation tag into degrees, getSize reads the pixel dimensions without building a bitmap, and
 * decode does a full decode with the caller's options. The nested Factory builds an instance from
 * a source passed as Any.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import java.io.File
import java.io.IOException

class FileDataSource(val file: File) : ValueProvider<File>(file) {
    override fun getRotation(): Int {
            var rotate = 0
            try {
                val exif = ExifInterface(file.absolutePath)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )


                // Only the three plain rotations map to degrees, e.g. ORIENTATION_ROTATE_270 gives
                // 270; mirrored, normal or undefined orientations all give 0.
                rotate = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: IOException) {
                // If the EXIF data cannot be read, the error is printed and the rotation stays 0.
                e.printStackTrace()
            }
            return rotate
        }
    override fun getSize(): Size {
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // returns no bitmap; if the file cannot be decoded these are -1, so the Size holds -1
            // values.
            options.inJustDecodeBounds = true
            options.inSampleSize = 1
            BitmapFactory.decodeFile(file.absolutePath, options)
            return Size(
                options.outWidth,
                options.outHeight
            )
        }

    override fun decode(options: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(file.absolutePath, options)
    }

    class Factory : ImageSource.Factory {
        override fun build(context: Context, source: Any?): ImageSource<*> {
            // Throws if source is null or not a File.
            val path = source as File
            return FileDataSource(path)
        }
    }
}
