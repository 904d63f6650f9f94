package unnamed

import android.content.Context
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.File

/**
 * Unhides vault entries: each hidden file is moved back to the path it came from and rescanned,
 * then the rows are deleted. The percentage uses the index before it is incremented.
 */
class UnlockSelectedOnSubscribe(
    val repository: MediaVaultRepository,
    val list: List<MediaFilter>,
    val process: (Int) -> Unit,
    val context: Context
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        list.forEachIndexed { index, filter ->
            process(((index.toFloat() / list.size) * 100).toInt())
            val hidden = File(filter.searchText)
            val target = File(filter.folder)
            target.parentFile?.mkdirs()
            AppUtils.copyFile(hidden, target)
            hidden.delete()
            AppUtils.notifyMediaScanner(context, target)
        }
        repository.database.appDao().deleteAll(list)
        emitter.onComplete()
    }
}
