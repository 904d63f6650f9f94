package com.privetor.sn.fpslienquan.utils

enum class TypeCallAds { ADMOB, IRONS, NONE }
