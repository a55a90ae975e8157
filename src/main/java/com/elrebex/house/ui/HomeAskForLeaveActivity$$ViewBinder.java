/*
 * Binds the leave-request screen's views and click handlers onto a HomeAskForLeaveActivity
 * instance through ButterKnife's Finder. bind looks up each required view by id, stores eight of
 * them in the activity's fields, and sends clicks on five views to the activity's single onClick
 * method through DebouncingOnClickListener wrappers. unbind clears the stored fields. The
 * description strings passed with each lookup only label the field or method in the error raised
 * when a required view is missing.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class HomeAskForLeaveActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeAskForLeaveActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is done once and reused: the view found for btn_more and tv_type_name is both cast
   * into its field and given a click listener. All listeners call the same target.onClick, so that
   * method tells the sources apart by view id. The debouncing wrapper drops repeat clicks that
   * arrive in quick succession.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tvTypeName' and method 'onClick'");
    target.tvTypeName = finder.castView(view, R.id.tv_type_name, "field 'tvTypeName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_time_all, "field 'tvTimeAll'");
    target.tvTimeAll = finder.castView(view, R.id.tv_time_all, "field 'tvTimeAll'");
    view = finder.findRequiredView(source, R.id.tv_word_count, "field 'tvWordCount'");
    target.tvWordCount = finder.castView(view, R.id.tv_word_count, "field 'tvWordCount'");
    // rl_back, btn_commit and sp_reason only need click handling, so they are found but never
    // stored on the target.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sp_reason, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight fields set in bind are nulled here. The click listeners stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.btnMore = null;
    target.tvTypeName = null;
    target.etDesc = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTimeAll = null;
    target.tvWordCount = null;
  }
}
