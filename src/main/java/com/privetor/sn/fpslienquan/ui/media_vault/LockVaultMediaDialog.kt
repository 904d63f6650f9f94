package com.privetor.sn.fpslienquan.ui.media_vault

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.privetor.sn.fpslienquan.R
import com.privetor.sn.fpslienquan.model.enums.MediaVaultType

/**
 * Asks before opening the hidden list of one vault type (audio or files).
 */
class LockVaultMediaDialog : DialogFragment() {
    companion object {
        fun newInstance(type: MediaVaultType) = LockVaultMediaDialog().apply {
            arguments = Bundle().apply { putSerializable("extra_data", type) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type = requireArguments().getSerializable("extra_data") as MediaVaultType
        val title = if (type == MediaVaultType.AUDIO) R.string.l5 else R.string.l8
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(R.string.vault_open_message)
            .setPositiveButton(R.string.vault_open) { _, _ ->
                startActivity(Intent(requireContext(), MediaVaultPreViewActivity::class.java).putExtra("extra_data", type))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    fun show(manager: FragmentManager) {
        show(manager, "LockVaultMediaDialog")
    }
}
