package unnamed

import android.content.Context
import com.privetor.sn.fpslienquan.database.AppDatabase
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import java.io.File

/**
 * Media-vault repository: the rows of tb_media_vault through [database]'s DAO. A hidden file is
 * moved into the app's own folder for its type and its row keeps where it came from.
 */
class MediaVaultRepository(val database: AppDatabase, val dao: Dao) : BaseMigration(2) {

    fun countHide(type: MediaVaultType): Int = database.appDao().countByType(type)

    /**
     * Moves each file into the vault folder of [type], reporting the percentage done before each
     * file, then stores one row per file.
     */
    fun hideMedia(context: Context, items: List<FileItem>, type: MediaVaultType, process: (Int) -> Unit) {
        val vaultDir = context.getExternalFilesDir(type.name) ?: File(context.filesDir, type.name)
        vaultDir.mkdirs()
        val rows = ArrayList<MediaFilter>()
        items.forEachIndexed { index, item ->
            process(((index.toFloat() / items.size) * 100).toInt())
            val source = File(item.path.toString())
            val hidden = File(vaultDir, "${System.currentTimeMillis()}_${source.name}")
            AppUtils.copyFile(source, hidden)
            val modified = source.lastModified()
            AppUtils.deleteFile(context, source.path)
            rows.add(MediaFilter().apply {
                sortKey = source.name
                searchText = hidden.path
                folder = source.path
                minSize = hidden.length()
                offset = modified.toString()
                vaultType = type
            })
        }
        database.appDao().insertAll(rows)
    }
}
