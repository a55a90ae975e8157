// Stand-in for PictureSelector 1.x (com.yalantis.ucrop.util): the callback that receives the pictures chosen.
package com.yalantis.ucrop.util;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PictureConfig {

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }
}
