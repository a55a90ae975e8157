/*
 * Shows a page status (loading, no data, network error, failed load or the normal page) in a panel
 * stacked above any other children, and reports loading transitions and retry taps to listeners.
 * displayStatusPage records the new code through syncPageStatus, which fires onLoading or onFinish
 * when the status enters or leaves 102. It then shows the loading panel at once, or posts the code
 * to mHandler, which calls the matching show method. If the loading panel is visible, it fades out
 * for 500 ms and the message is delayed by the same 500 ms, so the next panel appears after the
 * fade. onMeasure and onLayout stack the visible children top to bottom at full width.
 */
package com.elrebex.house.customview.pagestatusview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.house.R;

public class CustomPageStatusView extends ViewGroup implements PageStatusControl {

    //页面状态标记：100 正常，102 加载中，103 无数据，109 网络异常，114 加载失败
    private int mPageStatus = 100;
    //状态视图的根布局
    private View statusViewRoot;
    //加载中的状态View
    private View viewLoading;
    //无加载中的状态View
    private View viewNoLoading;
    //loading视图的图像提示视图
    private ImageView ivLoading;
    //loading视图的文字提示视图
    private TextView tvLoadingHint;
    //各种状态的图像提示视图
    private ImageView ivView;
    //各种状态的状态提示视图
    private TextView tvReson;
    //标题
    private TextView tvTitle;

    //各种状态的回调事件：加载回调，重试回调，loading视图是否显示
    private PageStatusLisener pageStatusListener;
    /**
     * Gets the current status code when the non-loading panel is tapped.
     */
    private LoadRetryListener loadRetryListener;
    /**
     * When false, status 102 makes the root visible with both panels gone and the loading
     * animation is not started.
     */
    public boolean isLoadingViewEnable = true;

    //数据解析器
    private DataParserHelper dataParser = new DataParserHelper(this);
    //loading动画
    private AnimationDrawable animationDrawable;

    /**
     * Turns a posted status code into the matching show method, and ignores 102 and unknown codes.
     * Because it is built without a looper argument, it runs on the looper of the thread that
     * creates the view. Pending messages also tell displayStatusPage that a status is still on its
     * way.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int des = msg.what;
            switch (des) {
                case 100:
                    showNormalView();
                    break;
                case 103:
                    showNoDataView();
                    break;
                case 109:
                    showNetWorkErrorView();
                    break;
                case 114:
                    showFailView();
                    break;
                default:
                    break;
            }
        }
    };

    public CustomPageStatusView(Context context) {
        super(context);
        initView(context);
        initListener();
    }

    public CustomPageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            initView(context);
            initListener();
        } catch (InflateException e) {
            e.printStackTrace();
        }
    }

    public CustomPageStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        initListener();
    }

    /**
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     * @decription 重写测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the width, and the height when the height spec is EXACTLY, from the
        // specs alone.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            int childCount = getChildCount();
            int stacked = 0;
            // Gone children are still measured but add nothing to stacked. Example: a 300 px
            // visible root with AT_MOST 800 gives a height of 300; with the root GONE it gives 0.
            for (int i = 0; i < childCount; i++) {
                // 得到子视图
                View children = getChildAt(i);
                // 为子视图计算测量尺寸
                measureChild(children, widthMeasureSpec, heightMeasureSpec);
                if (children.getVisibility() != GONE) {
                    stacked += children.getMeasuredHeight();
                }
            }
            // Unless its height is fixed, the view is as tall as the children it stacks: none while the
            // page shows its content, so the list laid out below it keeps the room.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                setMeasuredDimension(getMeasuredWidth(), resolveSize(stacked, heightMeasureSpec));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(Context context) {
        try {
            // Inflating with this as root adds the status layout as a child here. Children
            // declared in XML are added after the constructor, so this layout comes first and
            // onLayout places it at the top.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_page_view, this);
            //获取图标视图
            ivView = (ImageView) view.findViewById(R.id.iv_view);
            //获取加载状态布局
            viewLoading = view.findViewById(R.id.view_loading);
            //获取没有加载状态布局
            viewNoLoading = view.findViewById(R.id.view_no_loading);
            //获取状态原因布局
            tvReson = (TextView) view.findViewById(R.id.tv_reson);
            //获取基层布局
            statusViewRoot = view.findViewById(R.id.status_view_root);
            //获取标题布局
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            //获取提示语
            tvLoadingHint = (TextView) view.findViewById(R.id.tv_hint);
            //获取旋转GIF动画
            ivLoading = (ImageView) view.findViewById(R.id.view_gif);
            // The root starts hidden, so the view takes no height until a non-normal status is
            // displayed.
            statusViewRoot.setVisibility(View.GONE);
            //设置动画
            animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_loading_view);
            ivLoading.setBackground(animationDrawable);
            tvLoadingHint.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        //点击无加载状态布局时的回调,调用重试请求
        viewNoLoading.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadRetryListener != null) {
                    // The tapped panel reports whichever failure is showing, for example 109 after
                    // a network error.
                    loadRetryListener.onErrorRetryCilck(mPageStatus);
                }
            }
        });

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            // Logs on every layout pass.
            LogUtil.e("changed_____________" + changed);
            int childCount = getChildCount();
            int preHeight = 0;
            for (int i = 0; i < childCount; i++) {
                View children = getChildAt(i);
                // Each visible child spans the full width r - l and starts where the previous one
                // ended. The preHeight += cHeight in the call is both the bottom and the next top.
                // Example: children of 300 and 500 px land at 0–300 and 300–800.
                int cHeight = children.getMeasuredHeight();
                if (children.getVisibility() != GONE) {
                    //子视图自上而下依次排列
                    children.layout(0, preHeight, r - l, preHeight += cHeight);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @description 初始化页面状态视图
     */
    @Override
    public CustomPageStatusView initPageStatus() {
        // Returns the view unchanged, with no setup.
        return this;
    }

