package unnamed;

import com.privetor.sn.fpslienquan.ui.auto_scan.AutoScanActivity;
import com.privetor.sn.fpslienquan.ui.battery_smart.SmartBatteryActivity;
import com.privetor.sn.fpslienquan.ui.boost_clean.BoostCleanActivity;
import com.privetor.sn.fpslienquan.ui.cpu_cool.CpuCoolActivity;
import com.privetor.sn.fpslienquan.ui.deep_scan.DeepCleanActivity;
import com.privetor.sn.fpslienquan.ui.deep_scan.apps.AppManagerActivity;
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaActivity;
import com.privetor.sn.fpslienquan.ui.disturb.DisturbActivity;
import com.privetor.sn.fpslienquan.ui.disturb.DisturbDetailActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.AddGameBoosterActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterBoostActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterConfigActivity;
import com.privetor.sn.fpslienquan.ui.game_booster.GameBoosterLowBatteryActivity;
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateActivity;
import com.privetor.sn.fpslienquan.ui.hibernate.HibernateInitActivity;
import com.privetor.sn.fpslienquan.ui.home.HomeActivity;
import com.privetor.sn.fpslienquan.ui.iap.IAPActivity;
import com.privetor.sn.fpslienquan.ui.info_phone.InfoBatteryActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultLockScreenActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPassControlActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultPreViewActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultSelectFileActivity;
import com.privetor.sn.fpslienquan.ui.media_vault.MediaVaultViewActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeListPreviewActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOptionsActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizeOriginActivity;
import com.privetor.sn.fpslienquan.ui.optimize_photo.OptimizePhotoActivity;
import com.privetor.sn.fpslienquan.ui.ram_optimize.RamOptimizeActivity;
import com.privetor.sn.fpslienquan.ui.result.ResultActivity;
import com.privetor.sn.fpslienquan.ui.smart_mode.SmartBatteryModeActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardOneActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardThreeActivity;
import com.privetor.sn.fpslienquan.ui.splash.onboarding.OnboardTwoActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/** A screen's component: its ViewModel factory source, its fragments' builder and its injectors. */
public abstract class ActivityGraph implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public abstract FragmentGraphBuilder fragmentGraphBuilder();

    public abstract ViewModelFactories.FactorySource activityFactorySource();

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return fragmentGraphBuilder();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        ViewModelFactories.FactorySource source = activityFactorySource();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(source.viewModelKeys, source.viewModelGraphBuilder);
    }

    public abstract void injectSmartBatteryActivity(SmartBatteryActivity smartBatteryActivity);

    public abstract void injectMediaActivity(MediaActivity mediaActivity);

    public abstract void injectGameBoosterActivity(GameBoosterActivity gameBoosterActivity);

    public abstract void injectMediaVaultPassControlActivity(MediaVaultPassControlActivity mediaVaultPassControlActivity);

    public abstract void injectHibernateActivity(HibernateActivity hibernateActivity);

    public abstract void injectResultActivity(ResultActivity resultActivity);

    public abstract void injectGameBoosterBoostActivity(GameBoosterBoostActivity gameBoosterBoostActivity);

    public abstract void injectIAPActivity(IAPActivity iAPActivity);

    public abstract void injectDeepCleanActivity(DeepCleanActivity deepCleanActivity);

    public abstract void injectMediaVaultActivity(MediaVaultActivity mediaVaultActivity);

    public abstract void injectSmartBatteryModeActivity(SmartBatteryModeActivity smartBatteryModeActivity);

    public abstract void injectOptimizePhotoActivity(OptimizePhotoActivity optimizePhotoActivity);

    public abstract void injectAutoScanActivity(AutoScanActivity autoScanActivity);

    public abstract void injectHomeActivity(HomeActivity homeActivity);

    public abstract void injectMediaVaultViewActivity(MediaVaultViewActivity mediaVaultViewActivity);

    public abstract void injectCpuCoolActivity(CpuCoolActivity cpuCoolActivity);

    public abstract void injectMediaVaultLockScreenActivity(MediaVaultLockScreenActivity mediaVaultLockScreenActivity);

    public abstract void injectBoostCleanActivity(BoostCleanActivity boostCleanActivity);

    public abstract void injectDisturbDetailActivity(DisturbDetailActivity disturbDetailActivity);

    public abstract void injectOnboardThreeActivity(OnboardThreeActivity onboardThreeActivity);

    public abstract void injectOnboardTwoActivity(OnboardTwoActivity onboardTwoActivity);

    public abstract void injectMediaVaultSelectFileActivity(MediaVaultSelectFileActivity mediaVaultSelectFileActivity);

    public abstract void injectHibernateInitActivity(HibernateInitActivity hibernateInitActivity);

    public abstract void injectGameBoosterLowBatteryActivity(GameBoosterLowBatteryActivity gameBoosterLowBatteryActivity);

    public abstract void injectDisturbActivity(DisturbActivity disturbActivity);

    public abstract void injectOnboardOneActivity(OnboardOneActivity onboardOneActivity);

    public abstract void injectOptimizeListPreviewActivity(OptimizeListPreviewActivity optimizeListPreviewActivity);

    public abstract void injectInfoBatteryActivity(InfoBatteryActivity infoBatteryActivity);

    public abstract void injectAppManagerActivity(AppManagerActivity appManagerActivity);

    public abstract void injectRamOptimizeActivity(RamOptimizeActivity ramOptimizeActivity);

    public abstract void injectGameBoosterConfigActivity(GameBoosterConfigActivity gameBoosterConfigActivity);

    public abstract void injectOptimizeOriginActivity(OptimizeOriginActivity optimizeOriginActivity);

    public abstract void injectOptimizeOptionsActivity(OptimizeOptionsActivity optimizeOptionsActivity);

    public abstract void injectAddGameBoosterActivity(AddGameBoosterActivity addGameBoosterActivity);

    public abstract void injectMediaVaultPreViewActivity(MediaVaultPreViewActivity mediaVaultPreViewActivity);
}
