package com.privetor.sn.fpslienquan.ui.media_vault

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType

import unnamed.BaseViewModelActivity
import unnamed.FileListAdapter
import unnamed.ItemsSource
import unnamed.LoadingDialog
import unnamed.PreViewBinding

/**
 * Lists hidden files of one MediaVaultType and reloads the list after each unlock, delete or
 * resume.
 */
class MediaVaultPreViewActivity : BaseViewModelActivity<PreViewBinding>() {
    val viewModel: MediaVaultViewModel by viewModels()

    var mediaType = MediaVaultType.AUDIO

    var adapter: FileListAdapter?= null

    override fun initView(savedInstanceState: Bundle?) {
        // The cast throws if "extra_data" is missing or is not a MediaVaultType, so callers must
        // pass one.
        mediaType = intent.getSerializableExtra("extra_data") as MediaVaultType
        adapter = FileListAdapter(this)
        binding?.recyclerView?.adapter = adapter
        when (mediaType) {
            MediaVaultType.AUDIO -> binding?.toolbar?.title = getString(R.string.l5)
            MediaVaultType.VIDEO -> binding?.toolbar?.title = getString(R.string.lj)
            MediaVaultType.PHOTO -> binding?.toolbar?.title = getString(R.string.lc)
            MediaVaultType.DOCUMENT -> binding?.toolbar?.title = getString(R.string.l8)
        }

        viewModel.mediaList.observe(this) {
            adapter?.items = it
        }


        viewModel.errorMessage.observe(this) {
        }

        // mediaIdEvent means the view model needs a permission first, so its permission screen is
        // opened.
        viewModel.mediaIdEvent.observe(this) {
            viewModel.openPermission(this)
        }

        // After a delete, CommonUtils.getAllFile runs before the list for this type is reloaded.
        viewModel.deleteSuccess.observe(this) {
            CommonUtils.getAllFile(this)
            viewModel.getListHide(mediaType)
        }

        // This closes the dialog opened in unlockFile.
        viewModel.unlockSuccess.observe(this) {
            dismissProcessingDialog()
            viewModel.getListHide(mediaType)
        }

        binding?.groupFirst?.setOnClickListener {
            finish()
        }

        binding?.groupSecond?.setOnClickListener {
            // The select screen reads the same "extra_data" key; this screen's onResume reloads
            // the list on return.
            startActivity(Intent(this, MediaVaultSelectFileActivity::class.java).putExtra("extra_data", mediaType))
        }

        binding?.groupThird?.setOnClickListener {
            adapter?.toggleSelectionMode()
        }

        adapter?.itemsSource = object : ItemsSource {
            override fun unlockFile(mediaVaultEntity: MediaVaultEntity?) {
                showProcessingDialog()
                viewModel.moveFileTo(mediaVaultEntity)
            }

            override fun deleteFile(mediaVaultEntity: MediaVaultEntity?) {
                viewModel.deleteFile(mediaVaultEntity)
            }
        }
    }

    var processingDialog: LoadingDialog? = null
    fun showProcessingDialog() {
        processingDialog = LoadingDialog(this)
        // The message is formatted with 0 as its starting value.
        processingDialog?.setMessage(getString(R.string.l_, 0))
        processingDialog?.setCancelable(false)
        processingDialog?.show()
    }

    fun dismissProcessingDialog() {
        processingDialog?.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.aq
    }

    /**
     * Reloads on every resume so files hidden on the select screen appear.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getListHide(mediaType)
    }
}