    @Override
    public CustomPageStatusView initPageStatus(int pageStatus) {
        return null;
    }

    @Override
    public CustomPageStatusView syncPageStatus(int pageStatus) {
        // The callback runs before the assignment because it compares the old mPageStatus with the
        // new code.
        sysnCallBack(pageStatus);
        mPageStatus = pageStatus;
        return this;
    }

    /**
     * @param pageStatus
     * @description 同步加载回调
     */
    private void sysnCallBack(int pageStatus) {
        // Example: 100→102 calls onLoading, 102→102 calls nothing, and 102→103 calls onFinish.
        if (pageStatusListener != null
                && mPageStatus != pageStatus
                && pageStatus == 102) {
            pageStatusListener.onLoading();
        } else if (pageStatusListener != null && mPageStatus == 102 && pageStatus != 102) {
            pageStatusListener.onFinish();
        }
    }

    @Override
    public int getPageStatus() {
        return mPageStatus;
    }

    @Override
    public CustomPageStatusView setOnErrorLoadRetryListener(LoadRetryListener loadRetryListener) {
        this.loadRetryListener = loadRetryListener;
        return this;
    }

    @Override
    public CustomPageStatusView setOnPageStatusListener(PageStatusLisener pageStatusListener) {
        this.pageStatusListener = pageStatusListener;
        return this;
    }

    @Override
    public CustomPageStatusView setLoadingViewEnable(boolean enanble) {
        this.isLoadingViewEnable = enanble;
        return this;
    }

    @Override
    public boolean getLoadingViewEnable() {
        return isLoadingViewEnable;
    }

    @Override
    public DataParserHelper getDataParer() {
        // Rebuilds the parser only if the field is null. It is set at construction, so normally
        // the same instance is returned.
        if (dataParser == null) {
            dataParser = new DataParserHelper(this);
        }
        return dataParser;
    }

    @Override
    public void displayStatusPage() {
        // Redisplays the last recorded status.
        displayStatusPage(mPageStatus);
    }

