/*
 * Dao2 with its type parameter fixed to Any, adding no members.
 */
package unnamed

interface ObjectObserver : Dao2<Any>
