package unnamed

// RxJava 2 types for the app's observers, without an import in each file.
typealias Disposable = io.reactivex.disposables.Disposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias SingleObserver<T> = io.reactivex.SingleObserver<T>
