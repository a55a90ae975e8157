/*
 * Full-screen picture viewer built entirely in code, with no layout file. startActivity packs the
 * URL list and a start index into the intent. onCreate copies the list, clamps the index, and sets
 * the pager to that page. Each page change rewrites the counter from the shared images list, which
 * both the adapter and showPosition read.
 */
package com.elrebex.house.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elrebex.house.customview.ViewPagerFixed;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图: full-screen pager over picture URLs, opened at one of them, with an "n/total" counter.
 * A tap on a picture closes it.
 */
public class PictureLookActivity extends AppCompatActivity {

    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_POSITION = "position";

    private ViewPagerFixed viewPager;
    private TextView hint;
    private final List<String> images = new ArrayList<>();

    public static void startActivity(Context context, List<String> images, int position) {
        Intent intent = new Intent(context, PictureLookActivity.class);
        // The extra must be an ArrayList, so any List is copied. A null list becomes an empty one,
        // which makes onCreate finish at once.
        intent.putStringArrayListExtra(EXTRA_IMAGES, images == null ? new ArrayList<String>() : new ArrayList<>(images));
        intent.putExtra(EXTRA_POSITION, position);
        // A non-Activity context, such as the application, has no task of its own, so starting an
        // activity from it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPagerFixed(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hint = new TextView(this);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(16);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 24 dp to pixels for the counter's bottom margin; at density 2.0 this gives 48
        // px.
        hintParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(hint, hintParams);
        setContentView(root);

        ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        if (list != null) {
            images.addAll(list);
        }
        // Returning here leaves the pager with no adapter and skips the counter.
        if (images.isEmpty()) {
            // nothing to show
            finish();
            return;
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Clamps the index into the list: with 5 images, 9 becomes 4 and -2 becomes 0.
        position = Math.max(0, Math.min(position, images.size() - 1));
        viewPager.setAdapter(new PicturePagerAdapter());
        viewPager.setCurrentItem(position);
        // The listener is added after setCurrentItem, so the first page's counter is set by hand
        // here.
        showPosition(position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    private void showPosition(int position) {
        // Shows the zero-based position counting from one: position 0 of 3 reads "1/3".
        hint.setText((position + 1) + "/" + images.size());
    }

    /**
     * Each page is a bare ImageView, and that view is also the key object, so isViewFromObject
     * compares by identity.
     */
    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String url = images.get(position);
            // An empty or null URL leaves the page blank but still closable by a tap.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(container.getContext()).load(url).into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }
}
