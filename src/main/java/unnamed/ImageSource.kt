package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Image source of the compressor: the picture's size and EXIF rotation, and its decoding.
 */
interface ImageSource<T> {
    fun getSize(): Size

    fun getRotation(): Int

    fun decode(options: BitmapFactory.Options): Bitmap?

    interface Factory {
        fun build(context: Context, source: Any?): ImageSource<*>
    }
}
