/*
 * Shows picked local images as rows; each row is either a thumbnail loaded from the entry's file
 * path or a placeholder layout when the entry has no path. Row data lives in BaseQuickAdapter's
 * list and is replaced as a whole through setImagesList. Taps on a row's delete icon reach
 * whatever child-click listener the host registers.
 */
package com.elrebex.house.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.entity.LocalMedia;
import com.elrebex.house.R;
import com.elrebex.house.customview.ResizeTransform;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private Context context;
    private ArrayList<LocalMedia> localMedias;

    public ImageAdapter(Context context, int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
        this.context = context;
        this.localMedias = data != null ? localMedias : new ArrayList<>();
        // Registering iv_delete here is what makes taps on that icon reach the host's child-click
        // listener; unregistered child views do not report clicks.
        addChildClickViewIds(R.id.iv_delete);
    }

    /**
     * Replaces the stored list and the rows' data, and rebinds every visible row.
     */
    public void setImagesList(ArrayList<LocalMedia> localMedias) {
        this.localMedias = localMedias;
        setList(localMedias);
    }


    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        RelativeLayout RlPhotoSelect = helper.getView(R.id.rl_photo_select);
        RelativeLayout RlHolderView = helper.getView(R.id.rl_holder_view);
        // A null item and an empty path both select the placeholder layout, so an entry without a
        // path can stand in the list as an empty slot.
        if (item != null && !TextUtils.isEmpty(item.getPath())) {
            RlPhotoSelect.setVisibility(View.VISIBLE);
            RlHolderView.setVisibility(View.GONE);
            // Loads the bitmap from the file on disk and shows banner_default both while loading
            // and on failure. ResizeTransform is built around iv_pic, so the bitmap is sized
            // against that view.
            Picasso.with(context)
                    .load(new File(item.getPath()))
                    .placeholder(R.drawable.banner_default)
                    .transform(new ResizeTransform((ImageView) helper.getView(R.id.iv_pic)))
                    .error(R.drawable.banner_default)
                    .into((ImageView) helper.getView(R.id.iv_pic));
        } else {
            RlPhotoSelect.setVisibility(View.GONE);
            RlHolderView.setVisibility(View.VISIBLE);
        }
    }


}
