package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/** Delivers a loaded app list to [callback]; the subscription is handed to the presenter. */
class ListObserver2(
    val presenter: BaseMigration,
    val callback: (List<AppInfo2>) -> Unit,
) : SingleObserver<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(it: Any) {
        val data = it as List<AppInfo2>
        callback.invoke(data)
    }

    // Errors are ignored.
    override fun onError(e: Throwable) {
    }

    /**
     * The subscription is handed to the presenter so it can be disposed along with the others.
     */
    override fun onSubscribe(d: Disposable) {
        presenter.addDisposable(d)
    }
}
