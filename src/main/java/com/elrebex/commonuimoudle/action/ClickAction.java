package com.elrebex.commonuimoudle.action;

import android.view.View;

/**
 * One onClick for several views: the implementer lists its views once and tells them apart by id
 * in onClick.
 */
public interface ClickAction extends View.OnClickListener {

    default void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }
}
