// Stand-in for Firebase Remote Config (firebase-config and the FirebaseApp start-up, under the
// names the app's code gives them): no server is reached. The defaults the app sets are kept and
// read back; fetch and activate complete at once with nothing new.
package unnamed

import android.content.Context
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app initialiser (FirebaseApp.initializeApp): creates the default [AppContainer]. */
object AppStartup {
    fun init(context: Context) {
        AppContainer.initialize(context)
    }
}

/** The default app (FirebaseApp) with its component registry. */
class AppContainer private constructor(val context: Context) {
    val components = HashMap<Class<*>, Any>()

    fun init() {
        if (components.isEmpty()) components[RemoteConfigProvider::class.java] = RemoteConfigProvider(context)
    }

    companion object {
        private var app: AppContainer? = null

        @JvmStatic
        fun initialize(context: Context): AppContainer =
            app ?: AppContainer(context.applicationContext ?: context).also { app = it; it.init() }

        @JvmStatic
        fun instance(): AppContainer =
            app ?: throw IllegalStateException("Default app is not initialized: call AppStartup.init(context) first")
    }
}

/** The remote-config component: one client per app. */
class RemoteConfigProvider(private val context: Context) {
    private var client: RemoteConfigClient? = null

    fun client(): RemoteConfigClient = client ?: RemoteConfigClient(context).also { client = it }
}

/** FirebaseRemoteConfig: values come from the defaults only. */
class RemoteConfigClient(val context: Context) {
    val executor: Executor = Executors.newSingleThreadExecutor()
    val defaultsCache = ConfigCache()

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaultsCache.container?.configs?.optString(key, "") ?: ""
}

class RemoteConfigSettings(builder: Builder, @Suppress("UNUSED_PARAMETER") marker: Any?) {
    class Builder {
        var minimumFetchIntervalInSeconds = 43200L
    }
}

/** setConfigSettingsAsync's work: with no server to fetch from, the settings change nothing. */
class ConfigSettingsCallable(client: RemoteConfigClient, settings: RemoteConfigSettings) :
    Callable<Void?> {
    override fun call(): Void? = null
}

class ConfigContainer(val configs: JSONObject, fetchTime: Date, abtExperiments: JSONArray, personalizationMetadata: JSONObject) {
    companion object {
        @JvmField
        val defaultDate = Date(0L)
    }
}

/** The cache holding one config container (here: the defaults). */
class ConfigCache {
    @Volatile
    var container: ConfigContainer? = null

    fun put(value: ConfigContainer): Task<ConfigContainer> {
        container = value
        return Tasks.forResult(value)
    }
}

/** setDefaultsAsync's last step: the stored container turns into a completed Task<Void>. */
object DefaultsSuccessHandler {
    @JvmField
    val handler = SuccessContinuation<ConfigContainer, Void> { Tasks.forResult(null) }
}
