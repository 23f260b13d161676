/*
 * Measures and clears the app's internal and external cache folders. Both public methods skip the
 * external folder unless external storage is mounted. Sizes come from a recursive walk and are
 * formatted as megabytes or gigabytes.
 */
package com.fentaro.common.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import pers.victor.ext.toast

object MyDataCleanManager {

    //获取缓存大小
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    //清理缓存
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)

            context.deleteDatabase("webview.db")
            context.deleteDatabase("webviewCache.db")
            toast("缓存清理成功")
        }
    }

    /**
     * Deletes children depth first, stops at the first failure and returns false, and a null dir
     * also gives false. The folder itself is deleted too.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir?.delete() ?: false
    }

    @Throws(Exception::class)
    private fun getFolderSize(file: File?): Long {
        var size: Long = 0
        // A null file or an unreadable listing throws inside the try and is printed, so the size
        // counted so far, possibly 0, is returned.
        try {
            val fileList = file!!.listFiles()
            for (i in fileList.indices) {
                // 如果下面还有文件
                if (fileList[i].isDirectory) {
                    size += getFolderSize(fileList[i])
                } else {
                    size += fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return size
    }

    /**
     * Example: 1572864 bytes gives 1.5 MB, rounded half up to "1.5M"; 2147483648 bytes gives 2.0
     * GB, printed unrounded as "2.0G".
     */
    private fun getFormatSize(size: Double): String {
        val megaByte = size / 1048576
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result = BigDecimal(megaByte.toString())
            return result.setScale(1, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "M"
        }
        return "${gigaByte}G"
    }

}
