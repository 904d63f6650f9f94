package com.privetor.sn.fpslienquan.service

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import unnamed.GameBoosterRepository

/**
 * Accepts the result of the boost-screen RAM boost. The subscription is kept by the repository,
 * so it ends with the screen's ViewModel; a failed boost is only logged.
 */
class BoostObserver(private val repository: GameBoosterRepository) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        repository.addDisposable(d)
    }

    // Nothing waits for the boost: the boost screen moves on by its own timer (DelayedTask).
    override fun onComplete() = Unit

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
