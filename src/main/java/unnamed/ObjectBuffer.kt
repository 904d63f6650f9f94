/*
 * Holds head and tail indices and a 16-slot nullable array.
 */
package unnamed

class ObjectBuffer<T> {
    var head: Int = 0
    var tail: Int = 0
    var elements = arrayOfNulls<Any?>(16)
}
