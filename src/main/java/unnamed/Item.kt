package unnamed

import android.graphics.drawable.Drawable

/** One game's booster profile (or the default one), stored as JSON in KvStore. */
class Item {
    @JvmField var packageName: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var initialized: Boolean = false
    @Transient @JvmField var icon: Drawable? = null
    @JvmField var wifiEnabled: Boolean = false
    @JvmField var wifiState: Boolean = false
    @JvmField var vpnEnabled: Boolean = false
    @JvmField var dataSaverEnabled: Boolean = false
    @JvmField var disableBluetooth: Boolean = false
    @JvmField var disableHaptic: Boolean = false
    @JvmField var disableSoundEffects: Boolean = false
    @JvmField var brightnessEnabled: Boolean = false
    @JvmField var brightnessValue: Int = 0
    @JvmField var ringerVolumeEnabled: Boolean = false
    @JvmField var ringerVolume: Int = 0
    @JvmField var ringerMuteEnabled: Boolean = false
    @JvmField var ringerMuteVolume: Int = 0
    @JvmField var volume: Int = 0
    @JvmField var screenTimeout: Int = 15000
    @JvmField var boostEnabled: Boolean = false
    @JvmField var lowBatteryEnabled: Boolean = false
    @JvmField var batteryLevel: Int = 20
    @JvmField var brightness: Int = 100
}
