/*
 * Base activity that lazily builds a single Hilt ActivityComponentManager and hands out its
 * generated component. The constructor registers an ActivityContextInjector, so injection runs
 * once a context becomes available. The default ViewModel factory is wrapped with Hilt's activity
 * factory.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base activity for injection with Hilt. */
public abstract class HiltViewBindingActivity<T extends ViewDataBinding>
        extends BaseActivity<T> implements GeneratedComponentManager<Object> {
  /**
   * Created at most once by the double-checked lock in generatedComponent(); volatile so the
   * unlocked null check sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltViewBindingActivity() {
    addOnContextAvailableListener(new ActivityContextInjector(this));
  }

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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
