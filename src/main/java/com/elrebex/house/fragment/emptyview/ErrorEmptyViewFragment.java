/*
 * Shows a placeholder screen for either an empty-data state or an error state, made of an image, a
 * reason text and a reload button whose click is passed to a callback the caller supplies. Views
 * are bound in onCreateView and released in onDestroyView, so makeStateChange and the private init
 * helpers may only run between those two calls. Messages changed through the setters appear on the
 * next makeStateChange call.
 */
package com.elrebex.house.fragment.emptyview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ErrorEmptyViewFragment extends BaseFragment {

    /**
     * Bound to tv_reson, tv_reload and iv_view by the view binder; these fields are null before
     * onCreateView and after onDestroyView.
     */
    TextView tvReson;
    TextView tvReload;
    ImageView ivView;

    @Retention(RetentionPolicy.RUNTIME)
    public @interface StatusType {
    }

    public static final int STATUS_DATA_EMPTY = 0;
    public static final int STATUS_ERROR = 1;


    private String dataEmptymessage = "没有数据哎!";
    private String errorMessage = "网络连接超时哎！";
    private String reloadName = "重新加载";
    /**
     * Nothing shown ever sets this to false, so the reload button is made visible in both states.
     */
    private boolean isDisplayReloadBtn = true;

    /**
     * 重新加载按钮点击回调
     */
    private OnReloadBtnClick mReloadCallBack;

    /**
     * 加载错误和空数据标签页的实例化EmptyViewFragment
     */
    public static ErrorEmptyViewFragment newInstance(String msg) {
        // The message travels in the arguments Bundle under EXTRA_MSG, so onCreate can read it
        // back, including after the platform recreates the fragment.
        ErrorEmptyViewFragment fragment = new ErrorEmptyViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = getArguments().getString(EXTRA_MSG);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_empty_view;
    }

    @Override
    protected void initListener() {
        // The callback is read at click time, so setReloadClickCallBack may run before or after
        // this listener is installed; with no callback the click does nothing.
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReloadCallBack != null) {
                    mReloadCallBack.onReloadBtnClickCallback();
                }
            }
        });
    }

    /**
     * Example: makeStateChange(STATUS_DATA_EMPTY) shows msg_img_no_data, a visible button labelled
     * with reloadName and the dataEmptymessage text. It returns this so the call can be chained.
     */
    public ErrorEmptyViewFragment makeStateChange(@StatusType int errorStatus) {
        // Only STATUS_DATA_EMPTY picks the empty-data image. Every other int, not just
        // STATUS_ERROR, shows the error state.
        if (errorStatus == STATUS_DATA_EMPTY) {
            ivView.setImageResource(R.drawable.msg_img_no_data);
            initVisibleBtnReload();
            initNameReload(reloadName);
            initMessageReason(dataEmptymessage);
        } else {
            ivView.setImageResource(R.drawable.msg_img_exception);
            initVisibleBtnReload();
            initNameReload(reloadName);
            initMessageReason(errorMessage);
        }
        return this;
    }


    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView makes the fields point into the very root view this
        // fragment returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the three view fields and lets go of the old
        // view tree.
        ButterKnife.unbind(this);
    }

    /**
     * 初始化是否显示重新加载按钮
     */
    private void initVisibleBtnReload() {
        tvReload.setVisibility(isDisplayReloadBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化重新加载btn名字
     */
    private void initNameReload(String reloadBtnName) {
        tvReload.setText(reloadBtnName);
    }

    /**
     * 初始化加载错误显示原因
     */
    private void initMessageReason(String errorMessage) {
        tvReson.setText(errorMessage);
    }

    /**
     * 外部调用的方法设置加载失败后重新加载按钮监听回调
     */
    public void setReloadClickCallBack(OnReloadBtnClick reloadCallBack) {
        this.mReloadCallBack = reloadCallBack;
    }

    public String getDataEmptymessage() {
        return dataEmptymessage;
    }

    /**
     * Takes effect only on the next makeStateChange with STATUS_DATA_EMPTY; text already on screen
     * is not updated.
     */
    public void setDataEmptymessage(String dataEmptymessage) {
        this.dataEmptymessage = dataEmptymessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * 重新加载按钮点击回调
     */
    public interface OnReloadBtnClick {
        void onReloadBtnClickCallback();
    }
}
