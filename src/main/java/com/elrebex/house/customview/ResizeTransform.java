package com.elrebex.house.customview;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that scales the picture to the width of its target view, keeping the
 * aspect ratio. Before the view has been laid out (width 0) the picture stays as loaded.
 */
public class ResizeTransform implements Transformation {

    private final ImageView imageView;

    public ResizeTransform(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int targetWidth = imageView == null ? 0 : imageView.getWidth();
        if (targetWidth <= 0 || source.getWidth() <= 0 || source.getWidth() == targetWidth) {
            return source;
        }
        double ratio = (double) source.getHeight() / (double) source.getWidth();
        int targetHeight = Math.max(1, (int) (targetWidth * ratio));
        Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "ResizeTransform" + (imageView == null ? 0 : imageView.getWidth());
    }
}
