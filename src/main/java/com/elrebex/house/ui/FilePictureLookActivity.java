/*
 * Full-screen pager for browsing a list of images, with a current/total counter and a save action.
 * initData builds a presenter with a view callback that supplies this activity's intent and
 * context. It then calls loadImage, which leads to setImageBrowse with the image files and a start
 * index. Page changes feed the shown index back into the presenter, and the save tap asks the
 * presenter to save. startActivity packs the image list and start position into the intent.
 */
package com.elrebex.house.ui;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.Class.FielImageBrowsePresenter;
import com.elrebex.house.Class.FileImageBrowseView;
import com.elrebex.house.R;
import com.elrebex.house.adapter.FilePictureViewPageAdapter;
import com.elrebex.house.customview.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FilePictureLookActivity extends BaseActivity {
    private FilePictureViewPageAdapter adapter;
    private FielImageBrowsePresenter presenter;
    ViewPagerFixed viewPager;
    TextView hint;
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        presenter=new FielImageBrowsePresenter(new FileImageBrowseView() {
            @Override
            public Intent getDataIntent() {
                return getIntent();
            }

            @Override
            public void setImageBrowse(List<File> images,int position) {
                // The adapter is created only once, and only for a non-null, non-empty list. Later
                // calls, or an empty list, leave the pager as it is.
                if (adapter==null&&images!=null&&images.size()!=0){
                    adapter=new FilePictureViewPageAdapter(FilePictureLookActivity.this,images);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(position);
                    // The listener is added after setCurrentItem, so it does not fire for the
                    // starting page; the hint is set by hand below.
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Keeps the presenter's position in step with the page now shown.
                            presenter.setPosition(position);
                            // The counter is one-based: page index 2 of 5 images shows 3/5.
                            hint.setText((position+1)+"/"+presenter.getImages().size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    hint.setText((position+1)+"/"+images.size());
                }
            }

            @Override
            public Context getMyContext() {
                return FilePictureLookActivity.this;
            }
        });
        presenter.loadImage();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_file_picture_look;
    }

    @Override
    public void onClick(View v) {

    }
/**
 * Called by the view binder for the save view.
 */
public void onClick() {
        ToastUtils.showToastShort("点击了");
    presenter.saveImage();
}
    /**
     * 全屏显示，隐藏标题栏：requestWindowFeature only takes effect before the content is set, which
     * BaseActivity.onCreate does before othersInit
     */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void othersInit() {
          super.othersInit();
          // Full-screen flags are set here, after the title bar was removed before super.onCreate.
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }




    /**
     * The image strings go under images and the start index under position. Inside the activity,
     * getDataIntent returns this same intent.
     */
    public static void startActivity(Context context, ArrayList<String> images, int position) {
        Intent intent=new Intent(context,FilePictureLookActivity.class);
        intent.putStringArrayListExtra("images",images);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
