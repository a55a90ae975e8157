/*
 * Extends the chat screen in two ways. First, every outgoing message gets extra attributes from
 * UserCacheManager after the base attributes. Second, local video picking goes through
 * PictureSelector. From the chosen video, one frame is saved as a JPEG in the video directory. The
 * video is then sent with that thumbnail path and its duration.
 */
package com.elrebex.house.ui.chat

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.ui.EaseChatFragment
import com.hyphenate.util.PathUtil
import com.hyphenate.util.UriUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.elrebex.house.ui.chat.cache.UserCacheManager
import com.elrebex.house.util.GlideEngine

import java.io.File
import java.io.FileOutputStream

class ChatFragment : EaseChatFragment() {

    override fun addMessageAttributes(message: EMMessage) {
        // Calling super first means UserCacheManager.setMsgExt runs after the base attributes are
        // set.
        super.addMessageAttributes(message)
        UserCacheManager.setMsgExt(message)
    }

    override fun selectVideoFromLocal() {
        // The gallery shows only videos, allows picking at most one and lets the user preview it.
        // 233 is the request code.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .imageEngine(GlideEngine)
            .selectionMode(1)
            .maxVideoSelectNum(1)
            .isPreviewVideo(true)
            .forResult(233, object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    // A cancelled or empty result sends nothing.
                    if (result.isNullOrEmpty()) {
                        return;
                    }

                    val video = result[0];
                    val uriFromString = UriUtils.getLocalUriFromString(video!!.path)

                    var instance = PathUtil.getInstance()
                    // 视频预览图保存路径
                    val preViewImgPath: String = "${instance.videoPath}/thvideo${System.currentTimeMillis()}.jpeg"
                    val file = File(preViewImgPath)

                    try {
                        val fos = FileOutputStream(file)
                        val media = MediaMetadataRetriever()
                        // The inner finally releases the retriever and closes the stream even if
                        // frame extraction fails. The outer catch then logs the error, and
                        // sendVideoMessage is not reached.
                        try {
                            media.setDataSource(requireActivity(), uriFromString)
                            // frameAtTime with no time argument returns a representative frame. If
                            // there is none, !! throws and no message is sent.
                            val frameAtTime: Bitmap = media.frameAtTime!!
                            // The frame is written as a JPEG at quality 100.
                            frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        } finally {
                            media.release()
                            fos.close()
                        }

                        // Sends the video's URI, the thumbnail path and the LocalMedia duration
                        // converted to Int.
                        sendVideoMessage(uriFromString, preViewImgPath, video.duration.toInt());
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Dismissing the picker does nothing.
                override fun onCancel() {
                }

            });
    }
}
