/*
 * Shows the hidden entries of one media type, picked by the "extra_data" extra, and lets the user
 * open, unhide, add or delete them. onResume asks the view model for the hidden list of that type,
 * and the LiveData observers set up in initViews fill the adapter and drive the processing dialog.
 * The adapter's ItemsSource sends taps to the viewer and unhide or delete requests to the view
 * model.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType

import unnamed.ActionRouter
import unnamed.ActivityMediaVaultPreviewBinding
import unnamed.BaseActivity
import unnamed.ClickHandler
import unnamed.ClickHandler2
import unnamed.FileListAdapter
import unnamed.ItemsSource
import com.google.gson.Gson
import unnamed.LoadingDialog
import unnamed.MediaFilter
import unnamed.MediaVaultCallback

class MediaVaultPreViewActivity : BaseActivity<ActivityMediaVaultPreviewBinding>() {
    val viewModel: MediaVaultViewModel by viewModels()

    var mediaType = MediaVaultType.AUDIO

    var adapter: FileListAdapter?= null

    override fun initViews(savedInstanceState: Bundle?) {
        // The cast throws if the extra is missing or is not a MediaVaultType, so every caller must
        // put the type under "extra_data".
        mediaType = intent.getSerializableExtra("extra_data") as MediaVaultType
        adapter = FileListAdapter(this)
        binding?.recyclerView?.adapter = adapter
        // Each of the four types gets its own toolbar title.
        when (mediaType) {
            MediaVaultType.AUDIO -> binding?.toolbar?.title = getString(R.string.l5)
            MediaVaultType.VIDEO -> binding?.toolbar?.title = getString(R.string.lj)
            MediaVaultType.PHOTO -> binding?.toolbar?.title = getString(R.string.lc)
            MediaVaultType.FILES -> binding?.toolbar?.title = getString(R.string.l8)
        }

        viewModel.mediaList.observe(this, MediaVaultCallback(this, 0))


        // On any error only the processing dialog is closed; nothing is shown to the user here.
        viewModel.errorMessage.observe(this) {
            dismissProcessingDialog()
        }

        // Progress of the running unlock or delete, shown in the processing dialog.
        viewModel.mediaIdEvent.observe(this, ActionRouter(this, 14))

        // After a delete or an unlock the dialog closes, the selection is cleared and the list
        // for this type is reloaded.
        viewModel.deleteSuccess.observe(this, MediaVaultCallback(this, 1))
        viewModel.unlockSuccess.observe(this, MediaVaultCallback(this, 1))

        // Unhide the selected files, add files, delete the selected files.
        binding?.groupFirst?.setOnClickListener(ClickHandler(this, 16))

        binding?.groupSecond?.setOnClickListener {
            // The same type is passed on, so the select screen loads files of this kind.
            startActivity(Intent(this, MediaVaultSelectFileActivity::class.java).putExtra("extra_data", mediaType))
        }

        binding?.groupThird?.setOnClickListener(ClickHandler2(this, 14))

        // Outside selection mode a tap opens the entry in the viewer.
        adapter?.itemsSource = object : ItemsSource() {
            override fun onItemClick(model: MediaFilter) {
                startActivity(
                    Intent(this@MediaVaultPreViewActivity, MediaVaultViewActivity::class.java)
                        .putExtra("extra_data", Gson().toJson(model, MediaFilter::class.java))
                )
            }

            override fun unlockFile(mediaVaultEntity: MediaFilter?) {
                // The dialog opens before moveFileTo starts. deleteFile below opens no dialog of
                // its own.
                showProcessingDialog()
                viewModel.moveFileTo(this@MediaVaultPreViewActivity, mediaVaultEntity)
            }

            override fun deleteFile(mediaVaultEntity: MediaFilter?) {
                viewModel.deleteFile(this@MediaVaultPreViewActivity, mediaVaultEntity)
            }
        }
    }

    var processingDialog: LoadingDialog? = null
    /**
     * Each call makes a new dialog and replaces the field, so dismissProcessingDialog closes only
     * the latest one.
     */
    fun showProcessingDialog() {
        processingDialog = LoadingDialog(this)
        // The progress text starts at 0.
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

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, so files hidden on the select screen show up when the
        // user comes back.
        viewModel.getListHide(mediaType)
    }
}
