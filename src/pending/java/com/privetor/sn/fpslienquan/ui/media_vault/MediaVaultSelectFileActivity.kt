package com.privetor.sn.fpslienquan.ui.media_vault

import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.isVisible

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.DeepCleanMediaType
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaViewModel

import unnamed.BaseListActivity
import unnamed.LoadingDialog
import unnamed.MediaAdapter
import unnamed.SelectFileBinding

/**
 * Picks files of one MediaVaultType to hide. Audio, video and photo come from MediaViewModel,
 * documents from the vault view model.
 */
class MediaVaultSelectFileActivity : BaseListActivity<SelectFileBinding>() {
    var mediaType = MediaVaultType.AUDIO
    val getVaultViewModel: MediaVaultViewModel by viewModels()
    val viewModel: MediaViewModel by viewModels()
    var adapter: MediaAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        mediaType = intent.getSerializableExtra("extra_data") as MediaVaultType

        // Absolute paths of allFiles go to the adapter as a set so it can mark items already
        // hidden, with duplicates dropped.
        getVaultViewModel.allFiles.observe(this){
            val serverPaths = it.map { file -> file.absolutePath }.toSet()
            adapter?.setAlreadyHidden(serverPaths)
        }


        viewModel.mediaLiveData.observe(this) {
            binding?.skeletonGroup?.isVisible = false
            binding?.recyclerView?.isVisible = true

            adapter?.updateList(it)
        }

        getVaultViewModel.errorMessage.observe(this) {
            Global.errorMessage(this,it)
        }

        // After hiding, CommonUtils.getAllFile and the list reload run, then the screen closes and
        // the preview screen reloads on resume.
        getVaultViewModel.hideSuccess.observe(this) {
            CommonUtils.getAllFile(this)
            getVaultViewModel.getListHide(mediaType)
            finish()
        }

        adapter = MediaAdapter(this)

        getVaultViewModel.mediaIdEvent.observe(this) {
            getVaultViewModel.openPermission(this)
        }

        binding?.recyclerView?.adapter = adapter


        when (mediaType) {
            MediaVaultType.AUDIO -> {
                viewModel.loadMedia(this, DeepCleanMediaType.AUDIO)
            }

            MediaVaultType.VIDEO -> {
                viewModel.loadMedia(this, DeepCleanMediaType.VIDEO)
            }

            MediaVaultType.PHOTO -> {
                viewModel.loadMedia(this,DeepCleanMediaType.PHOTO)
            }

            // Only documents are listed through getAllFile on the vault view model.
            MediaVaultType.DOCUMENT -> {
                getVaultViewModel.getAllFile(this)
            }
        }

        adapter?.clickListener = object : MediaAdapter.ClickSelectListener{
            override fun onSelectChange(count: Int) {

            }
        }

        binding?.hideGroup?.setOnClickListener {
            hideSelectedFiles()
        }
    }

    private fun hideSelectedFiles() {
        val items = adapter?.selectedItems
        // A missing adapter or an empty selection shows a toast and hides nothing.
        if (items.isNullOrEmpty()) {
            Toast.makeText(
                this,
                R.string.ps,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The dialog cannot be cancelled while hideMedia runs, and the screen finishes on
        // hideSuccess.
        showProcessingDialog()
        getVaultViewModel.hideMedia(this, items, mediaType)
    }

    override fun getLayoutId(): Int {
        return R.layout.ar
    }

    var processingDialog: LoadingDialog? = null
    private fun showProcessingDialog() {
        processingDialog = LoadingDialog(this)
        // The message is formatted with 0 as its starting value.
        processingDialog?.setMessage(getString(R.string.l_, 0))
        processingDialog?.setCancelable(false)
        processingDialog?.show()
    }
}
