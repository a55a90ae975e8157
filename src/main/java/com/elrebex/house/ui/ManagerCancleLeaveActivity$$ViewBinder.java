/*
 * Connects the views of the pending leave-termination screen to the activity's fields. bind looks
 * up each required view by id in the source, casts it to the field's type and stores it on the
 * target. It also attaches debounced click handlers to rlBack and btnMore, and both handlers call
 * onViewClicked. unbind nulls the same eight fields so the target stops holding the views.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

public class ManagerCancleLeaveActivity$$ViewBinder<T extends com.elrebex.house.ui.ManagerCancleLeaveActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and, where bound, the method, so the error raised
    // when the id is missing or the cast fails points at the right member.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");

    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");

    view = finder.findRequiredView(source, R.id.rv_ask_for_leave, "field 'rvAskForLeave'");
    target.rvAskForLeave = finder.castView(view, R.id.rv_ask_for_leave, "field 'rvAskForLeave'");

    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");

    view = finder.findRequiredView(source, R.id.activity_manager_cancle_leave, "field 'activityManagerCancleLeave'");
    target.activityManagerCancleLeave = finder.castView(view, R.id.activity_manager_cancle_leave, "field 'activityManagerCancleLeave'");

    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  /**
   * Clears every field set in bind. The click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvAskForLeave = null;
    target.srl = null;
    target.activityManagerCancleLeave = null;
    target.pageStatusView = null;
  }
}
