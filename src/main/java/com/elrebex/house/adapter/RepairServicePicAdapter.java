package com.elrebex.house.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.elrebex.house.R;

import java.util.List;

/**
 * The pictures of a repair order, one image per address; a tap (set by the screen) opens the
 * picture viewer at that position.
 */
public class RepairServicePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RepairServicePicAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Picasso refuses an empty path, so an empty address shows the default picture.
        if (TextUtils.isEmpty(item)) {
            imageView.setImageResource(R.drawable.banner_default);
            return;
        }
        Picasso.with(getContext()).load(item)
                .placeholder(R.drawable.banner_default)
                .error(R.drawable.banner_default)
                .fit().centerCrop()
                .into(imageView);
    }
}
