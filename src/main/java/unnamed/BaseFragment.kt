package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Data-binding fragment base. Its component comes from the host screen's graph, so
 * `by viewModels()` gets the graph's ViewModels with their repositories.
 */
abstract class BaseFragment<T : ViewBinding?> : Fragment(), GeneratedComponentManager<Any> {

    @JvmField
    var binding: T? = null

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun getLayoutId(): Int = 0

    // Set-up hooks (the fragments name them in several ways), called once the view exists.
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initViews(savedInstanceState: Bundle?) {}
    open fun setupView(savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)
        created.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        binding = created as T
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initViews(savedInstanceState)
        setupView(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

// The fragments name the one base fragment in several ways.
typealias BaseBindingFragment<T> = BaseFragment<T>
