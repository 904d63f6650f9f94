/*
 * Lets the user pick files of one type to hide in the vault. Audio, video and photo come from
 * MediaViewModel.getMedia with the matching DeepCleanMediaType, and files come from the vault view
 * model's getAllFile. Both LiveData streams hide the skeleton and fill the same adapter. Taps
 * toggle items in the adapter's selectedItems, and the hide button sends that selection to
 * hideMedia. On hideSuccess the lists reload and the screen closes.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.isVisible

import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.DeepCleanMediaType
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import com.privetor.sn.fpslienquan.ui.deep_scan.media.MediaViewModel

import unnamed.ActivityMediaVaultSelectFilesBinding
import unnamed.BaseActivity
import unnamed.CallbackRouter
import unnamed.ClickHandler
import unnamed.FileItem
import unnamed.LoadingDialog
import unnamed.MediaAdapter
import unnamed.MediaVaultSelectCallback
import unnamed.MessageListener

class MediaVaultSelectFileActivity : BaseActivity<ActivityMediaVaultSelectFilesBinding>() {
    var mediaType = MediaVaultType.AUDIO
    val getVaultViewModel: MediaVaultViewModel by viewModels()
    val viewModel: MediaViewModel by viewModels()
    var adapter: MediaAdapter? = null

    override fun initViews(savedInstanceState: Bundle?) {
        // The cast throws if the extra is missing or is not a MediaVaultType.
        mediaType = intent.getSerializableExtra("extra_data") as MediaVaultType

        // The document files are listed like the media ones.
        getVaultViewModel.allFiles.observe(this){
            binding?.skeletonGroup?.isVisible = false
            binding?.recyclerView?.isVisible = true

            adapter?.updateList(it)
        }


        viewModel.mediaLiveData.observe(this) {
            binding?.skeletonGroup?.isVisible = false
            binding?.recyclerView?.isVisible = true

            adapter?.updateList(it)
        }

        getVaultViewModel.errorMessage.observe(this, CallbackRouter(this, 17))

        // On success, the reload calls run before finish. The preview screen also reloads its list
        // in its own onResume.
        getVaultViewModel.hideSuccess.observe(this) {
            CommonUtils.getAllFile(this)
            getVaultViewModel.getListHide(mediaType)
            finish()
        }

        // The observers reach the adapter through safe calls. It is set here, before the when
        // below starts any load.
        adapter = MediaAdapter(this)

        // Progress of the hide, shown in the processing dialog.
        getVaultViewModel.mediaIdEvent.observe(this, MediaVaultSelectCallback(this, 1))

        binding?.recyclerView?.adapter = adapter


        // Only FILES uses the vault view model; the other types go through MediaViewModel.
        when (mediaType) {
            MediaVaultType.AUDIO -> {
                viewModel.getMedia(this, DeepCleanMediaType.AUDIO)
            }

            MediaVaultType.VIDEO -> {
                viewModel.getMedia(this, DeepCleanMediaType.VIDEO)
            }

            MediaVaultType.PHOTO -> {
                viewModel.getMedia(this, DeepCleanMediaType.PHOTO)
            }

            MediaVaultType.FILES -> {
                getVaultViewModel.getAllFile(this)
            }
        }

        // A tap selects or unselects the file.
        adapter?.clickListener = object : MessageListener<FileItem>() {
            override fun onItemClick(model: FileItem, position: Int) {
                // The local copy shadows the field as non-null, and the tap is ignored if no
                // adapter is set.
                val adapter = adapter ?: return
                // remove returns false when the item is absent, so one call toggles it: a selected
                // item is removed and an unselected one is added.
                if (!adapter.selectedItems.remove(model)) {
                    adapter.selectedItems.add(model)
                }
                // Only the tapped row is redrawn.
                adapter.notifyItemChanged(position)
            }
        }

        binding?.hideGroup?.setOnClickListener(ClickHandler(this, 17))
    }

    /**
     * The view is not read; every call runs the same hide.
     */
    fun onActionClick(v: View) {
        hideSelectedFiles()
    }

    private fun hideSelectedFiles() {
        val items = adapter?.selectedItems
        // With no adapter or an empty selection, a toast is shown and no dialog or hide is
        // started.
        if (items.isNullOrEmpty()) {
            Toast.makeText(
                this,
                R.string.ps,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The dialog opens before hideMedia runs.
        showProcessingDialog()
        getVaultViewModel.hideMedia(this, items, mediaType)
    }

    override fun getLayoutId(): Int {
        return R.layout.ar
    }

    var processingDialog: LoadingDialog? = null
    /**
     * setCancelable(false) keeps the back key from closing the dialog while the hide runs.
     */
    private fun showProcessingDialog() {
        processingDialog = LoadingDialog(this)
        processingDialog?.setMessage(getString(R.string.l_, 0))
        processingDialog?.setCancelable(false)
        processingDialog?.show()
    }
}
