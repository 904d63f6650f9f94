package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo

object CoroutineSentinels {
    /**
     * The user apps that are running now: installed, not system, not in the stopped state, and not
     * this app. Each becomes a ProcessInfo keyed by its package.
     */
    @JvmStatic
    fun runningProcesses(context: Context): ArrayList<ProcessInfo> {
        val pm = context.packageManager
        val list = ArrayList<ProcessInfo>()
        for (app in pm.getInstalledApplications(0)) {
            if (app.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_STOPPED) != 0) continue
            if (app.packageName == context.packageName) continue
            list.add(ProcessInfo(0, app.processName, app.packageName, pm.getApplicationLabel(app)))
        }
        return list
    }
}
