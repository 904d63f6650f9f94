/*
 * Declares an empty generic interface with five type parameters.
 */
package unnamed

interface FourArgFunction<P1, P2, P3, P4, R> {
}
