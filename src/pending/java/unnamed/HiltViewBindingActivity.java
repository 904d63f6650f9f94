package unnamed;

import androidx.databinding.ViewDataBinding;

/** Base activity for injection with Hilt. */
public abstract class HiltViewBindingActivity<T extends ViewDataBinding>
        extends BaseActivity<T> implements ComponentProvider {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltViewBindingActivity() {
    // Injection waits for the context-available callback, which fires once the activity has a
    // context.
    addOnContextAvailableListener(new ActivityContextInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation. The volatile field lets the unlocked read see a fully built
    // manager.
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
  public androidx.lifecycle.l.a getDefaultViewModelProviderFactory() {
    return ViewModelHelper.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
