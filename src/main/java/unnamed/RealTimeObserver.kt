package unnamed

import com.privetor.sn.fpslienquan.service.ServiceRealTime

/**
 * Only collects the subscription. Errors and completion are ignored.
 */
class RealTimeObserver(
        private val service: ServiceRealTime
) : CompletionObserver {

    override fun onSubscribe(d: DisposeHandle) {
        service.disposables.add(d)
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
