/*
 * Base fragment that wires Hilt into the fragment lifecycle. Either onAttach overload wraps the
 * host context in a Hilt context wrapper and then injects once through the lazily created
 * component manager. getContext and the layout inflater both hand out that wrapper, so callers and
 * inflated views see Hilt's context instead of the raw activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanInitFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Base fragment for injection with Hilt. */
@SuppressWarnings("deprecation")
public abstract class HiltViewBindingFragment<T extends ViewDataBinding>
        extends BaseFragment<T> implements GeneratedComponentManager<Object> {
  // Volatile so the double-checked creation in generatedComponent() is safe across threads.
  public volatile FragmentComponentManager componentManager;
  /**
   * Hilt-wrapped host context. It stays null until initContextWrapper runs on an attached
   * fragment, and is reused from then on.
   */
  public ContextWrapper baseContext;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Asks the generated component to inject this fragment. The cast requires the runtime instance
   * to be a BoostCleanInitFragment.
   */
  public void injectOnce() {
    if (!injected) {
      // Marks the injected flag so injection runs only once.
      injected = true;
      ((FragmentGraph) this.generatedComponent()).injectBoostCleanInitFragment((BoostCleanInitFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Wrapping happens before injectOnce, so getContext already returns the wrapper while
    // injection runs.
    initContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's context is wrapped as well, so views inflated by this fragment are built with
    // the Hilt context.
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  // Returns null until the fragment has a context or the wrapper was created.
  @Override
  public Context getContext() {
    // Before attachment, super.getContext() is null and no wrapper exists yet, so null is returned
    // instead of wrapping a null base.
    if (super.getContext() == null && baseContext == null) {
      return null;
    }
    initContextWrapper();
    return baseContext;
  }

  public final void initContextWrapper() {
    if (baseContext == null) {
      Context base = super.getContext();
      baseContext = FragmentComponentManager.createContextWrapper(base, this);
    }
  }
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = baseContext;
    // Rejects a second attach to a different activity: once a wrapper exists, the activity it was
    // built from must be the one attaching now.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");

    initContextWrapper();
    injectOnce();
  }
}
