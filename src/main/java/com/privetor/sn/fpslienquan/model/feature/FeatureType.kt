package com.privetor.sn.fpslienquan.model.feature

enum class FeatureType { FEATURE, TOOLKITS, REMOVE_ADS }
