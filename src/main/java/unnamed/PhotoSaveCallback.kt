/*
 * Handles the outcome of compressing a photo: on success it reports the new file's path and asks
 * the media scanner to index it. When the settings say DELETE_ORIGIN, it also deletes the source
 * file and broadcasts a scan for that path; a failure is passed on to onFailure.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.privetor.sn.fpslienquan.model.enums.OriginPhotoType

import java.io.File

class PhotoSaveCallback(
    val onResult: (String) -> Unit,
    val appContext: Context?,
    val options: CompressSettings,
    val originalPath: String,
    val onFailure: (Throwable) -> Unit
) : FileCallback {
    override fun onStart() {

    }

    override fun onSuccess(result: File) {
        result.run {
            // The path is reported before any broadcast, and it is still reported when appContext
            // is null, in which case no scan is sent.
            onResult.invoke(this.path)
            val localIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            localIntent.data = Uri.fromFile(this)
            appContext?.sendBroadcast(localIntent)

            if (options.originPhotoType == OriginPhotoType.DELETE_ORIGIN) {
                val originFile = File(originalPath)
                if (originFile.exists()) {
                    if (originFile.delete()) {
                        val file = Uri.fromFile(originFile)
                        val localIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                        localIntent.data = file
                        appContext?.sendBroadcast(localIntent)
                    }
                }
            }
        }
    }

    /** A picture that could not be compressed ends the run with its error. */
    override fun onError(error: Throwable?) {
        // A null error is replaced, so onFailure always receives a non-null Throwable.
        onFailure(error ?: IllegalStateException("compress failed"))
    }
}
