package com.elrebex.commonuimoudle.custom.liststatusview;

/**
 * States of a list page: its content shows (NORMAL), or the status view covers it while loading,
 * when there is nothing to show, or after a failed load.
 */
public enum PageStatus {
    PAGE_STATUS_NORMAL,
    PAGE_STATUS_LOADING,
    PAGE_STATUS_NO_DATA,
    PAGE_STATUS_LOAD_FAIL
}
