/*
 * Shows one image in a full-screen dialog that closes when the image is tapped, with an optional
 * button that saves the image to the device's pictures collection. The constructor inflates the
 * layout and loads the image, from a local source when isLoadLocal is set. It also hooks the save
 * button to a coroutine that calls downloadImage. downloadImage does the blocking fetch and the
 * MediaStore insert on the IO dispatcher. show stretches the window to fill the screen after the
 * base show runs.
 */
package com.fentaro.common.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.fentaro.common.R
import com.fentaro.common.databinding.DialogPhotoBinding
import com.fentaro.common.utils.DateUtil
import com.fentaro.common.utils.fixUrl
import com.fentaro.common.utils.url
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pers.victor.ext.click
import pers.victor.ext.inflate
import pers.victor.ext.toast

/**
 *● 技能  查看 图片
 */
class PhotoDialog(imgUrl: String, context: Context,downloadBtnShow: Boolean = false,isLoadLocal: Boolean = false) :
    Dialog(context, R.style.CustomDialog) {

    private val mBinding: DialogPhotoBinding by lazy {
        DialogPhotoBinding.bind(inflate(R.layout.dialog_photo))
    }

    init {
        setContentView(mBinding.root)

        mBinding.ivPhoto.click {
            dismiss()
        }
        mBinding.ivPhoto.url(imgUrl, isLocal = isLoadLocal)
        mBinding.tvDownload.visibility = if (downloadBtnShow) View.VISIBLE else View.GONE
        mBinding.tvDownload.setOnClickListener {
            // The coroutine runs on Main so the toast is shown on the UI thread after
            // downloadImage returns; a failed load or save is told by a toast.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    downloadImage(imgUrl)
                    toast("文件已保存至${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}", false)
                } catch (e: Exception) {
                    toast("图片保存失败")
                }
            }
        }
    }

    private suspend fun downloadImage(url: String): String {
        return withContext(Dispatchers.IO){
            // submit().get() blocks until Glide has decoded the bitmap, which is why this runs on
            // Dispatchers.IO. A failed load throws here, and the click listener's catch turns that
            // into the failure toast.
            val bitmap  = Glide.with(context).asBitmap().load(url.fixUrl()).submit().get()
            // The entry title is the current time followed by .jpg. insertImage returns the new
            // entry's location as a string, and that string is also what this function returns.
            val path = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                DateUtil.getNowTime()+".jpg", null
            )
            // Asks the media scanner to index the new entry so it shows up in gallery apps.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)))
            return@withContext path
        }
    }

    override fun show() {
        super.show()
        val attributes = window!!.attributes
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = attributes
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }
}
