package com.elrebex.house.helper;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages for a list of picture URLs, each loaded into its page with Glide.
 */
public class BannerImageLoader extends BannerImageAdapter<String> {

    public BannerImageLoader(List<String> urls) {
        super(urls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        Glide.with(holder.imageView).load(url).into(holder.imageView);
    }
}
