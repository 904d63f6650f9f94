/*
 * Keeps app settings in the default MMKV store, reached as one shared instance through
 * getInstance. Settings objects are saved as Gson JSON and parsed again on each read, and most
 * object getters fall back to a new default object when parsing throws. Flags and numbers use
 * MMKV's typed calls with defaults. Callers read an object, change it and write it back, as
 * AdCallback does with getCalculatorClickAds and saveCalculatorClickAds.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

class KvStore(appUtils: AppUtils? = null) {

    val mmkv: MMKV

    init {
        // The !! throws if MMKV.defaultMMKV() returns null, so constructing a KvStore, including
        // through getInstance, needs a usable default MMKV.
        mmkv = MMKV.defaultMMKV()!!
    }

    // The callers name the MMKV store in several ways.
    @JvmField val prefs: MMKV = mmkv
    @JvmField val preferences: MMKV = mmkv
    @JvmField val storage: MMKV = mmkv
    val kv: MMKV get() = mmkv

    var isEnableDisturb: Boolean
        get() = mmkv.decodeBool("KEY_ENABLE_DISTURB", false)
        set(value) = setDisturbEnabled(value)

    // Re-reads the stored app config, so the interstitial show limit follows it.
    fun refresh() = saveClickCount()

    fun setVipSubscribe(subscribe: Boolean) {
        mmkv.encode("key_vip_subscribe", subscribe)
    }

    /**
     * Parses the JSON that saveGameBooster stores; a null items list or any exception during
     * parsing gives an empty list.
     */
    fun getGameBoosters(): List<Item> {
        val str = mmkv.decodeString("k_game_booster")
        return try {
            Gson().fromJson(str, ItemListState::class.java).items ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun saveCalculatorClickAds(clickAds: BoostSettings) {
        mmkv.encode("key_calculator_click_ads", Gson().toJson(clickAds, BoostSettings::class.java))
    }

    /**
     * Parsed again on every access, so each read returns a fresh object and edits to it are not
     * stored.
     */
    val autoScanConfig: AutoScanSettings get() {
        return try {
            Gson().fromJson(mmkv.decodeString("key_auto_scan"), AutoScanSettings::class.java)
        } catch (e: Exception) {
            AutoScanSettings()
        }

    }

    /**
     * A null booster is stored as the JSON text null, which getGameBoosters then turns into an
     * empty list.
     */
    fun saveGameBooster(booster: ItemListState?) {
        mmkv.encode("k_game_booster", Gson().toJson(booster, ItemListState::class.java))
    }

    fun getGameBoosterDefault(): Item {
        val str = mmkv.decodeString("KEY_GAME_BOOSTER_DEFAULT")
        return try {
            Gson().fromJson(str, Item::class.java)
        } catch (e: Exception) {
            Item()
        }
    }

    fun isVipSubscribed(): Boolean {
        return mmkv.decodeBool("key_vip_subscribe", false)
    }

    val appConfig: AdsConfig get() {
        return try {
            Gson().fromJson(mmkv.decodeString("key_app_config"), AdsConfig::class.java)
        } catch (e: Exception) {
            AdsConfig()
        }
    }

    /**
     * Reads the config through the singleton rather than this instance; when showAds is null, 3 is
     * written to key_max_count_show_it.
     */
    fun saveClickCount() {
        val showCount = getInstance().appConfig.showAds?.showCount ?: 3
        mmkv.encode("key_max_count_show_it", showCount)
    }

    fun saveAppLock(appLock: AppLock) {
        mmkv.encode("k_app_lock", Gson().toJson(appLock, AppLock::class.java))
    }

    fun getAppLock(): AppLock {
        val str = mmkv.decodeString("k_app_lock", "") ?: ""
        // Only an empty or missing value falls back to AppLock(); any other text is parsed with no
        // exception handling.
        return if (TextUtils.isEmpty(str)) AppLock() else Gson().fromJson(str, AppLock::class.java)
    }

    // Whether the force-stop accessibility service is running (it sets this as it starts and stops).
    fun setServiceRunning(running: Boolean) {
        mmkv.encode("key_force_stop_service_running", running)
    }

    fun setDisturbEnabled(enabled: Boolean) {
        mmkv.encode("KEY_ENABLE_DISTURB", enabled)
    }

    /**
     * Falls back to a new BoostSettings when parsing throws; AdCallback treats level 0 as no
     * earlier click.
     */
    fun getCalculatorClickAds(): BoostSettings {
        return try {
            Gson().fromJson(mmkv.decodeString("key_calculator_click_ads"), BoostSettings::class.java)
        } catch (e: Exception) {
            BoostSettings()
        }

    }

    fun loadOptimizeOptions(): CompressSettings = getOptimizeOptions()

    fun getOptimizeOptions(): CompressSettings {
        return try {
            Gson().fromJson(mmkv.decodeString("key_optimize_options"), CompressSettings::class.java)
        } catch (e: Exception) {
            CompressSettings()
        }

    }

    fun getAppConfigSafe(): ShowCountConfig {
        return getInstance().appConfig.showAds ?: ShowCountConfig()
    }

    // Old version (features/) settings: Free Fire tweaks, assistive button, blocked apps, auto RAM boost.
    fun isFreeFireRemembered(): Boolean = mmkv.decodeBool("key_free_fire_remember", false)
    fun isAccessibilityOn(): Boolean = mmkv.decodeBool("key_switch_accessibility", false)
    fun isScreenshotOn(): Boolean = mmkv.decodeBool("key_switch_screenshot", false)
    /**
     * Virtual back and home default to on, while the remaining switches default to off.
     */
    fun isVirtualBackOn(): Boolean = mmkv.decodeBool("key_switch_virtual_back", true)
    fun isVirtualHomeOn(): Boolean = mmkv.decodeBool("key_switch_virtual_home", true)
    fun isVirtualLockOn(): Boolean = mmkv.decodeBool("key_switch_virtual_lock", false)

    fun getDisturbApps(): List<AppItem> = try {
        Gson().fromJson(mmkv.decodeString("key_disturb_apps"), Array<AppItem>::class.java)?.toList() ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    // Only the checked (blocked) apps are kept.
    fun setDisturbApps(apps: List<AppItem>) {
        mmkv.encode("key_disturb_apps", Gson().toJson(apps.filter { it.checked }))
    }

    fun getNoBoostPackages(): List<PackageItem> =
        (mmkv.decodeString("KEY_PACKAGE_NO_BOOST", "") ?: "").split("$").filter { it.isNotEmpty() }.map { PackageItem(it) }

    // Interval modes 1..3 are 1, 2 and 4 hours; mode 4 is the custom number of hours.
    fun getBoostIntervalMillis(): Long {
        val hours = when (mmkv.decodeInt("key_time_boost_ram", 2)) {
            1 -> 1L
            2 -> 2L
            3 -> 4L
            else -> mmkv.decodeLong("key_custom_time_boost_ram", 2L)
        }
        // For example, mode 3 gives 4 hours, 4 × 3,600,000 = 14,400,000 ms; an unset mode reads as
        // 2, and an unset custom value as 2 hours.
        return hours * 60 * 60 * 1000
    }

    companion object {
        @JvmField
        var instance: KvStore? = null

        @JvmStatic
        fun getInstance(): KvStore {
            if (instance == null) {
                instance = KvStore(null)
            }
            return instance!!
        }
    }
}
