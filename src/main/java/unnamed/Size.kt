/*
 * Immutable width and height in ints, as returned by getSize.
 */
package unnamed

class Size(val width: Int, val height: Int)
