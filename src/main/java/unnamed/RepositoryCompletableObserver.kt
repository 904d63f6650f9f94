package unnamed

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Completable observer of a vault operation (hide, unhide, delete): the subscription is kept by
 * the repository, completion and errors go to the two callbacks.
 */
class RepositoryCompletableObserver(
    val repository: MediaVaultRepository,
    val onComplete: () -> Unit,
    val onError: (Throwable) -> Unit
) : CompletableObserver {
    override fun onSubscribe(d: Disposable) {
        repository.addDisposable(d)
    }

    override fun onComplete() {
        onComplete.invoke()
    }

    override fun onError(e: Throwable) {
        onError.invoke(e)
    }
}
