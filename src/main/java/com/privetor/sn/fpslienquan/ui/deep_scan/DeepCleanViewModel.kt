/*
 * Holds the deep-clean repository and six LiveData fields. Each field is set once by its own
 * background load in DeepCleanActivity.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan

import androidx.lifecycle.ViewModel
import java.util.HashMap
import unnamed.ChartEntry
import unnamed.DeepCleanRepository
import androidx.lifecycle.MutableLiveData

class DeepCleanViewModel(val repository: DeepCleanRepository) : ViewModel() {
    /**
     * Storage results arrive as chart entries and memory as preformatted text. The four preview
     * maps are keyed by String with untyped values.
     */
    val progressStorage = MutableLiveData<List<ChartEntry>>()
    val memoryUsed = MutableLiveData<String>()
    val photoPreview = MutableLiveData<HashMap<String, Any>>()
    val videoPreview = MutableLiveData<HashMap<String, Any>>()
    val appPreview = MutableLiveData<HashMap<String, Any>>()
    val audioPreview = MutableLiveData<HashMap<String, Any>>()
}
