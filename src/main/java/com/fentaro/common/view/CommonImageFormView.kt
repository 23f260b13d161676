/*
 * Collects picked image and video files as a row of thumbnails, with a count out of a configurable
 * maximum. The add button's click handler comes from the host. fileList and the container's
 * children stay in step: addImgView appends to both, and each remove button takes its file and
 * view out of both, refreshing the count and showing or hiding the add button against the maximum.
 * The host then checks isEmpty and calls uploadFile, which sends all paths as one comma-joined
 * string.
 */
package com.fentaro.common.view

import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.fentaro.common.R
import com.fentaro.common.databinding.ItemFormImageBinding
import com.fentaro.common.databinding.LayoutImageFormViewBinding
import com.fentaro.common.utils.FileUploadManager
import com.fentaro.common.utils.loadLocal
import java.io.File
import pers.victor.ext.click
import pers.victor.ext.gone
import pers.victor.ext.setPaddingBottom
import pers.victor.ext.setPaddingTop
import pers.victor.ext.visiable

/**
 * 图片/视频表单View
 */
class CommonImageFormView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    private val mBinding by lazy { LayoutImageFormViewBinding.bind(this) }
    /**
     * Set only from XML in init. The setter shows or hides the required marker.
     */
    private var required = false
        set(value) {
            field = value
            mBinding.tvRequired.visibility = if (required) View.VISIBLE else View.GONE
        }
    /**
     * Holds the files in the order added. Only addImgView and the remove buttons keep it matched
     * to the thumbnails in llImgContainer.
     */
    var fileList = mutableListOf<File>()
    /**
     * 3 unless the maxSize attribute overrides it. It only hides the add button; addImgView itself
     * never refuses a file.
     */
    private var mFileMaxSize = 3
    var label = "图片/视频"
        set(value) {
            field = value
            mBinding.tvLabel.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_image_form_view, this, true)
        val styledAttributes: TypedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CommonImageFormView)
        // Each attribute falls back to the property's current default.
        label = styledAttributes.getString(R.styleable.CommonImageFormView_label) ?: label
        mFileMaxSize = styledAttributes.getInt(R.styleable.CommonImageFormView_maxSize, mFileMaxSize)
        required =
            styledAttributes.getBoolean(R.styleable.CommonImageFormView_required, required)
        styledAttributes.recycle()
        setBackgroundResource(R.drawable.bg_white_r8)
        setPaddingTop(resources.getDimension(R.dimen.padding_default).toInt())
        setPaddingBottom(resources.getDimension(R.dimen.padding_default).toInt())
    }


    /**
     * Appends the file and inflates a thumbnail without attaching it, so it can be configured
     * before addView. It then wires the preview and remove clicks and updates the count.
     */
    fun addImgView(file: File, isVideo: Boolean = false) {
        fileList.add(file)
        val bind = ItemFormImageBinding.bind(LayoutInflater.from(context)
            .inflate(R.layout.item_form_image, mBinding.llImgContainer, false))
        // Videos get the pause overlay and load through Glide directly. Images use loadLocal.
        if (isVideo) {
            bind.ivPause.visiable()
            Glide.with(this).load(Uri.fromFile(file)).into(bind.ivImg)
        } else {
            bind.ivImg.loadLocal(Uri.fromFile(file))
        }
        bind.root.click {
            // Only images open the PhotoDialog preview; tapping a video thumbnail does nothing.
            if (!isVideo) {
                PhotoDialog(
                    imgUrl = file.path,
                    context = context,
                    isLoadLocal = true
                ).show()
            }
        }
        mBinding.llImgContainer.addView(bind.root)
        mBinding.tvImgNum.text = "${fileList.size}/${mFileMaxSize}"
        bind.ivRemove.click {
            // Removes the first equal File, together with this thumbnail's own view.
            fileList.remove(file)
            mBinding.llImgContainer.removeView(bind.root)
            mBinding.tvImgNum.text = "${fileList.size}/${mFileMaxSize}"
            // With a maximum of 3 and three thumbnails, removing one leaves 2 < 3, so the add
            // button returns.
            if (mBinding.llImgContainer.childCount < mFileMaxSize) mBinding.ivAddImage.visiable()
        }
        // Hides the add button once the row reaches the maximum, for example at the third file
        // when the maximum is 3.
        if (mBinding.llImgContainer.childCount >= mFileMaxSize) mBinding.ivAddImage.gone()
    }

    fun isEmpty(): Boolean = fileList.isEmpty()

    fun uploadFile(success: (String) -> Unit, fail: ((String) -> Unit)? = null) {
        // Paths are joined with commas; two files give "/x/a.jpg,/x/b.mp4".
        FileUploadManager.uploadFiles(fileList.joinToString(",") { it.path }, success, fail)
    }

    fun setOnAddClickListener(listener: () -> Unit) {
        // Each call replaces the previous add handler.
        mBinding.ivAddImage.click { listener() }
    }

}
