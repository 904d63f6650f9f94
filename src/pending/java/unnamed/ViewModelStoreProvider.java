package unnamed;

/**
 * Implemented by owners that provide a store of view models.
 */
public interface ViewModelStoreProvider {
    /**
     * Returns the store of view models.
     */
    ModelStore getViewModelStore();
}
