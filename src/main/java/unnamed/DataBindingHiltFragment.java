/*
 * Abstract base for data-binding fragments that hold their own Hilt component and inject
 * themselves when attached. Both onAttach overloads create a Hilt context wrapper around the host
 * context and then call inject. The injected flag limits inject to one run per instance.
 * getContext and onGetLayoutInflater hand out that wrapper instead of the raw context, and the
 * view-model factory is wrapped by Hilt's DefaultViewModelFactories.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeInitFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class DataBindingHiltFragment<T extends ViewDataBinding> extends BaseFragment<T> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Created once by initContextWrapper and kept for the instance's life; onAttach(Activity)
     * compares its activity with the newly attached one.
     */
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();
    public boolean injected = false;

    // Lazily creates the component manager using double-checked locking.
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

    public void inject() {
        if (!injected) {
            injected = true;
            ((FragmentGraph) generatedComponent()).injectRamOptimizeInitFragment((RamOptimizeInitFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while both the base context and the wrapper are missing, as before the
        // first attach; once the wrapper exists it is returned even if the base context is gone.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context means views inflated for this fragment see the Hilt
        // fragment context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching again to a different activity fails this check, because the cached wrapper
        // would still point at the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(
                        contextWrapper) ==
                        activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
