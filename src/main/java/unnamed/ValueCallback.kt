/*
 * Generic single-method callback that receives one value of type T.
 */
package unnamed

interface ValueCallback<T> {
    fun onValue(value: T)
}
