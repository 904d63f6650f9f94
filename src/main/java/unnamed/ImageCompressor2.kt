package unnamed

import android.graphics.Bitmap
import java.io.File

abstract class ImageCompressor2 : MainThreadHandlerCallback<File>() {
    var file: File? = null
    var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    var targetWidth: Int = 0
    var targetHeight: Int = 0
    /**
     * Starts at quality 75 and zero width and height until the caller sets them.
     */
    var quality: Int = 75
}
