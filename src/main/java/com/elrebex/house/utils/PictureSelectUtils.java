package com.elrebex.house.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.elrebex.house.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture picker of the older screens: it opens the app's photo picker (gallery with a camera
 * cell) and hands the pictures chosen back in the older picker's form (path and compressed copy).
 */
public class PictureSelectUtils {

    /**
     * Lets the user choose up to maxSelectNum pictures, starting from those in selectMedia (null for
     * none). With isCompress the pictures are also compressed, at compressQuality (0-100); the
     * compressed copy is the one to upload. A cancelled pick calls nothing.
     */
    public static void selectPhotos(Activity activity, int maxSelectNum, boolean isCompress, int compressQuality,
                                    List<LocalMedia> selectMedia,
                                    final com.yalantis.ucrop.util.PictureConfig.OnSelectResultCallback callback) {
        List<com.luck.picture.lib.entity.LocalMedia> selected = new ArrayList<>();
        if (selectMedia != null) {
            for (LocalMedia media : selectMedia) {
                com.luck.picture.lib.entity.LocalMedia picked = new com.luck.picture.lib.entity.LocalMedia();
                picked.setPath(media.getPath());
                picked.setRealPath(media.getPath());
                picked.setCompressPath(media.getCompressPath());
                picked.setCompressed(!TextUtils.isEmpty(media.getCompressPath()));
                picked.setMimeType(PictureMimeType.MIME_TYPE_IMAGE);
                selected.add(picked);
            }
        }
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxSelectNum)
                .isCamera(true)
                .isCompress(isCompress)
                .compressQuality(compressQuality)
                .selectionData(selected)
                .forResult(new OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia>() {
                    @Override
                    public void onResult(List<com.luck.picture.lib.entity.LocalMedia> result) {
                        ArrayList<LocalMedia> medias = new ArrayList<>();
                        for (com.luck.picture.lib.entity.LocalMedia picked : result) {
                            String path = TextUtils.isEmpty(picked.getRealPath()) ? picked.getPath() : picked.getRealPath();
                            LocalMedia media = new LocalMedia();
                            media.setPath(path);
                            // a picture left as it is (too small to compress) is uploaded as it is
                            media.setCompressPath(picked.isCompressed() && !TextUtils.isEmpty(picked.getCompressPath())
                                    ? picked.getCompressPath() : path);
                            medias.add(media);
                        }
                        if (callback != null) {
                            callback.onSelectSuccess(medias);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
