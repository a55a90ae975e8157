/*
 * Contract for receiving the current list of selected media.
 */
package com.elrebex.house.ui.fragment

import com.luck.picture.lib.entity.LocalMedia

interface OnPhotoChangeCallBack {
    fun onPhotoChange(localMedias: ArrayList<LocalMedia>)
}
