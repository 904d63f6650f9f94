package unnamed

import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Drawable
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * The notification cleaner's kept notifications, per package, as JSON in the app's files dir.
 * Icons and PendingIntents can't be written: icons are looked up again on load, intents are lost.
 */
object AppJunkStorage {
    private val gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes) =
            Drawable::class.java.isAssignableFrom(f.declaredClass) || f.declaredClass == PendingIntent::class.java

        override fun shouldSkipClass(clazz: Class<*>) = false
    }).create()

    private fun file(context: Context) = File(context.filesDir, "app_junks.json")

    @JvmStatic
    fun storeAppJunks(context: Context, junks: Map<String, AppJunkInfo>) {
        file(context).writeText(gson.toJson(junks))
    }

    @JvmStatic
    fun loadAppJunks(context: Context): HashMap<String, AppJunkInfo> {
        val file = file(context)
        if (!file.exists()) return HashMap()
        val type = object : TypeToken<HashMap<String, AppJunkInfo>>() {}.type
        val junks: HashMap<String, AppJunkInfo> = try {
            gson.fromJson(file.readText(), type) ?: HashMap()
        } catch (e: Exception) {
            HashMap()
        }
        for ((pkg, info) in junks) {
            info.icon = try { context.packageManager.getApplicationIcon(pkg) } catch (e: Exception) { null }
        }
        return junks
    }
}
