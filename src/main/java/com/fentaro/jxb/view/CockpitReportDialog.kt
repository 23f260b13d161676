/*
 * A bottom dialog that previews a bitmap, writes it as a JPEG into the cache directory, and lists
 * IM groups as selectable labels. Confirm sends the saved file as an image message to the selected
 * group. Callers should use show(bitmap), which makes a fresh timestamped path, clears the
 * previous selection and writes the file before displaying. A successful send opens that group's
 * chat, dismisses the dialog and deletes the file on a background thread. A failed send only shows
 * a toast and keeps the file for another try. The group list is requested each time onCreate runs.
 */
package com.fentaro.jxb.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.fentaro.common.adapter.LabelAdapter
import com.fentaro.common.view.BaseDialog
import com.fentaro.jxb.databinding.DialogCockpitReportBinding
import com.fentaro.jxb.util.CasImHelper
import com.google.android.flexbox.FlexboxLayoutManager
import io.openim.android.ouiconversation.ui.ChatActivity
import pers.victor.ext.click
import pers.victor.ext.toast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date
import kotlin.concurrent.thread

class CockpitReportDialog(context: Context) : BaseDialog(context) {

    private val mGroupAdapter: LabelAdapter by lazy { LabelAdapter() }
    
    private val mBinding: DialogCockpitReportBinding by lazy { DialogCockpitReportBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBottomStyle()
        
        mBinding.rvGroup.layoutManager = FlexboxLayoutManager(context)
        mBinding.rvGroup.adapter = mGroupAdapter

        mBinding.tvBtnConfirm.click {

            // Without a selection the handler returns here, so the non-null assertion on the id
            // below fails only when the selected label itself has a null id.
            if (ObjectUtils.isEmpty(mGroupAdapter.getSelected())) {
                toast("请先选择群组")
                return@click
            }
            CasImHelper.sendImageMessage(mPath, mGroupAdapter.getSelected()?.id!!, {
                toast("发送成功")
                // Runs before dismiss and while the selection is still set, because
                // startChatActivity reads it.
                startChatActivity()
                dismiss()
                thread {
                    FileUtils.delete(mPath)
                }
            }, { toast("发送失败:$it") })
        }

        // An empty result shows a toast and still replaces the adapter list with the empty list.
        CasImHelper.getGroupList {
            if (ObjectUtils.isEmpty(it)) {
                toast("暂无群组")
            }
            mGroupAdapter.setList(it.map { t -> t.toLabel() })
        }
    }
    
    /**
     * Passes the selected group's name and id as the "name" and "group_id" extras; both are null
     * when nothing is selected.
     */
    fun startChatActivity() {
        val data = mGroupAdapter.getSelected()

        Intent(context, ChatActivity::class.java)
            .putExtra("name", data?.name)
            .apply {
                putExtra("group_id", data?.id)
                context.startActivity(this)
            }
    }
    
    private var mBitmap: Bitmap? = null
    /**
     * Path of the current temporary JPEG; empty until show(bitmap) first runs.
     */
    var mPath = ""
    
    fun show(bitmap: Bitmap) {
        mPath = createPath()
        mGroupAdapter.clearSelected()
        // A full refresh so that labels drawn as selected are redrawn after clearing.
        mGroupAdapter.notifyDataSetChanged()
        mBitmap = bitmap
        mBinding.ivImage.setImageBitmap(bitmap)
        // Written synchronously on the caller's thread before display, so the file exists when
        // confirm sends it.
        saveBitmapToFile(mBitmap!!, mPath)
        show()
    }
    fun saveBitmapToFile(bitmap: Bitmap, filePath: String) {
        val file = File(filePath)
        try {
            FileOutputStream(file).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                outputStream.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    fun createPath(): String {
        // The name comes from the current epoch milliseconds, as in report_<millis>.jpg, so two
        // calls in the same millisecond produce the same path.
        return context.cacheDir.path + File.separator + "report_${Date().time}.jpg"
    }
    
    fun test() {

    }
}
