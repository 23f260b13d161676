/*
 * Lets a subclass offer a choice between the camera and the album and receive the chosen picture
 * as a list of file paths. showSelectorDialog builds the chooser. The camera option creates a
 * cache file, stores it in mPhotoFile and asks the camera app to write into it through a
 * FileProvider URI. The album option copies the picked content URI into a new cache file. Both
 * launchers are registered when the activity is constructed, and on a successful result each calls
 * onCaptureResult with a single-element list.
 */
package com.fentaro.common.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBinding
import com.fentaro.common.R
import com.fentaro.common.databinding.PopAvatarBinding
import java.io.File

/**
 * An activity that takes a photo or picks one from the album (the pop_avatar chooser) and hands
 * the saved file paths to onCaptureResult.
 */
abstract class BaseCaptureActivity<VB : ViewBinding> : BaseActivity<VB>() {

    private var mPhotoFile: File? = null

    private val mCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val file = mPhotoFile
        // The exists check drops a camera app that returns OK without writing to the EXTRA_OUTPUT
        // file.
        if (it.resultCode == Activity.RESULT_OK && file != null && file.exists()) {
            onCaptureResult(mutableListOf(file.absolutePath))
        }
    }

    private val mAlbumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val uri = it.data?.data
        if (it.resultCode == Activity.RESULT_OK && uri != null) {
            // The picked URI is a content URI rather than a file path, so it is copied into the
            // cache first and the path of that copy is reported.
            onCaptureResult(mutableListOf(copyToCache(uri).absolutePath))
        }
    }

    /**
     * @param type 1: an image from the camera or the album
     */
    fun showSelectorDialog(type: Int) {
        val binding = PopAvatarBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.CasDialog)
        dialog.setContentView(binding.root)
        binding.tvTakePhoto.setOnClickListener {
            dialog.dismiss()
            // The millisecond timestamp gives each capture its own name, so repeated captures do
            // not overwrite one another.
            val file = File(cacheDir, "capture_${System.currentTimeMillis()}.jpg")
            mPhotoFile = file
            // FileProvider turns the cache file into a content URI under the authority packageName
            // plus ".fileprovider", and the write-grant flag lets the camera app write to that
            // URI.
            mCameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.fileprovider", file)))
        }
        binding.tvAlbum.setOnClickListener {
            dialog.dismiss()
            mAlbumLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun copyToCache(uri: Uri): File {
        val file = File(cacheDir, "album_${System.currentTimeMillis()}.jpg")
        // If the resolver returns no stream, nothing is written, and the path of the file that was
        // never created is still returned.
        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    /**
     * The saved files, one path each.
     */
    open fun onCaptureResult(path: List<String>?) {
    }
}
