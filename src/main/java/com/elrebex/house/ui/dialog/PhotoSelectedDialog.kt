package com.elrebex.house.ui.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.elrebex.commonuimoudle.dialog.ListDialog
import com.elrebex.commonutils.toast.ToastUtils
import java.io.File

/**
 * Bottom sheet to pick one photo, for a screen that handles the result itself in
 * onActivityResult: 拍照 opens the camera, which writes the photo to the given file path, and
 * comes back with [REQUEST_CODE_CAMERA]; 从相册选择 opens the gallery and comes back with
 * [REQUEST_CODE_ALBUM], the picked image's uri in the result's data.
 */
object PhotoSelectedDialog {

    const val REQUEST_CODE_CAMERA = 100
    const val REQUEST_CODE_ALBUM = 300

    private const val ITEM_CAMERA = "拍照"
    private const val ITEM_ALBUM = "从相册选择"

    /**
     * [showCamera] false offers the gallery only. The folder of [filePath] is made before the
     * camera starts.
     */
    @JvmStatic
    fun showSingleSelectDialog(activity: Activity, filePath: String?, showCamera: Boolean) {
        val items = mutableListOf<String>()
        if (showCamera && !filePath.isNullOrEmpty()) {
            items.add(ITEM_CAMERA)
        }
        items.add(ITEM_ALBUM)
        ListDialog(activity, items) { item ->
            when (item) {
                ITEM_CAMERA -> takePhoto(activity, filePath!!)
                ITEM_ALBUM -> pickPhoto(activity)
            }
        }.show()
    }

    private fun takePhoto(activity: Activity, filePath: String) {
        val file = File(filePath)
        file.parentFile?.mkdirs()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
        start(activity, intent, REQUEST_CODE_CAMERA)
    }

    private fun pickPhoto(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        start(activity, intent, REQUEST_CODE_ALBUM)
    }

    private fun start(activity: Activity, intent: Intent, requestCode: Int) {
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.normal("没有可用的应用")
        }
    }
}
