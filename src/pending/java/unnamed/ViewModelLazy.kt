/*
 * Lazily resolves a ViewModel from a ViewModelStore, caching it after the first get. The store is
 * looked up under the default key built from the class's canonical name; an instance of the class
 * already there is reused, otherwise the factory creates one and stores it under that key.
 */
package unnamed

class ViewModelLazy<VM : ViewModel>(
    val viewModelClass: KClass<VM>,
    val storeProducer: () -> ViewModelStore,
    val factoryProducer: () -> androidx.lifecycle.l.a
) : Lazy2<VM> {
    var cached: VM? = null

    override val value: VM
        get() {
            var viewModel: ViewModel? = cached
            if (viewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                val modelClass = (viewModelClass as ClassBasedDeclarationContainer).jClass as Class<VM>
                // Local and anonymous classes have no canonical name, so they cannot form the key.
                val canonicalName = modelClass.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName
                viewModel = store.map[key]
                if (modelClass.isInstance(viewModel)) {
                    val requeryFactory = factory as? androidx.lifecycle.l.d
                    requeryFactory?.Ooooooo(viewModel!!)
                } else {
                    viewModel = if (factory is androidx.lifecycle.l.b) {
                        factory.oOooooo(key, modelClass)
                    } else {
                        factory.ooooooo(modelClass)
                    }
                    // Any value previously held under the key is cleared after being replaced.
                    val previous = store.map.put(key, viewModel)
                    previous?.clear()
                }
                this.cached = viewModel as VM
            }
            return viewModel as VM
        }
}
