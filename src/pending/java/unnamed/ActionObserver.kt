package unnamed

class ActionObserver(val upstream: UpstreamSource, val completion: Action<VoidResult>) : CompletionObserver {

    override fun onSubscribe(d: DisposeHandle) {
        upstream.setDisposable(d)
    }

    override fun onComplete() {
        // The action runs only on completion. Errors never trigger it.
        completion.run()
    }

    // Errors are ignored.
    override fun onError(e: Throwable) {
    }
}
