/*
 * Feeds a photo grid: getCount reports the picked media plus one trailing add cell while there are
 * 1 to 8 of them. getView builds or reuses a padded, center-cropped ImageView that showImage fills
 * through Picasso. Positions inside the list load the media file from its path, and the trailing
 * cell loads the add-photo drawable. setImagesList swaps the list and redraws the grid.
 */
package com.elrebex.house.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.entity.LocalMedia;
import com.elrebex.house.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter for picked photos; while fewer than 9 photos are picked,
 * one extra cell shows the "add photo" image.
 */
public class AddPhotoAdapter  extends BaseAdapter {

    private Context context;
    private ArrayList< LocalMedia> localMedias;

    public AddPhotoAdapter(Context context, ArrayList<LocalMedia> photos) {
        this.context = context;
        // A null list becomes an empty one, so the size() calls in getCount and showImage work.
        if (photos == null){
            photos = new ArrayList<>();
        }
        this.localMedias = photos;
    }
    public void setImagesList(ArrayList<LocalMedia> imagesList) {
        this.localMedias = imagesList;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Example: 3 photos give 4 cells. 0 photos give 0 cells, so no add cell shows. 9 or more
        // give just the photo count.
        int count = localMedias.size();
        if (count>0 &&count < 9){
            count += 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the LocalMedia at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(6, 6, 6, 6);
        } else {
            imageView = (ImageView) convertView;
        }
        showImage(imageView,position);
        return imageView;
    }

    private void showImage(final ImageView imageView, final int position) {
        // Example with 3 photos: positions 0 to 2 load their files, and position 3 fails both
        // tests and shows the add drawable.
        if (position < localMedias.size() || localMedias.size() == 9)
            Picasso.with(context).load(new File(localMedias.get(position).getPath())).placeholder(R.drawable.seg_ic_add_photos)
                    .error(R.drawable.seg_ic_add_photos).noFade().resize(210, 210).centerCrop().into(imageView);
        else
            Picasso.with(context).load(R.drawable.seg_ic_add_photos)
                    .placeholder(R.drawable.seg_ic_add_photos)
                    .error(R.drawable.seg_ic_add_photos).noFade().resize(210, 210).centerCrop().into(imageView);
    }


}
