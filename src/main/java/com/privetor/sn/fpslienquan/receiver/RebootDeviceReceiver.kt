/*
 * On any broadcast, resets the stored document-file permission by writing the string form of
 * Uri.EMPTY under k_document_file_permission in the shared KvStore.
 */
package com.privetor.sn.fpslienquan.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import unnamed.KvStore

class RebootDeviceReceiver : BroadcastReceiver() {
    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context?, intent: Intent?) {
        // Creates the shared KvStore if it doesn't exist yet, so the !! below finds an instance.
        if (KvStore.instance == null) {
            KvStore.instance = KvStore(null)
        }
        val kvStore = KvStore.instance!!
        kvStore.prefs.putString("k_document_file_permission", Uri.EMPTY.toString())
    }
}
