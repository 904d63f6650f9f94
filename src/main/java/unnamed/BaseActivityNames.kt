package unnamed

import androidx.databinding.ViewDataBinding

// The screens name the one base activity (BaseActivity) in several ways.
typealias BaseInitActivity<T> = BaseActivity<T>
typealias BaseAdActivity = BaseActivity<ViewDataBinding>
typealias BaseCleanActivity = BaseActivity<ViewDataBinding>
typealias BaseBoostActivity = BaseActivity<ViewDataBinding>
typealias BasePhotoActivity = BaseActivity<PhotoOverviewBinding>
typealias OptimizeOptionsBaseActivity = BaseActivity<CompressorBinding>
typealias OriginBaseActivity = BaseActivity<ActivityOptimizeOriginBinding>
typealias PreviewBaseActivity = BaseActivity<ActivityOptimizeListPreviewBinding>
