package com.elrebex.commonutils.combinebitmap.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrebex.commonutils.combinebitmap.layout.WechatLayoutManager;
import com.elrebex.commonutils.combinebitmap.listener.OnSubItemClickListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Collects the settings of one combined image and, on build, loads the images with Glide, draws
 * them into one bitmap of size x size pixels on the gap colour and shows it in the ImageView. The
 * placeholder shows while loading and stands in for each empty or failing URL. When an ImageView
 * is built again (a recycled list row), results of the earlier build are dropped.
 */
public class Builder {

    /** The build each ImageView shows last. */
    private static final Map<ImageView, WeakReference<Builder>> LATEST = new WeakHashMap<>();

    private final Context context;
    private WechatLayoutManager layoutManager = new WechatLayoutManager();
    private int size;
    private int gap;
    private int gapColor = Color.WHITE;
    private int placeholder;
    private String[] urls = new String[0];
    private boolean imgCircle;
    private ImageView imageView;
    private OnSubItemClickListener onSubItemClickListener;

    private Rect[] rects;
    private Bitmap[] tiles;
    private int pending;
    private final List<CustomTarget<Bitmap>> targets = new ArrayList<>();

    public Builder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Builder setLayoutManager(WechatLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Width and height of the combined image, in pixels. */
    public Builder setSize(int size) {
        this.size = size;
        return this;
    }

    /** Space between the images and around them, in pixels. */
    public Builder setGap(int gap) {
        this.gap = gap;
        return this;
    }

    public Builder setGapColor(int gapColor) {
        this.gapColor = gapColor;
        return this;
    }

    /** Drawable resource shown while loading and in place of images that cannot be loaded. */
    public Builder setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** The images, at most nine are drawn; a later call replaces the earlier URLs. */
    public Builder setUrls(String... urls) {
        this.urls = urls == null ? new String[0] : urls;
        return this;
    }

    /** Draws each image as a circle in its square. */
    public Builder setImgCircle(boolean imgCircle) {
        this.imgCircle = imgCircle;
        return this;
    }

    public Builder setImageView(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    public Builder setOnSubItemClickListener(OnSubItemClickListener onSubItemClickListener) {
        this.onSubItemClickListener = onSubItemClickListener;
        return this;
    }

    /** Starts loading; the ImageView gets the combined image once every image has loaded or failed. */
    public void build() {
        if (imageView == null) {
            throw new IllegalStateException("setImageView was not called");
        }
        if (size <= 0) {
            size = imageView.getWidth() > 0 ? imageView.getWidth()
                    : Math.round(48 * context.getResources().getDisplayMetrics().density);
        }
        LATEST.put(imageView, new WeakReference<>(this));
        int count = Math.min(urls.length, WechatLayoutManager.MAX_COUNT);
        rects = layoutManager.layout(size, gap, count);
        tiles = new Bitmap[count];
        pending = count;
        if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
        if (onSubItemClickListener != null) {
            listenForTaps(imageView);
        }
        if (count == 0) {
            if (placeholder == 0) {
                imageView.setImageDrawable(null);
            }
            return;
        }
        for (int i = 0; i < count; i++) {
            load(i);
        }
    }

    private void load(final int index) {
        final Rect rect = rects[index];
        String url = urls[index];
        if (TextUtils.isEmpty(url)) {
            onTile(index, placeholderTile(rect.width()));
            return;
        }
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>(rect.width(), rect.height()) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                onTile(index, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                onTile(index, placeholderTile(rect.width()));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        targets.add(target);
        Glide.with(context).asBitmap().load(url).centerCrop().into(target);
    }

    private void onTile(int index, Bitmap tile) {
        if (tiles[index] != null) {
            return;
        }
        tiles[index] = tile;
        if (--pending > 0) {
            return;
        }
        WeakReference<Builder> ref = LATEST.get(imageView);
        if (ref != null && ref.get() == this) {
            imageView.setImageBitmap(combine());
        }
        // the tiles are drawn into the combined bitmap, so Glide may have its bitmaps back; Glide
        // refuses a clear from inside a target's callback, hence the post
        final List<CustomTarget<Bitmap>> done = new ArrayList<>(targets);
        targets.clear();
        if (!done.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (CustomTarget<Bitmap> target : done) {
                        Glide.with(context).clear(target);
                    }
                }
            });
        }
    }

    private Bitmap combine() {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(gapColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (int i = 0; i < tiles.length; i++) {
            Bitmap tile = tiles[i];
            if (tile == null) {
                continue;
            }
            Rect rect = rects[i];
            if (imgCircle) {
                BitmapShader shader = new BitmapShader(tile, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                matrix.setScale(rect.width() / (float) tile.getWidth(), rect.height() / (float) tile.getHeight());
                matrix.postTranslate(rect.left, rect.top);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), rect.width() / 2f, paint);
                paint.setShader(null);
            } else {
                canvas.drawBitmap(tile, null, rect, paint);
            }
        }
        return result;
    }

    /** The placeholder drawn into a square bitmap, or null (the gap colour shows) without one. */
    private Bitmap placeholderTile(int side) {
        if (placeholder == 0 || side <= 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, placeholder);
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, side, side);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A tap on the ImageView reports the image under the finger, then clicks the nearest clickable
     * parent, so that a list row still opens as before.
     */
    private void listenForTaps(final ImageView view) {
        final GestureDetector detector = new GestureDetector(view.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        WeakReference<Builder> ref = LATEST.get(view);
                        Builder latest = ref == null ? null : ref.get();
                        if (latest != null && latest.onSubItemClickListener != null) {
                            int index = latest.indexAt(view, e.getX(), e.getY());
                            if (index >= 0) {
                                latest.onSubItemClickListener.onSubItemClick(index);
                            }
                        }
                        ViewParent parent = view.getParent();
                        while (parent instanceof View) {
                            View p = (View) parent;
                            if (p.isClickable()) {
                                p.performClick();
                                break;
                            }
                            parent = p.getParent();
                        }
                        return true;
                    }
                });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });
    }

    private int indexAt(ImageView view, float x, float y) {
        int contentW = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int contentH = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (rects == null || contentW <= 0 || contentH <= 0) {
            return -1;
        }
        int bx = (int) ((x - view.getPaddingLeft()) * size / contentW);
        int by = (int) ((y - view.getPaddingTop()) * size / contentH);
        for (int i = 0; i < rects.length; i++) {
            if (rects[i].contains(bx, by)) {
                return i;
            }
        }
        return -1;
    }
}
