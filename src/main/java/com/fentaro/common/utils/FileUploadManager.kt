/*
 * Sends local files to the upload endpoints through the http builder and hands back the server's
 * result string. Both methods fill the same request fields and parse the success body with Gson as
 * a BaseResponseEntity of String. Only a non-null result is forwarded, while failures pass just
 * the error message to the optional fail callback.
 */
package com.fentaro.common.utils

import com.fentaro.common.bean.BaseResponseEntity
import com.fentaro.common.http.HttpType
import com.fentaro.common.http.UrlManager
import com.fentaro.common.http.http
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object FileUploadManager {

    /**
     * 上传单个文件
     */
    fun uploadFile(path: String,
                   success: (url: String) -> Unit,
                   fail: ((err: String) -> Unit)? = null) {
        http {

            url = UrlManager.UPLOAD_FILE
            httpType = HttpType.POST
            filePath = path

            success {
                val fileRespEntity: BaseResponseEntity<String> = Gson().fromJson(it,
                    object : TypeToken<BaseResponseEntity<String>>() {}.type
                )
                // A response whose result is null calls neither callback.
                fileRespEntity.result?.let { success(it) }
            }
            fail {
                fail?.invoke(it.errorMessage)
            }
        }
    }

    /**
     * 上传多个文件
     */
    fun uploadFiles(paths: String, success: (url: String) -> Unit,
                    fail: ((err: String) -> Unit)? = null) {
        http {
            url = UrlManager.UPLOAD_FILES
            httpType = HttpType.POST
            // Unlike uploadFile, this flags a multi-file request and passes all the paths in one
            // string.
            isUploads = true
            filePath = paths

            success {
                val fileRespEntity: BaseResponseEntity<String> = Gson().fromJson(it,
                    object : TypeToken<BaseResponseEntity<String>>() {}.type
                )
                fileRespEntity.result?.let { success(it) }
            }
            fail {
                fail?.invoke(it.errorMessage)
            }
        }
    }

}
