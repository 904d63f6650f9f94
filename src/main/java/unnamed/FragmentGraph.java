package unnamed;

import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanInitFragment;
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanNowFragment;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerFragment;
import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeAnimationCleanFragment;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeInitFragment;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeResultFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

/** A fragment's component: its ViewModel factory source and its injectors. */
public abstract class FragmentGraph implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint {
    public abstract ViewModelFactories.FactorySource fragmentFactorySource();

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        ViewModelFactories.FactorySource source = fragmentFactorySource();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(source.viewModelKeys, source.viewModelGraphBuilder);
    }

    public abstract void injectAppManagerFragment(AppManagerFragment appManagerFragment);

    public abstract void injectBoostCleanInitFragment(BoostCleanInitFragment boostCleanInitFragment);

    public abstract void injectBoostCleanNowFragment(BoostCleanNowFragment boostCleanNowFragment);

    public abstract void injectRamOptimizeInitFragment(RamOptimizeInitFragment ramOptimizeInitFragment);

    public abstract void injectOnboardingFragment(OnboardingFragment onboardingFragment);

    public abstract void injectHomeFragment(HomeFragment homeFragment);

    public abstract void injectRamOptimizeAnimationCleanFragment(RamOptimizeAnimationCleanFragment ramOptimizeAnimationCleanFragment);

    public abstract void injectRamOptimizeResultFragment(RamOptimizeResultFragment ramOptimizeResultFragment);

    public abstract void injectIapFragment(IapFragment iapFragment);
}
