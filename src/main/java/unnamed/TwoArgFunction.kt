/*
 * Declares a generic operation taking two typed arguments and returning R.
 */
package unnamed

interface TwoArgFunction<P1, P2, R>{
    fun apply(p1:P1 ,p2:P2): R
}
