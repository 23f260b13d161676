/*
 * Builds files under an app-named folder on external storage and saves bitmaps there as JPEG.
 */
package com.fentaro.common.utils

import android.graphics.Bitmap
import android.os.Environment
import android.text.TextUtils
import com.fentaro.common.Common
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

object FileUtil {

    /**
     * Evaluated once, when FileUtil is first touched, so Common.context must be set by then.
     */
    val ROOT_PATH = Environment.getExternalStorageDirectory().absolutePath +
            File.separator + Common.context.packageName

    fun createFile(path: String? = null, name: String): File {
        val append = if (!TextUtils.isEmpty(path))
            ROOT_PATH + File.separator + path
        else ROOT_PATH
        val saveDir = File(append)
        if (!saveDir.exists()) saveDir.mkdirs()
        // Only the folders are made here, so the returned File may not exist yet.
        return File(append, name)
    }

    @Throws(FileNotFoundException::class)
    fun fromBitmap(bitmap: Bitmap, fileName: String? = null): File {
        // Without a name, the current epoch milliseconds are used, with no extension.
        val imageFile = createFile("sign", fileName ?: System.currentTimeMillis().toString())
        val fos = FileOutputStream(imageFile)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
        fos.close()
        return imageFile
    }

}
