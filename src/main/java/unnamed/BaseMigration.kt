package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Repository base: the repositories of the graph (AppComponentImpl) extend it and register their
 * Rx subscriptions here.
 */
open class BaseMigration(val version: Int) {

    val compositeDisposable = CompositeDisposable()

    fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }
}

// The repositories' second constructor argument is the graph's Retrofit service.
typealias Dao = ApiService
