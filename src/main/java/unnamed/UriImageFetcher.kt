package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Build

import java.io.IOException

class UriImageFetcher(
    val uri: Uri,
    val context: Context
) : ValueProvider<Uri>(uri) {

    /**
     * The source must be a Uri; anything else throws ClassCastException.
     */
    class Factory : ImageSource.Factory {
        override fun build(context: Context, source: Any?): ImageSource<*> {
            val uri = source as Uri
            return UriImageFetcher(uri, context)
        }
    }

    // Tính toán kích thước của bitmap mà không cần giải mã toàn bộ
    override fun getSize(): Size {
        val options = BitmapFactory.Options().apply {
            // A bounds-only decode reads the image header to fill outWidth and outHeight without
            // allocating pixels.
            inJustDecodeBounds = true
            inSampleSize = 1
        }
        uri.decodeBitmap(context, options)
        // If the data can't be decoded, BitmapFactory leaves both dimensions at -1.
        return Size(options.outWidth, options.outHeight)
    }

    // Giải mã bitmap với các tùy chọn nhất định
    override fun decode(options: BitmapFactory.Options): Bitmap? {
        return uri.decodeBitmap(context, options)
    }

    // Lấy góc xoay của ảnh dựa trên dữ liệu EXIF
    override fun getRotation(): Int {
        // Nếu phiên bản Android dưới 7.0 (Nougat), trả về 0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // ExifInterface(InputStream) needs API 24, so older versions always report no
            // rotation.
            return 0
        }

        val rotation = try {
            val exifInterface = context.contentResolver.openInputStream(uri).use { ExifInterface(it) }
            // Lấy thông tin xoay của ảnh từ dữ liệu EXIF
            when (exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )) {
                // Mirrored and transposed orientations fall through to 0, the same as an undefined
                // orientation.
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            // An unreadable stream is logged and treated as unrotated instead of failing the load.
            e.printStackTrace()
            0 // Trả về 0 nếu có lỗi xảy ra
        }

        return rotation
    }

    // Decodes through the ContentResolver, which reads content:// and file:// Uris alike.
    private fun Uri.decodeBitmap(context: Context, options: BitmapFactory.Options): Bitmap? =
        context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it, null, options) }
}
