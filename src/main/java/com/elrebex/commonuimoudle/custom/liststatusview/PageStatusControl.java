package com.elrebex.commonuimoudle.custom.liststatusview;

/**
 * What a page status view offers its page.
 */
public interface PageStatusControl {

    void showStatusView(PageStatus status);

    void setOnErrorLoadRetryListener(LoadRetryListener listener);

    /** Told when the user taps the failed-load view to try again. */
    interface LoadRetryListener {
        void onErrorRetryCilck(PageStatus statusType);
    }
}
