/*
 * Returns the path to use for picked media: androidQToPath when isQ is true, otherwise the
 * compressed, cropped or original path, checked in that order.
 */
package com.elrebex.prop.propuser.ext

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.SdkVersionUtils

/**
 * 图片路径
 */
fun LocalMedia.usePath(): String {
    return when {
        SdkVersionUtils.isQ() -> androidQToPath
        isCompressed -> compressPath
        isCut -> cutPath
        else -> path
    }
}
