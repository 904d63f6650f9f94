/*
 * Loads the Main coroutine dispatcher once, when the object is first used, by running
 * ServiceLoader over MainDispatcherFactory. The factory with the highest loadPriority creates the
 * dispatcher. If that creation fails, mainDispatcher is left null; if no factory is found at all,
 * loading throws.
 */
package unnamed

import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.ServiceLoader

object MainDispatcherLoader {
    @JvmField
    val mainDispatcher: MainCoroutineDispatcher? = loadMainDispatcher()


    private fun loadMainDispatcher(): MainCoroutineDispatcher? {
        val fastServiceLoader = SystemProps.systemProp("kotlinx.coroutines.fast.service.loader")
        if (fastServiceLoader != null) {
            // The flag is parsed but its value is not used
            fastServiceLoader.toBoolean()
        }
        val factories = ServiceLoader.load(
            MainDispatcherFactory::class.java,
            MainDispatcherFactory::class.java.classLoader
        ).iterator().asSequence().toList()

        // On a tie in loadPriority, the first factory found wins.
        val factory = factories.maxByOrNull { it.loadPriority }
            ?: throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
        return try {
            // Every loaded factory is passed in, not only the chosen one.
            factory.createDispatcher(factories)
        } catch (e: Throwable) {
            factory.hintOnError()
            null
        }
    }

}
