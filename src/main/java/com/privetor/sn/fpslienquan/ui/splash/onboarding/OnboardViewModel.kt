package com.privetor.sn.fpslienquan.ui.splash.onboarding

import unnamed.BaseViewModel
import unnamed.DaoHolder
import unnamed.TimingSnapshot
import unnamed.s21

/**
 * The view model holds the snapshot stream that OnboardOneActivity observes; repository is passed
 * to its SuccessObserver there.
 */
class OnboardViewModel(val repository: DaoHolder) : BaseViewModel() {
    val dataLiveData = s21<TimingSnapshot>()
}
