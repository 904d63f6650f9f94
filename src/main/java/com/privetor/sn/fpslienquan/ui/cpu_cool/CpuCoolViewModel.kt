/*
 * Holds the cooling repository, the latest CPU usage value and a Unit completion signal whose
 * emission alone carries meaning.
 */
package com.privetor.sn.fpslienquan.ui.cpu_cool

import androidx.lifecycle.ViewModel
import unnamed.CpuCoolRepository
import androidx.lifecycle.MutableLiveData

class CpuCoolViewModel(val repository: CpuCoolRepository) : ViewModel() {

    val cpuUsage = MutableLiveData<Int>()
    val finished = MutableLiveData<Unit>()

}
