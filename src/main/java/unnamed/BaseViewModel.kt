package unnamed

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** ViewModel base: subscriptions added here are disposed when the ViewModel is cleared. */
open class BaseViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}

// Another name the ViewModels use for the base.
typealias ViewModelBase = BaseViewModel
