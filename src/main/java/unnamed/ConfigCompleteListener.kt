package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Ends the splash's remote-config fetch: activates what was fetched, keeps the "app_config" value
 * (only the fields AdsConfig maps) under "key_app_config", then runs [onDone] in every case.
 */
class ConfigCompleteListener(
    private val remoteConfig: RemoteConfigDefaults,
    private val onDone: () -> Unit,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isComplete) {
            remoteConfig.config?.activate()
            try {
                val json = JSONObject(remoteConfig.config!!.getString("app_config")).toString()
                val appConfig = Gson().fromJson(json, AdsConfig::class.java)
                KvStore.getInstance().mmkv.putString("key_app_config", Gson().toJson(appConfig))
            } catch (e: Exception) {
                // A missing or malformed config leaves the stored value as it was.
                e.printStackTrace()
            }
        }
        onDone()
    }
}
