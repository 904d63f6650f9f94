/*
 * Completable observer that adds its subscription to the service's disposables; completion and
 * errors are ignored, so failures are not reported.
 */
package unnamed

import com.privetor.sn.fpslienquan.service.ServiceRealTime
import io.reactivex.CompletableObserver

class RealTimeObserver(
        private val service: ServiceRealTime
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        service.disposables.add(d)
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }
}
