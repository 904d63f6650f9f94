/*
 * When called, opens the system folder picker on the primary storage volume, starting at
 * Android/data, and expects the chosen tree back in the fragment's result callback under request
 * code 101. The Boolean value is ignored.
 */
package unnamed

import android.content.Intent
import android.content.Context
import android.net.Uri
import android.os.storage.StorageManager
import android.provider.DocumentsContract

import androidx.fragment.app.Fragment

import com.privetor.sn.fpslienquan.ui.home.fragments.HomeFragment

class StorageAccessLauncher(val fragment: HomeFragment) : ValueCallback<Boolean> {
    override fun onValue(value: Boolean) {
        val fragment: Fragment = this.fragment
        // Document id primary:Android/data in the external storage provider points the picker at
        // that folder.
        val uri: Uri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Android/data")
        val storageManager = fragment.requireContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val primaryStorageVolume = storageManager.primaryStorageVolume
        val intent: Intent = primaryStorageVolume.createOpenDocumentTreeIntent()
        intent.putExtra("android.provider.extra.INITIAL_URI", uri)
        fragment.startActivityForResult(intent, 101)
    }
}
