/*
 * An open class with no members of its own, inheriting everything from ooooooo.
 */
package unnamed

open class CharSequenceHelper : kotlin.text.ooooooo()
