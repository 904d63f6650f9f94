/*
 * Shows how many hidden items the vault holds for each media type and sends each type's tile to
 * its next screen. The view model's typeCounts LiveData drives the count labels, and onResume asks
 * it to recount. Audio and file tiles open a lock dialog for their type. Photo and video tiles
 * open the preview activity with the type passed under extra_data.
 */
package com.privetor.sn.fpslienquan.ui.media_vault

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType
import unnamed.ActivityMediaVaultBinding
import unnamed.BaseActivity

class MediaVaultActivity : BaseActivity<ActivityMediaVaultBinding>() {
    private val viewModel: MediaVaultViewModel by viewModels()

    companion object {
        const val defaultIndex = 0
    }

    override fun onResume() {
        super.onResume()
        // Recounting on every resume, not once in initViews, keeps the numbers current each time
        // the screen is shown again.
        viewModel.getCountHide()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val vaultLabel = binding?.tvVault?.text.toString()
        viewModel.typeCounts.observe(this) { counts ->
            if (counts.isNotEmpty()) {
                binding?.tvAudio?.text = String.format(getString(R.string.il), counts[MediaVaultType.AUDIO] ?: 0)
                binding?.tvVideo?.text = String.format(getString(R.string.ir), counts[MediaVaultType.VIDEO] ?: 0)
                binding?.tvPhoto?.text = String.format(getString(R.string.ir), counts[MediaVaultType.PHOTO] ?: 0)
                binding?.tvFile?.text = String.format(getString(R.string.ir), counts[MediaVaultType.FILES] ?: 0)
                // This wraps tvVault's initial text in the vt format, so each non-empty update
                // formats the same original label.
                binding?.tvVault?.text = String.format(getString(R.string.vt), vaultLabel)
            }
        }


        binding?.groupAudio?.setOnClickListener {
            LockVaultMediaDialog.newInstance(MediaVaultType.AUDIO).show(supportFragmentManager)
        }

        binding?.groupPhoto?.setOnClickListener {
            // Photo and video share one preview screen, which tells them apart by the
            // MediaVaultType passed under extra_data.
            val intent = Intent(this, MediaVaultPreViewActivity::class.java)
            intent.putExtra("extra_data", MediaVaultType.PHOTO)
            startActivity(intent)
        }

        binding?.groupVideo?.setOnClickListener {
            val intent = Intent(this, MediaVaultPreViewActivity::class.java)
            intent.putExtra("extra_data", MediaVaultType.VIDEO)
            startActivity(intent)
        }

        binding?.groupNotes?.setOnClickListener {
        }

        binding?.groupFile?.setOnClickListener {
            LockVaultMediaDialog.newInstance(MediaVaultType.FILES).show(supportFragmentManager)
        }
    }

    override fun getLayoutId() = R.layout.an
}
