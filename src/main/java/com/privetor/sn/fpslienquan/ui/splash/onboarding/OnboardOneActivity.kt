package com.privetor.sn.fpslienquan.ui.splash.onboarding

import android.os.Bundle

import androidx.activity.viewModels

import com.privetor.sn.fpslienquan.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers

import unnamed.ActionRouter
import unnamed.ActivityOnboardOneBinding
import unnamed.BaseActivity
import unnamed.DataPrepareOnSubscribe
import unnamed.SuccessObserver
import unnamed.TimingSnapshot

class OnboardOneActivity : BaseActivity<ActivityOnboardOneBinding>() {
    private val viewModel: OnboardViewModel by viewModels()

    override fun initViews(savedInstanceState: Bundle?) {
        // Published snapshots go to ActionRouter, with this activity as the lifecycle owner.
        viewModel.dataLiveData.observe(this, ActionRouter(this, 18))
        val onboardViewModel = viewModel
        val repository = onboardViewModel.repository
        val onDataPrepared: (TimingSnapshot) -> Unit = { onboardViewModel.dataLiveData.setValue(it) }
        // Prepare the onboarding data and publish the result to the view model
        val source = SingleCreate<TimingSnapshot>(DataPrepareOnSubscribe(this)).subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        // The result is observed on the main thread. onDataPrepared is what writes the
        // snapshot into dataLiveData.
        source.observeOn(scheduler).subscribe(SuccessObserver(repository, onDataPrepared))
    }

    override fun getLayoutId(): Int {
        return R.layout.at
    }
}
