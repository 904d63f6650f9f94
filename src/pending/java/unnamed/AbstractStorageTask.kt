/*
 * An abstract base for storage tasks that adds nothing to AbstractJobTask.
 */
package unnamed

abstract class AbstractStorageTask : AbstractJobTask()
