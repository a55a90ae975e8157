/*
 * Binds the views of MyWorkMateActivity for ButterKnife. bind looks up each required view in the
 * source by its resource id, casts it to the type of the matching field and stores it there. It
 * also attaches debounced click listeners that forward to the activity's onClick, and for the back
 * button also to onViewClicked. unbind clears the same seventeen fields. Every lookup is required,
 * so bind can only succeed once the layout holding all these ids is in place; the activity
 * triggers it through ButterKnife.bind in onCreate.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * The class is generic over T so the binder also serves subclasses of the activity. It writes the
 * target's package-private fields directly, which only works because it sits in the same package.
 */
public class MyWorkMateActivity$$ViewBinder<T extends com.elrebex.house.ui.MyWorkMateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup so that a click listener can be attached to the view
    // just found before the next lookup replaces it.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // source. A layout missing any of these ids therefore stops binding at the first missing one
    // rather than leaving a null field behind.
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    // The description names both bound methods because this one view drives two handlers.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack', method 'onClick', and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. On each accepted click, onClick runs first and onViewClicked second.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.rl_seach_open, "field 'rlSeachOpen' and method 'onClick'");
    target.rlSeachOpen = finder.castView(view, R.id.rl_seach_open, "field 'rlSeachOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back_root, "field 'llBackRoot'");
    target.llBackRoot = finder.castView(view, R.id.ll_back_root, "field 'llBackRoot'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rl_delete_key_word, "field 'rlDeleteKeyWord' and method 'onClick'");
    target.rlDeleteKeyWord = finder.castView(view, R.id.rl_delete_key_word, "field 'rlDeleteKeyWord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_seach, "field 'rlSeach'");
    target.rlSeach = finder.castView(view, R.id.rl_seach, "field 'rlSeach'");
    view = finder.findRequiredView(source, R.id.rl_seach_colse, "field 'rlSeachColse' and method 'onClick'");
    target.rlSeachColse = finder.castView(view, R.id.rl_seach_colse, "field 'rlSeachColse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_seach_root, "field 'rlSeachRoot'");
    target.rlSeachRoot = finder.castView(view, R.id.rl_seach_root, "field 'rlSeachRoot'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_item_name, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.rl_group_chat, "field 'rlGroupChat' and method 'onClick'");
    target.rlGroupChat = finder.castView(view, R.id.rl_group_chat, "field 'rlGroupChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.framelayout_staff_list, "field 'framelayoutStaffList'");
    target.framelayoutStaffList = finder.castView(view, R.id.framelayout_staff_list, "field 'framelayoutStaffList'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.activity_my_work_mate, "field 'activityMyWorkMate'");
    target.activityMyWorkMate = finder.castView(view, R.id.activity_my_work_mate, "field 'activityMyWorkMate'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here. The click listeners set in bind stay on the
    // views and keep referencing the target.
    target.rl1 = null;
    target.rlBack = null;
    target.textTitle = null;
    target.rlSeachOpen = null;
    target.llBackRoot = null;
    target.etSearch = null;
    target.rlDeleteKeyWord = null;
    target.rlSeach = null;
    target.rlSeachColse = null;
    target.rlSeachRoot = null;
    target.ivUserIcon = null;
    target.tvItemName = null;
    target.rlGroupChat = null;
    target.framelayoutStaffList = null;
    target.srl = null;
    target.activityMyWorkMate = null;
    target.pageStatusView = null;
  }
}
