package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.privetor.sn.fpslienquan.model.enums.OriginPhotoType

import java.io.File

class PhotoSaveCallback(
    val onResult: Callback<String, UnitValue>,
    val appContext: Context?,
    val options: CompressSettings,
    val originalPath: String
) : FileCallback {
    override fun onStart() {

    }

    /**
     * The new path is reported first, then the media scanner is asked to index the file.
     */
    override fun onSuccess(t: Any?) {
        (t as File).run {
            onResult.invoke(this.path)
            val localIntent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
            localIntent.data = Uri.fromFile(this)
            // Without a context no broadcast is sent, but onResult has already run.
            appContext?.sendBroadcast(localIntent)

            // The original is removed only with DELETE_ORIGIN, and rescanned only if deletion
            // succeeded.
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

    override fun onError(e: Throwable) {
    }
}
