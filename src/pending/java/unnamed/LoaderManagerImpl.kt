/*
 * Ties a LoaderManager to a lifecycle owner and keeps its loaders in a LoaderViewModel held by the
 * given ViewModelStore. A manager built again on the same store therefore finds the same model and
 * its loaders. The constructor looks the model up under the default provider key and creates it
 * through FACTORY only when it is absent. toString and dump describe the owner and the held
 * loaders for debugging.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.Objects

open class LoaderManagerImpl(
    /**
     * The [LifecycleOwner] with which this LoaderManager is associated.
     */
    @JvmField val lifecycleOwner: LifecycleOwner,
    store: ViewModelStore
) : LoaderManager() {

    /**
     * The "retained" LoaderManager state.
     */
    @JvmField
    val viewModel: LoaderViewModel

    /**
     * Follows the same lookup as ViewModelProvider.get: it reuses the stored model if it has the
     * right type, and otherwise creates one and stores it.
     */
    init {
        // Looks up or creates the LoaderViewModel in the store under the default provider key
        val factory = LoaderViewModel.FACTORY
        // Local and anonymous classes have no canonical name, so no key can be built for them.
        val canonicalName = LoaderViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var model = store.mMap[key]
        if (model is LoaderViewModel) {
            // A reused model is passed to onRequery when the factory asks for it.
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(model)
            }
        } else {
            model = if (factory is ViewModelProvider.KeyedFactory) {
                factory.create(key, LoaderViewModel::class.java)
            } else {
                factory.create(LoaderViewModel::class.java)
            }
            // put returns any model previously stored under this key, such as one of another type,
            // and that displaced model is cleared.
            store.mMap.put(key, model)?.onCleared()
        }
        viewModel = model as LoaderViewModel
    }

    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("LoaderManager{")
        // The identity hash in hex tells managers apart in the string.
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append(" in ")
        DebugUtils.buildShortClassTag(lifecycleOwner, sb)
        sb.append("}}")
        return sb.toString()
    }

    @Deprecated("Deprecated in Java")
    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<String>?) {
        val model = viewModel
        // Nothing is printed when no loaders are held.
        if (model.loaders.mSize > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            val innerPrefix = "$prefix    "
            val loaders = model.loaders
            if (loaders.mSize > 0) {
                val info = loaders.mValues[0] as LoaderInfo<*>?
                writer.print(prefix)
                writer.print("  #")
                writer.print(model.loaders.mKeys[0])
                writer.print(": ")
                writer.println(info!!.toString())
                writer.print(innerPrefix)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mArgs=")
                writer.println(null as Any?)
                writer.print(innerPrefix)
                writer.print("mLoader=")
                writer.println(null as Any?)
                // Dumping stops with an exception once an entry exists
                throw NullPointerException()
            }
        }
    }

    /**
     * Retained holder of the loaders, kept in the ViewModelStore so it lives as long as the store
     * keeps it.
     */
    open class LoaderViewModel : ViewModel() {
        @JvmField
        var loaders = IdentityList<LoaderInfo<*>>()

        override fun onCleared() {
            val loaders = this.loaders
            val size = loaders.mSize
            if (size > 0) {
                // Clearing stops with an exception once an entry exists
                Objects.requireNonNull(loaders.mValues[0] as LoaderInfo<*>?)
                throw NullPointerException()
            }
            val values = loaders.mValues
            for (i in 0 until size) {
                values[i] = null
            }
            loaders.mSize = 0
        }

        companion object {
            /**
             * A plain Factory that ignores modelClass and builds a new LoaderViewModel on every
             * call; init therefore reaches it through create(modelClass).
             */
            @JvmField
            val FACTORY: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    return LoaderViewModel() as T
                }
            }
        }
    }

    open class LoaderInfo<D> : LiveDataBase<D>() {

        /**
         * The loader id is printed as a fixed 0.
         */
        override fun toString(): String {
            val sb = StringBuilder(64)
            sb.append("LoaderInfo{")
            sb.append(Integer.toHexString(System.identityHashCode(this)))
            sb.append(" #")
            sb.append(0)
            sb.append(" : ")
            DebugUtils.buildShortClassTag(null, sb)
            sb.append("}}")
            return sb.toString()
        }

        override fun onActive() {
            throw NullPointerException()
        }

        override fun onInactive() {
            throw NullPointerException()
        }

        /**
         * setValue and observeForever only delegate to LiveDataBase.
         */
        override fun setValue(value: D) {
            super.setValue(value)
        }

        override fun observeForever(observer: DeepCleanListener<in D>) {
            super.observeForever(observer)
        }
    }
}