    @Override
    public void displayStatusPage(int pageStatus) {
        // A list sends 100 when its load finishes (onFinish), after the answer sent its own status:
        // no data, a network error or a failed load, still on its way here, stays shown.
        if (pageStatus == 100 && (mHandler.hasMessages(103) || mHandler.hasMessages(109) || mHandler.hasMessages(114))) {
            return;
        }
        try {
            // The status is recorded at once even when the view change is delayed, so
            // getPageStatus returns the new code during the fade.
            syncPageStatus(pageStatus);
            switch (pageStatus) {
                case 102:
                    showLoadingView();
                    break;
                case 114:
                    // A true result means the loading panel is fading over 500 ms, so the failure
                    // panel is posted after the same delay; otherwise it is posted at once.
                    if (dissmissLoading()) {
                        mHandler.sendEmptyMessageDelayed(114, 500);
                    } else {
                        mHandler.sendEmptyMessage(114);
                    }
                    break;
                case 103:
                    if (dissmissLoading()) {
                        mHandler.sendEmptyMessageDelayed(103, 500);
                    } else {
                        mHandler.sendEmptyMessage(103);
                    }
                    break;
                case 109:
                    if (dissmissLoading()) {
                        mHandler.sendEmptyMessageDelayed(109, 500);
                    } else {
                        mHandler.sendEmptyMessage(109);
                    }
                    break;
                case 100:
                    if (dissmissLoading()) {
                        mHandler.sendEmptyMessageDelayed(100, 500);
                    } else {
                        mHandler.sendEmptyMessage(100);
                    }
                    break;
                // An unknown code is still recorded, and can trigger onFinish, but the view is not
                // changed.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * //结束页面动画效果及动画
     */
    private boolean dissmissLoading() {
        // Only a visible loading panel is faded, from its current alpha to 0. It returns true even
        // if building the animation threw; the show methods hide the panel once the delayed
        // message arrives.
        if (viewLoading.getVisibility() == View.VISIBLE) {
            try {
                Animation animation = setAlphaAnimation(viewLoading.getAlpha(), 0, 500);
                viewLoading.setAnimation(animation);
                viewLoading.startAnimation(animation);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Returns an unstarted alpha animation with the given duration; callers attach and start it.
     */
    public static Animation setAlphaAnimation(float fromAlpha, float toAlpha, long timeLong) {
        //渐变动画
        Animation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(timeLong);
        return alphaAnimation;
    }

    /**
     * //显示加载中的页面及动画
     */
    private void showLoadingView() {
        try {
            // The loading panel fades in from 0 to 1 over 500 ms.
            Animation animation = setAlphaAnimation(0, 1, 500);
            viewLoading.setAnimation(animation);
            viewLoading.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        statusViewRoot.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(isLoadingViewEnable ? View.VISIBLE : View.GONE);
        viewNoLoading.setVisibility(View.GONE);
        // The hint text is set even though initView keeps the hint invisible.
        tvLoadingHint.setText("正在玩命加载~");
        if (isLoadingViewEnable && animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    /**
     * //重试请求数据的页面
     */
    private void showFailView() {
        try {
            Animation animation = setAlphaAnimation(0, 1, 500);
            viewNoLoading.setAnimation(animation);
            viewNoLoading.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title asks for a tap, which matches the click listener on viewNoLoading that reports
        // 114 here.
        statusViewRoot.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        viewNoLoading.setVisibility(View.VISIBLE);
        tvTitle.setText("轻触屏幕重新加载");
        tvReson.setText("oh...数据加载失败了");
        ivView.setImageResource(R.drawable.status_img_jiazaishibai);
    }

    /**
     * //无数据的页面展示
     */
    private void showNoDataView() {
        try {
            Animation animation = setAlphaAnimation(0, 1, 500);
            viewNoLoading.setAnimation(animation);
            viewNoLoading.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        statusViewRoot.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        viewNoLoading.setVisibility(View.VISIBLE);
        // The panel stays clickable here as well and reports 103 when tapped.
        tvTitle.setText("没有数据");
        tvReson.setText("内容空空如也");
        ivView.setImageResource(R.drawable.status_img_wushuju);
    }

    /**
     * //请求网络状态异常的页面
     */
    private void showNetWorkErrorView() {
        try {
            Animation animation = setAlphaAnimation(0, 1, 500);
            viewNoLoading.setAnimation(animation);
            viewNoLoading.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
        statusViewRoot.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        viewNoLoading.setVisibility(View.VISIBLE);
        tvTitle.setText("轻触屏幕重新加载");
        tvReson.setText("网络好像睡着了呢");
        ivView.setImageResource(R.drawable.status_img_wangluoyichang);
    }

    /**
     * //显示常规的页面
     */
    private void showNormalView() {
        // Hiding the root collapses the view to zero height unless its height is exact. The inner
        // panels keep their last visibility.
        statusViewRoot.setVisibility(View.GONE);
    }
}
