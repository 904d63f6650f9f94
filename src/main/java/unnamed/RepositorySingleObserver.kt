package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Single observer of a repository query (vault, photo check, notification list): the subscription
 * is kept by the repository and the result is handed to [onSuccess].
 */
class RepositorySingleObserver<T>(
    val repository: BaseMigration,
    val onSuccess: (T) -> Unit
) : SingleObserver<Any?> {
    override fun onSubscribe(d: Disposable) {
        repository.addDisposable(d)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(t: Any) {
        onSuccess.invoke(t as T)
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
