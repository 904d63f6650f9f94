package com.privetor.sn.fpslienquan.ui.deep_scan

import androidx.lifecycle.ViewModel
import java.util.HashMap
import unnamed.ChartEntry
import unnamed.DeepCleanRepository
import unnamed.LiveDataBase

/**
 * All six fields are set with setValue on the main thread; each scan fills exactly one of them.
 */
class DeepCleanViewModel(val repository: DeepCleanRepository) : ViewModel() {
    val progressStorage = LiveDataBase<List<ChartEntry>>()
    val memoryUsed = LiveDataBase<String>()
    val photoPreview = LiveDataBase<HashMap<String, Any>>()
    val videoPreview = LiveDataBase<HashMap<String, Any>>()
    val appPreview = LiveDataBase<HashMap<String, Any>>()
    val audioPreview = LiveDataBase<HashMap<String, Any>>()
}
