package unnamed

import androidx.databinding.ViewDataBinding

// The screens name the one base activity (BaseActivity) in several ways.
typealias BaseMainActivity<T> = BaseActivity<T>
typealias BaseBindingActivity<T> = BaseActivity<T>
typealias BaseViewBindingActivity<T> = BaseActivity<T>
typealias DataBindingBaseActivity<T> = BaseActivity<T>
typealias BaseInitActivity<T> = BaseActivity<T>
typealias BaseListActivity<T> = BaseActivity<T>
typealias BaseViewModelActivity<T> = BaseActivity<T>
typealias BaseActivity2 = BaseActivity<ViewDataBinding>
typealias BaseAdActivity = BaseActivity<ViewDataBinding>
typealias BaseCleanActivity = BaseActivity<ViewDataBinding>
typealias BaseGameActivity = BaseActivity<ViewDataBinding>
typealias BaseBoostActivity = BaseActivity<ViewDataBinding>
typealias BaseOnboardOneActivity = BaseActivity<ActivityOnboardOneBinding>
typealias BaseOnboardTwoActivity = BaseActivity<ActivityOnboardTwoBinding>
typealias BaseOnboardThreeActivity = BaseActivity<ActivityOnboardThreeBinding>
typealias BasePhotoActivity = BaseActivity<PhotoOverviewBinding>
typealias OptimizeOptionsBaseActivity = BaseActivity<CompressorBinding>
typealias OriginBaseActivity = BaseActivity<ActivityOptimizeOriginBinding>
typealias PreviewBaseActivity = BaseActivity<ActivityOptimizeListPreviewBinding>
