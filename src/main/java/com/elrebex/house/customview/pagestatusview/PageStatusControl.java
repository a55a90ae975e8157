package com.elrebex.house.customview.pagestatusview;

/**
 * Page states shown over a list: 100 normal, 102 loading, 103 no data, 109 network error, 114
 * load failed. CustomPageStatusView implements it.
 */
public interface PageStatusControl {

    /**
     * Tapped on the no-data, network-error or load-failed view; pageStatus is the state shown.
     */
    interface LoadRetryListener {
        void onErrorRetryCilck(int pageStatus);
    }

    /**
     * onLoading when the page enters state 102, onFinish when it leaves it.
     */
    interface PageStatusLisener {
        void onLoading();

        void onFinish();
    }

    PageStatusControl initPageStatus();

    PageStatusControl initPageStatus(int pageStatus);

    /**
     * Records the state without changing any view.
     */
    PageStatusControl syncPageStatus(int pageStatus);

    int getPageStatus();

    PageStatusControl setOnErrorLoadRetryListener(LoadRetryListener loadRetryListener);

    PageStatusControl setOnPageStatusListener(PageStatusLisener pageStatusListener);

    /**
     * With false, state 102 shows no loading animation.
     */
    PageStatusControl setLoadingViewEnable(boolean enable);

    boolean getLoadingViewEnable();

    DataParserHelper getDataParer();

    /**
     * Shows the current state again.
     */
    void displayStatusPage();

    /**
     * Records the state and shows its view.
     */
    void displayStatusPage(int pageStatus);
}
