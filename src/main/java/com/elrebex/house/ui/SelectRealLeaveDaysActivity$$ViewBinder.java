/*
 * Fills a SelectRealLeaveDaysActivity's view fields from its layout and sends taps on three of
 * them to target.onViewClicked. bind finds each view by resource id through the finder, casts it
 * to the field's type and stores it; the back row, the more button and the commit button also get
 * a debouncing click listener. unbind sets the same nine fields back to null so the activity stops
 * holding its views.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class SelectRealLeaveDaysActivity$$ViewBinder<T extends SelectRealLeaveDaysActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists in the source, and the description
    // string is used in that error message, so every id here must be present in the activity's
    // layout.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener filters rapid repeated taps, so a quick double tap yields one
    // onViewClicked call; each of the three listeners passes the tapped view so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.framelayout_work_paln_view, "field 'framelayoutWorkPalnView'");
    target.framelayoutWorkPalnView = finder.castView(view, R.id.framelayout_work_paln_view, "field 'framelayoutWorkPalnView'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_time_all, "field 'tvTimeAll'");
    target.tvTimeAll = finder.castView(view, R.id.tv_time_all, "field 'tvTimeAll'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields filled in bind; the click listeners stay on the views themselves.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.framelayoutWorkPalnView = null;
    target.tvEndTime = null;
    target.tv1 = null;
    target.tvStartTime = null;
    target.tvTimeAll = null;
    target.btnCommit = null;
  }
}
