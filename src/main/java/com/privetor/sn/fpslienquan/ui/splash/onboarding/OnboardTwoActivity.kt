/*
 * Parses a TimingSnapshot from the "extra_data" extra and closes if there is none. Otherwise it
 * fills two text lines through the nw string, each with a difference of two snapshot fields and a
 * total. It also sets two progress views from retryCount and errorCount and attaches the
 * next-button handler.
 */
package com.privetor.sn.fpslienquan.ui.splash.onboarding

import android.os.Bundle
import android.text.format.Formatter

import com.privetor.sn.fpslienquan.R

import com.google.gson.Gson
import unnamed.ActivityOnboardTwoBinding
import unnamed.BaseActivity
import unnamed.ClickHandler
import unnamed.TimingSnapshot

class OnboardTwoActivity : BaseActivity<ActivityOnboardTwoBinding>() {
    var data : TimingSnapshot? = null

    override fun initViews(savedInstanceState: Bundle?) {
        data = Gson().fromJson(intent.getStringExtra("extra_data"), TimingSnapshot::class.java)
        if (data == null) {
            finish()
            return
        }

        // For example, totalDuration 5,000,000 and bytesSent 2,000,000 give 3,000,000. That value
        // is the first format argument and totalDuration is the second. No clamping is done, so a
        // larger bytesSent gives a negative value.
        val remainingBytes: Long = data!!.totalDuration - data!!.bytesSent
        binding?.let {
            it.tvFirstUsage?.text = getString(R.string.nw,
                Formatter.formatShortFileSize(this, remainingBytes),
                Formatter.formatShortFileSize(this, data!!.totalDuration)
            )
        }

        // Built the same way: bytesReceived minus lastUpdated, shown next to bytesReceived.
        val paidBytes: Long = data!!.bytesReceived - data!!.lastUpdated
        binding?.let {
            it.tvSecondUsage?.text = getString(R.string.nw,
                Formatter.formatShortFileSize(this, paidBytes),
                Formatter.formatShortFileSize(this, data!!.bytesReceived)
            )

            // The progress views receive the raw counts with no scaling.
            it.progressFirst?.setProgress(data!!.retryCount)
            it.progressSecond?.setProgress(data!!.errorCount)
            it.btnNext?.setOnClickListener(ClickHandler(this, 21))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.av
    }
}
