/*
 * Receives the picture selector's result and hands it to a PhotoSelectFragment. Each picked item's
 * compression, crop, original-path, size and dimension details are logged first. The fragment is
 * held only through a weak reference, so this callback does not keep it alive. If the fragment is
 * still reachable, it gets the result, then is asked to rebuild its display list and notify
 * listeners. Cancel only logs.
 */
package com.elrebex.house.ui.fragment

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.elrebex.commonutils.logcat.LoggerUtil
import java.lang.ref.WeakReference

internal class MyResultCallback(photoSelectFragment: PhotoSelectFragment) : OnResultCallbackListener<LocalMedia> {
    private val mAdapterWeakReference: WeakReference<PhotoSelectFragment?> = WeakReference(photoSelectFragment)
    override fun onResult(result: List<LocalMedia>) {
        for (media in result) {
            LoggerUtil.i("是否压缩:" + media.isCompressed)
            LoggerUtil.i("压缩:" + media.compressPath)
            LoggerUtil.i("原图:" + media.path)
            LoggerUtil.i("是否裁剪:" + media.isCut)
            LoggerUtil.i("裁剪:" + media.cutPath)
            LoggerUtil.i("是否开启原图:" + media.isOriginal)
            LoggerUtil.i("原图路径:" + media.originalPath)
            LoggerUtil.i("Android Q 特有Path:" + media.androidQToPath)
            LoggerUtil.i("宽高: " + media.width + "x" + media.height)
            LoggerUtil.i("Size: " + media.size)
        }
        // get() is called again below, so the safe calls also cover a fragment collected between
        // the two reads.
        if (mAdapterWeakReference.get() != null) {
            val fragment: PhotoSelectFragment? = mAdapterWeakReference.get()
            fragment?.localMedias = result as ArrayList<LocalMedia>
            fragment?.transformPhotoShowListUpdataUi()
            fragment?.notifiyDataChangeCallBack()
        }
    }

    override fun onCancel() {
        LoggerUtil.i("PictureSelector Cancel")
    }

}
