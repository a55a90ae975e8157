package com.elrebex.house.customview.pagestatusview;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Turns a server answer into a page state. Callers pass the answer's code and result status: code
 * 200 with status 0 is a success, anything else an error.
 */
public class DataParserHelper {

    public static final int CODE_SUCCESS = 200;
    public static final int STATUS_SUCCESS = 0;

    private final PageStatusControl pageStatusControl;

    public interface OnRequestSuccessCallback {
        /**
         * Runs on a successful answer, after which the caller's list holds the new rows. Returns
         * whether there is anything to show; false shows the no-data page.
         */
        boolean onSuccessCallBack();

        /**
         * Runs instead of onSuccessCallBack when code or status reports a failure, with the two
         * values as given. The page state is left to the caller.
         */
        void onError(int code, int status);
    }

    public DataParserHelper(PageStatusControl pageStatusControl) {
        this.pageStatusControl = pageStatusControl;
    }

    /**
     * On success the page shows the list (state 100) when the callback reports rows or the adapter
     * still holds rows from earlier pages, and the no-data page (103) otherwise.
     */
    public void sysnPageStatusByResponseData(int code, int status, BaseQuickAdapter adapter,
                                             OnRequestSuccessCallback callback) {
        if (code == CODE_SUCCESS && status == STATUS_SUCCESS) {
            boolean hasData = callback != null && callback.onSuccessCallBack();
            if (!hasData && adapter != null && adapter.getData().size() > 0) {
                hasData = true;
            }
            if (pageStatusControl != null) {
                pageStatusControl.displayStatusPage(hasData ? 100 : 103);
            }
        } else if (callback != null) {
            callback.onError(code, status);
        }
    }
}
