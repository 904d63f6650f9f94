/*
 * Abstract base for data-binding activities that act as their own Hilt component holder. The
 * constructor registers a HiltActivityContextListener to run once a context is available.
 * generatedComponent builds the ActivityComponentManager on its first call and returns that
 * manager's component. The default view-model factory is the superclass factory wrapped by Hilt's
 * DefaultViewModelFactories.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

public abstract class DataBindingHiltActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that reads it outside the lock sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public DataBindingHiltActivity() {
        addOnContextAvailableListener(new HiltActivityContextListener(this));
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
