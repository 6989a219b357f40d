package com.cytaria.scan.omnipotent.ui.zsscan

import android.content.Context
import java.io.File

object SFileUtil {

    /** The photo the OCR camera writes and recognition reads. */
    fun getSaveFile(context: Context): File = File(context.filesDir, "pic.jpg")

    /** Deletes a file or a whole folder tree; false when it does not exist or a delete fails. */
    fun DeleteFolder(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) return false
        return if (file.isFile) file.delete() else file.deleteRecursively()
    }
}
