package com.privetor.sn.fpslienquan.ui.deep_scan

import androidx.lifecycle.ViewModel
import java.util.HashMap
import unnamed.DeepCleanSource
import unnamed.LiveDataBase
import unnamed.ScanItem

/**
 * All six fields are set with setValue on the main thread; each scan fills exactly one of them.
 */
class DeepCleanViewModel(val repository: DeepCleanSource) : ViewModel() {
    val progressStorage = LiveDataBase<List<ScanItem>>()
    val memoryUsed = LiveDataBase<String>()
    val photoPreview = LiveDataBase<HashMap<String, Any>>()
    val videoPreview = LiveDataBase<HashMap<String, Any>>()
    val appPreview = LiveDataBase<HashMap<String, Any>>()
    val audioPreview = LiveDataBase<HashMap<String, Any>>()
}
