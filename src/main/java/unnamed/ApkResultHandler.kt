package unnamed

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Collects the scanned app caches into [list] and hands it to [onSuccess] when the scan ends. */
class ApkResultHandler(
    val scanner: CachedAppScanner,
    val list: MutableList<JunkCleanAppItem>,
    val onSuccess: (List<JunkCleanAppItem>) -> Unit
) : Observer<JunkCleanAppItem> {
    override fun onSubscribe(d: Disposable) {
        scanner.addDisposable(d)
    }

    override fun onNext(item: JunkCleanAppItem) {
        list.add(item)
    }

    override fun onComplete() {
        onSuccess(list)
    }

    // A failed scan still reports what it found.
    override fun onError(e: Throwable) {
        onSuccess(list)
    }
}
