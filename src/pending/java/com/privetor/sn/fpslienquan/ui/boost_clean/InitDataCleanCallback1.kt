package com.privetor.sn.fpslienquan.ui.boost_clean

internal class InitDataCleanCallback1(private val model: BoostCleanViewModel) : unnamed.Callback {
            override fun invoke(t: Any?) {
                // Posts the value rather than setting it. Anything that is not a list throws here.
                model.cleanedLiveData.postValue(t as List<Any>)
            }
        }
