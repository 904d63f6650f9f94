/*
 * A unit of work run by execute that also reports an Int through mode.
 */
package unnamed

interface Task2 {

    fun execute()

    fun mode(): Int
}
