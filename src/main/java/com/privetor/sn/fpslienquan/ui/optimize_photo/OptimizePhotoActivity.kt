/*
 * Main optimize screen for a list of image paths. Callers launch it through start, which limits
 * the list to 1000 paths. initView attaches the button listeners and the view-model observers
 * (image existence, errors, saved bytes, progress) and then starts the existence check.
 * onNewIntent swaps in a new path list and checks again. onResume reloads the shared options each
 * time, so changes saved by the options and origin screens show up on return.
 */
package com.privetor.sn.fpslienquan.ui.optimize_photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import unnamed.BasePhotoActivity
import unnamed.CallbackRouter
import unnamed.ClickDispatcher
import unnamed.CompressSettings
import unnamed.FileItem
import unnamed.KvStore
import unnamed.OptimizePhotoActionListener
import unnamed.OptimizePhotoCallback
import unnamed.TaggedDispatcher

class OptimizePhotoActivity :
    BasePhotoActivity() {

    companion object {
        const val DEFAULT_FLAG = 0

        fun start(
            context: Context,
            items: List<FileItem>
        ) {
            val intent = Intent(context, OptimizePhotoActivity::class.java)
            // Only the first 1000 items are passed on
            val subList = if (items.size > 1000) items.subList(0, 1000) else items
            // Each item's path is turned into a string and collected into the ArrayList the extra
            // requires.
            intent.putStringArrayListExtra("extra_data", subList.mapTo(ArrayList<String>()) { it.path.toString() })
            context.startActivity(intent)
        }
    }

    var paths: List<String> = emptyList()
    val viewModel: OptimizePhotoViewModel by viewModels()

    var options: CompressSettings

    init {
        // Create the shared store on first use
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        options = KvStore.instance!!.loadOptimizeOptions()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent leaves the current paths and state as they are.
        intent ?: return

        paths = intent.getStringArrayListExtra("extra_data") as List<String>
        viewModel.checkImageExist(paths)
    }

    override fun getLayoutId(): Int = R.layout.az

    override fun onResume() {
        super.onResume()

        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        // Loaded again on every resume, because other screens save the settings while this one is
        // paused.
        options = KvStore.instance!!.loadOptimizeOptions()
        binding?.infoText?.text =
            Html.fromHtml(getString(R.string.oa, options.qualityLabel, options.quality))
        // The status line follows the origin choice, using string of for ordinal 0 and og for
        // ordinal 1.
        when (options.originPhotoType.ordinal) {
            0 -> {
                binding?.statusText?.text = getString(R.string.of)
            }

            1 -> {
                binding?.statusText?.text = getString(R.string.og)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        paths = intent.getStringArrayListExtra("extra_data") as List<String>

        binding?.compressButton?.setOnClickListener(OptimizePhotoActionListener(this, 0))
        binding?.optionsButton?.setOnClickListener(OptimizePhotoClickListener(this, 0))
        binding?.originButton?.setOnClickListener(ClickDispatcher(this, 7))
        binding?.previewButton?.setOnClickListener(OptimizePhotoActionListener(this, 1))
        binding?.deleteButton?.setOnClickListener(OptimizePhotoClickListener(this, 1))

        viewModel.imageExistMap.observe(this, OptimizePhotoCallback(this, 0))
        viewModel.errorMessage.observe(this, TaggedDispatcher(this, 14))
        viewModel.savedBytes.observe(this, CallbackRouter(this, 18))
        viewModel.optimizeProgress.observe(this, OptimizePhotoCallback(this, 1))
        // The existence check for the launch paths starts only after all observers are attached.
        viewModel.checkImageExist(paths)
    }
}
