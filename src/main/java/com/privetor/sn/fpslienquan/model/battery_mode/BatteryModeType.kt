package com.privetor.sn.fpslienquan.model.battery_mode

/** The three battery profiles of the smart-mode screen. */
enum class BatteryModeType { MAXIMUM, NORMAL, SLEEP }
