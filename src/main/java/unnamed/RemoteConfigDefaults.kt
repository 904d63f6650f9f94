/*
 * Gets the Remote Config client from the app container and schedules a one-hour minimum fetch
 * interval on it. It then reads key/value defaults from an XML resource and stores them in the
 * client's defaults cache. applyDefaults runs the whole sequence; the client it gets is kept in
 * config, and the XML step runs only when that client is non-null. XML failures are logged, and
 * any entries gathered before the failure are still saved. A JSON conversion failure returns
 * before anything is stored.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.Log
import com.privetor.sn.fpslienquan.R
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class RemoteConfigDefaults(appUtils: AppUtils?) {
  var config: RemoteConfigClient? = null

  fun applyDefaults() {
    val appContainer: AppContainer = AppContainer.instance()
    appContainer.init()
    // The cast throws if the lookup returns null or a different type.
    val remoteConfigProvider: RemoteConfigProvider =
        appContainer.components.get(RemoteConfigProvider::class.java) as RemoteConfigProvider
    val client: RemoteConfigClient? = remoteConfigProvider.client()
    this.config = client
    if (client != null) {
      // Minimum fetch interval of one hour
      val settingsBuilder = RemoteConfigSettings.Builder()
      settingsBuilder.minimumFetchIntervalInSeconds = 3600L
      val settings = RemoteConfigSettings(settingsBuilder, null)
      // This runs asynchronously on the client's executor and the task is not awaited, so the
      // parsing below can proceed before it finishes.
      Tasks.call(client.executor, ConfigSettingsCallable(client, settings))
    }
    val remoteConfigClient: RemoteConfigClient? = this.config
    if (remoteConfigClient != null) {
      val context: Context = remoteConfigClient.context
      val parsedDefaults: HashMap<String?, String?> = HashMap()
      try {
        val xml: Resources? = context.getResources()
        if (xml == null) {
          Log.e(
              "FirebaseRemoteConfig",
              "Could not find the resources of the current context while trying to set defaults from an XML."
          )
        } else {
          // The parser reads entry elements that each hold a key and a value child; for example,
          // an entry with key a and value 1 becomes a -> 1 in parsedDefaults.
          val xmlPullParser: XmlResourceParser = xml.getXml(R.xml.e)
          var eventType: Int = xmlPullParser.getEventType()
          var currentTag: String? = null
          var currentKey: String? = null
          var currentValue: String? = null
          while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
              currentTag = xmlPullParser.getName()
            } else if (eventType == XmlPullParser.END_TAG) {
              if (xmlPullParser.getName().equals("entry")) {
                // An entry missing its key or value is dropped, and both are reset so they cannot
                // carry over into the next entry.
                if (currentKey != null && currentValue != null) {
                  parsedDefaults.put(currentKey, currentValue)
                }
                currentKey = null
                currentValue = null
              }
              // Clearing the tag on every end tag means whitespace text between elements is never
              // recorded as a key or value.
              currentTag = null
            } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
              when (currentTag) {
                "key" -> {
                  currentKey = xmlPullParser.getText()
                }
                "value" -> {
                  currentValue = xmlPullParser.getText()
                }
              }
            }
            eventType = xmlPullParser.next()
          }
        }
      } catch (xmlPullParserException: XmlPullParserException) {
        Log.e(
            "FirebaseRemoteConfig",
            "Encountered an error while parsing the defaults XML file.",
            xmlPullParserException
        )
      } catch (iOException: IOException) {
        Log.e(
            "FirebaseRemoteConfig",
            "Encountered an error while parsing the defaults XML file.",
            iOException
        )
      }
      val configContainerObj: ConfigContainer
      try {
        // An empty map, from missing resources or an early parse error, still produces a container
        // with no defaults.
        configContainerObj =
            ConfigContainer(
                JSONObject(parsedDefaults as HashMap<*, *>),
                ConfigContainer.defaultDate,
                JSONArray(),
                JSONObject()
            )
      } catch (jsonException: JSONException) {
        Log.e(
            "FirebaseRemoteConfig",
            "The provided defaults map could not be processed.",
            jsonException
        )
        Tasks.forResult(null)
        return
      }
      val handler = remoteConfigClient.defaultsCache
      val preResult = handler.put(
          configContainerObj
      )
      // The put is asynchronous, and DefaultsSuccessHandler.handler is chained to run only if it
      // succeeds.
      preResult.onSuccessTask(
          DefaultsSuccessHandler.handler
      )
    }
  }
  companion object {
    var instance: RemoteConfigDefaults? = null
  }
}
