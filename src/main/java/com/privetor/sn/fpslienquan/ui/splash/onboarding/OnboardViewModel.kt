package com.privetor.sn.fpslienquan.ui.splash.onboarding

import unnamed.BaseViewModel
import unnamed.DaoHolder
import unnamed.TimingSnapshot
import androidx.lifecycle.MutableLiveData

/**
 * The view model holds the snapshot stream that OnboardOneActivity observes; repository is passed
 * to its SuccessObserver there.
 */
class OnboardViewModel(val repository: DaoHolder) : BaseViewModel() {
    val dataLiveData = MutableLiveData<TimingSnapshot>()
}
