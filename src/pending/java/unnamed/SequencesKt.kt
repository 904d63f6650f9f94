package unnamed

/**
 * The sequence reads from this iterator.
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> {
    // Declared as Sequence so the type check below can run.
    val sequence: Sequence<T> = IteratorIterable(this)
    // wrap only when the sequence is not wrapped already
    return if (sequence !is WrappedSequence<*>) WrappedSequence(sequence) else sequence
}
