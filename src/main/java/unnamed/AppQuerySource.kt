package unnamed

import android.content.Context
import android.content.pm.PackageManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Lists the running user apps for the RAM optimizer: the label is shown as the row title (url) and
 * the package name under it (subtitle).
 */
class AppQuerySource(private val context: Context, private val pm: PackageManager) : SingleOnSubscribe<List<AppInfo2>> {
    override fun subscribe(emitter: SingleEmitter<List<AppInfo2>>) {
        val apps = ArrayList<AppInfo2>()
        for (process in CoroutineSentinels.runningProcesses(context)) {
            val item = AppInfo2()
            item.title = process.appLabel?.toString()
            item.url = item.title
            item.subtitle = process.packageName
            item.icon = try {
                pm.getApplicationIcon(process.packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            apps.add(item)
        }
        emitter.onSuccess(apps)
    }
}
