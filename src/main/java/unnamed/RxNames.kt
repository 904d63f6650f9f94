package unnamed

// RxJava 2 and Kotlin function types under the names the app's observers use.
typealias Disposable = io.reactivex.disposables.Disposable
typealias DisposeHandle = io.reactivex.disposables.Disposable
typealias SubscriptionToken = io.reactivex.disposables.Disposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias DisposableGroup = io.reactivex.disposables.CompositeDisposable
typealias CompletionObserver = io.reactivex.CompletableObserver
typealias SingleObserver<T> = io.reactivex.SingleObserver<T>
typealias Callback<T, R> = (T) -> R
typealias Action<R> = () -> R
typealias Thunk<R> = () -> R
typealias UnitValue = Unit
