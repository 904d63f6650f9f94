/*
 * Decodes an encoded image held in a byte array. getSize reads only the header for its dimensions,
 * decode does the full decode, and rotation is always 0. The nested Factory builds one by casting
 * the source to ByteArray.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

class BytesBitmapTarget(val data: ByteArray) : ValueProvider<ByteArray>(data) {
    override fun getSize(): Size {
        val options = BitmapFactory.Options()
        // With only bounds decoded, no pixels are allocated and just outWidth and outHeight are
        // filled; for undecodable data both stay -1.
        options.inJustDecodeBounds = true
        options.inSampleSize = 1
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        return Size(options.outWidth, options.outHeight)
    }

    override fun decode(options: BitmapFactory.Options): Bitmap {
        return BitmapFactory.decodeByteArray(data, 0, data.size, options)
    }

    override fun getRotation(): Int {
        return 0
    }

    class Factory : ImageSource.Factory {
        override fun build(context: Context, source: Any?): ImageSource<*> {
            return BytesBitmapTarget(source as ByteArray)
        }
    }
}
