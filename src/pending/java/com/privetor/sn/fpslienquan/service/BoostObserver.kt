package com.privetor.sn.fpslienquan.service

import unnamed.CompleteObserver
import unnamed.SubscriptionHandle

/**
 * Accepts the boost result without acting on it; errors from ServiceAction end here unreported.
 */
class BoostObserver : CompleteObserver {
    override fun onSubscribe(d: SubscriptionHandle) {

    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {

    }
}
