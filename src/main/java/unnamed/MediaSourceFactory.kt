package unnamed

import android.content.Context
import android.provider.MediaStore
import com.privetor.sn.fpslienquan.model.enums.DeepCleanMediaType
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * The media cleaner's files of one type from MediaStore, newest first; each row's title is the
 * day it was added (shown while scrolling).
 */
class MediaSourceFactory(
    val type: DeepCleanMediaType,
    val context: Context?,
    @Suppress("UNUSED_PARAMETER") repository: MediaRepository,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : SingleOnSubscribe<List<FileItem>> {
    override fun subscribe(emitter: SingleEmitter<List<FileItem>>) {
        val (uri, fileType) = when (type) {
            DeepCleanMediaType.PHOTO -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI to FileType.PHOTO
            DeepCleanMediaType.VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI to FileType.VIDEO
            else -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to FileType.AUDIO
        }
        val files = ArrayList<FileItem>()
        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
        context?.contentResolver?.query(uri, arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED),
            null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val file = File(cursor.getString(0) ?: "")
                if (file.isFile) {
                    files.add(FileItem(path = file.path, name = file.name, size = file.length(), type = fileType,
                        title = dateFormat.format(Date(cursor.getLong(1) * 1000))))
                }
            }
        }
        emitter.onSuccess(files)
    }
}
