/*
 * Callback receiving a CanBeListenScrollView's new and previous scroll offsets whenever its scroll
 * position changes.
 */
package com.elrebex.house.listener;

import com.elrebex.house.customview.CanBeListenScrollView;

/**
 * ScrollView的滑动监听器
 */
public interface ScrollViewListener {
    void onScrollChanged(CanBeListenScrollView scrollView, int newX, int newY, int oldX, int oldY);
}
