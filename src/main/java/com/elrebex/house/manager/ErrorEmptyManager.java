/*
 * Switches a list screen between its content, an empty-data view and an error view, all shown by
 * an ErrorEmptyViewFragment inside a FrameLayout. initStatusFragment must run first: it adds the
 * fragment, and every other method reads statusFragement. Both setStatus overloads first hide the
 * frame. They treat a code other than 200, or a nonzero status, as an error: the fragment goes to
 * state 1 while the frame stays hidden. Otherwise they ask the callback whether to show the empty
 * view. setEmptyView shows the frame in state 0 only for a null or empty list, and setErrorStatus
 * shows it in state 1.
 */
package com.elrebex.house.manager;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrebex.house.fragment.emptyview.ErrorEmptyViewFragment;

import java.util.List;

/**
 * 错误空值管理类
 */
public class ErrorEmptyManager {
    ErrorEmptyViewFragment statusFragement = null;
    FrameLayout framelayout = null;

    /**
     * Private, so every instance must be built with a frame.
     */
    private ErrorEmptyManager() {

    }

    public ErrorEmptyManager(FrameLayout framelayout) {
        this.framelayout = framelayout;
    }

    /**
     * id is the container view id; each call adds a fresh fragment and replaces the stored
     * reference, and commit applies the transaction asynchronously.
     */
    public ErrorEmptyManager initStatusFragment(Activity activity, int id) {

        FragmentManager fManager = activity.getFragmentManager();

        FragmentTransaction fTransaction = fManager.beginTransaction();

        statusFragement = ErrorEmptyViewFragment.newInstance("ErrorEmptyViewFragment");

        fTransaction.add(id, statusFragement);

        fTransaction.commit();

        return this;
    }

    public ErrorEmptyViewFragment getEmptyFragment() {
        return statusFragement;
    }

    /**
     * Example: code 200, status 0, a callback that returns true and an adapter with no data show
     * the frame in state 0; code 500 sets state 1, tells the callback false and leaves the frame
     * hidden. With a null callback the success path shows nothing.
     */
    public ErrorEmptyManager setStatus(int code, int status, BaseQuickAdapter adapter, OnRequestSuccessCallback callback) {

        framelayout.setVisibility(View.GONE);

        statusFragement.setErrorMessage("服务君开小差了，稍等我一会。");

        if (code != 200) {
            statusFragement.makeStateChange(1);
            // The callback's return value is ignored on error paths; it only matters in the
            // success branch.
            if (null != callback) {
                callback.isShowEmptyDataView(false);
            }
            return this;
        } else {
            if (status != 0) {
                statusFragement.makeStateChange(1);
                if (null != callback) {
                    callback.isShowEmptyDataView(false);
                }
                return this;
            } else {
                boolean showEmptyDataViewEnable = true;

                if (null != callback) {
                    showEmptyDataViewEnable = callback.isShowEmptyDataView(true);
                    if (null != adapter && showEmptyDataViewEnable) {
                        setEmptyView(adapter.getData());
                    }

                }

            }
        }
        return this;
    }

    /**
     * Same flow as the adapter overload but takes the list directly; a null list counts as empty
     * in setEmptyView.
     */
    public ErrorEmptyManager setStatus(int code, int status, List list, OnRequestSuccessCallback callback) {

        framelayout.setVisibility(View.GONE);

        statusFragement.setErrorMessage("服务君开小差了，稍等我一会。");

        if (code != 200) {
            statusFragement.makeStateChange(1);
            if (null != callback) {
                callback.isShowEmptyDataView(false);
            }
            return this;
        } else {
            if (status != 0) {
                statusFragement.makeStateChange(1);
                if (null != callback) {
                    callback.isShowEmptyDataView(false);
                }
                return this;
            } else {
                boolean showEmptyDataViewEnable = true;

                if (null != callback) {
                    showEmptyDataViewEnable = callback.isShowEmptyDataView(true);
                    if (showEmptyDataViewEnable) {
                        setEmptyView(list);
                    }
                }

            }
        }
        return this;
    }

    public ErrorEmptyManager setEmptyView(List list) {
        // Hiding first means a non-empty list leaves the frame hidden.
        framelayout.setVisibility(View.GONE);
        if (null == list || list.size() == 0) {
            framelayout.setVisibility(View.VISIBLE);
            statusFragement.makeStateChange(0);
        }
        return this;
    }

    public ErrorEmptyManager clearDataUI(BaseQuickAdapter adapter) {
        if (null != adapter) {
            // Hands null to setNewData to clear the adapter's rows.
            adapter.setNewData(null);
        }
        return this;
    }

    /**
     * isConnected reads the current network state without waiting on the network before choosing a message.
     */
    public void setErrorStatus() {
        // Picks the connected message or the offline message, then always shows the frame in error
        // state 1.
        if (NetworkUtils.isConnected()) {
            statusFragement.setErrorMessage("服务君开小差了，稍等我一会。");
        } else {
            statusFragement.setErrorMessage("网络好像有点问题哎！");
        }
        statusFragement.makeStateChange(1);
        framelayout.setVisibility(View.VISIBLE);

    }

    public interface OnShowEmptyEnable {
        List getData();
    }

    /**
     * Receives true on the success path and false on error paths; returning false on success
     * suppresses the empty view.
     */
    public interface OnRequestSuccessCallback {
        boolean isShowEmptyDataView(boolean whatever);
    }
}
