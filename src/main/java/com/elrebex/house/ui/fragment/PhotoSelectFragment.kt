package com.elrebex.house.ui.fragment

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elrebex.house.BaseFragment
import com.elrebex.house.R
import com.elrebex.house.ui.adapter.ImageAdapter
import com.elrebex.house.util.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

/**
 * A 3-column grid of photos chosen in the photo picker (gallery, with the camera as its first
 * cell), up to [photoMaxEnable]. localMedias holds the chosen photos; the grid shows them plus an
 * empty "add" cell while there is room. The picker's answer comes back through MyResultCallback.
 */
class PhotoSelectFragment : BaseFragment() {

    /** The chosen photos; MyResultCallback replaces it with the picker's answer. */
    var localMedias: ArrayList<LocalMedia> = ArrayList()

    /** localMedias plus one empty LocalMedia, the "add" cell, while fewer than photoMaxEnable. */
    private val localMediasShow = ArrayList<LocalMedia>()
    private var photoMaxEnable = 8
    private var mPhotoChangeCallBack: OnPhotoChangeCallBack? = null
    private lateinit var imageAdapter: ImageAdapter
    private lateinit var rlAddPhoto: RelativeLayout

    override fun getContentView(): Int = R.layout.item_fragement_photo_select

    override fun initListener() {
        val view = requireView()
        rlAddPhoto = view.findViewById(R.id.rl_add_photo)
        rlAddPhoto.setOnClickListener(this)
        val rvPhotosSelect: RecyclerView = view.findViewById(R.id.rv_photos_select)
        rvPhotosSelect.layoutManager = GridLayoutManager(requireContext(), 3)
        imageAdapter = ImageAdapter(R.layout.item_photo_gridview_layout, null)
        imageAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Only the trailing "add" cell opens the picker.
                if (position >= localMedias.size) {
                    openPicker()
                }
            }
        })
        imageAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.iv_delete && position < localMedias.size) {
                    localMedias.removeAt(position)
                    transformPhotoShowListUpdataUi()
                    notifiyDataChangeCallBack()
                }
            }
        })
        rvPhotosSelect.isNestedScrollingEnabled = false
        rvPhotosSelect.adapter = imageAdapter
        // BaseFragment runs initData before initListener: the grid is filled once its views are found.
        transformPhotoShowListUpdataUi()
    }

    override fun initData() {
    }

    override fun onLazyLoad() {
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.rl_add_photo) {
            openPicker()
        }
    }

    /**
     * The photos already chosen come in checked, so the answer is the whole new choice; each comes
     * with its compressed copy (compressPath), the file the screens upload.
     */
    private fun openPicker() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine)
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(photoMaxEnable)
            .isCamera(true)
            .isCompress(true)
            .selectionData(localMedias)
            .forResult(MyResultCallback(this))
    }

    /** The most photos the user may choose. */
    fun setPhotoSelectMax(max: Int) {
        photoMaxEnable = max
    }

    fun setOnPhotoChangeCallBack(callBack: OnPhotoChangeCallBack?) {
        mPhotoChangeCallBack = callBack
    }

    /** Tells the listener the current choice. */
    fun notifiyDataChangeCallBack() {
        mPhotoChangeCallBack?.onPhotoChange(localMedias)
    }

    /**
     * Rebuilds the shown list from localMedias and hands it to the grid. With no photo the grid
     * is empty and the separate add area shows instead.
     */
    fun transformPhotoShowListUpdataUi() {
        localMediasShow.clear()
        if (localMedias.isEmpty()) {
            rlAddPhoto.visibility = View.VISIBLE
        } else {
            rlAddPhoto.visibility = View.GONE
            localMediasShow.addAll(localMedias)
            if (localMedias.size < photoMaxEnable) {
                localMediasShow.add(LocalMedia())
            }
        }
        imageAdapter.setList(ArrayList(localMediasShow))
    }
}
