/*
 * Declares one method through which implementers supply a Class object.
 */
package unnamed

interface ClassProvider {
    fun getClassType(): Class<*>
}
