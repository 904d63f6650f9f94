package com.privetor.sn.fpslienquan.ui.media_vault

import android.content.Context
import android.os.Environment
import unnamed.AppUtils
import unnamed.FileItem
import java.io.File

object CommonUtils {
    /**
     * Lists the document and archive files of the shared storage (the "files" vault's candidates),
     * skipping hidden folders and the apps' private Android folder.
     */
    fun getAllFile(context: Context): List<FileItem> {
        val result = ArrayList<FileItem>()
        val root = Environment.getExternalStorageDirectory()
        root.walkTopDown()
            .onEnter { !it.name.startsWith(".") && it != File(root, "Android") }
            .filter { it.isFile && (AppUtils.isDocumentFile(it.name) || AppUtils.isArchiveFile(it.name)) }
            .forEach { result.add(FileItem(path = it.path, name = it.name, size = it.length())) }
        return result
    }
}
