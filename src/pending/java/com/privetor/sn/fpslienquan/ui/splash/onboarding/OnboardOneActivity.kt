package com.privetor.sn.fpslienquan.ui.splash.onboarding

import android.os.Bundle

import androidx.activity.viewModels

import com.privetor.sn.fpslienquan.R

import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleObserveOn

import unnamed.ActionRouter
import unnamed.BaseOnboardOneActivity
import unnamed.DataPrepareObserver
import unnamed.DataPrepareOnSubscribe
import unnamed.TimingSnapshot
import unnamed.i6
import unnamed.uk1

class OnboardOneActivity : BaseOnboardOneActivity() {
    private val viewModel: OnboardViewModel by viewModels()

    override fun initViews(savedInstanceState: Bundle?) {
        // Published snapshots go to ActionRouter, with this activity as the lifecycle owner.
        viewModel.dataLiveData.ooOoooo(this, ActionRouter(this, 18))
        val onboardViewModel = viewModel
        val repository = onboardViewModel.repository
        val onDataPrepared: (TimingSnapshot) -> Unit = { onboardViewModel.dataLiveData.OooOooo(it) }
        // Prepare the onboarding data and publish the result to the view model
        val source = SingleCreate<TimingSnapshot>(DataPrepareOnSubscribe(this, 3)).OOoOooo(uk1.ooooooo_4)
        val scheduler = i6.ooooooo()
        // The result is observed on the scheduler from i6. onDataPrepared is what writes the
        // snapshot into dataLiveData.
        SingleObserveOn<TimingSnapshot>(source, scheduler).OOOoooo(DataPrepareObserver(repository, onDataPrepared))
    }

    override fun getLayoutId(): Int {
        return R.layout.at
    }
}
