/*
 * Binds the views of the add-patrol-item screen onto the activity's package-private fields, and
 * routes clicks on three of them to the activity's single onClick handler. bind must run after the
 * layout is inflated, because each id is looked up in source. unbind clears the same twelve fields
 * so the activity stops holding the views. The field list here has to stay in step with the
 * activity's fields and the layout ids.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * T is bounded by the activity type so the binder can write its fields and call onClick directly,
 * without casts.
 */
public class HomeSecurityPatrolAddItemActivity$$ViewBinder<T extends HomeSecurityPatrolAddItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout. castView fails the same way when the view is not the declared type. Either way, a
    // layout change shows up at bind time rather than as a later null.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap on back or submit reaches onClick once. The view id tells
    // onClick which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views get a field but no listener.
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = (View) finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = (View) finder.findRequiredView(source, R.id.view_type, "field 'viewType'");
    target.viewType = (TextView) finder.castView(view, R.id.view_type, "field 'viewType'");
    view = (View) finder.findRequiredView(source, R.id.tv_patrol_type, "field 'tvPatrolType'");
    target.tvPatrolType = (TextView) finder.castView(view, R.id.tv_patrol_type, "field 'tvPatrolType'");
    view = (View) finder.findRequiredView(source, R.id.iv_view2, "field 'ivView2'");
    target.ivView2 = (ImageView) finder.castView(view, R.id.iv_view2, "field 'ivView2'");
    view = (View) finder.findRequiredView(source, R.id.rl_patrol_type, "field 'rlPatrolType' and method 'onClick'");
    target.rlPatrolType = (RelativeLayout) finder.castView(view, R.id.rl_patrol_type, "field 'rlPatrolType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_describe_patrol, "field 'etDescribePatrol'");
    target.etDescribePatrol = (EditText) finder.castView(view, R.id.et_describe_patrol, "field 'etDescribePatrol'");
    view = (View) finder.findRequiredView(source, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    target.framelayoutPhoto = (FrameLayout) finder.castView(view, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    view = (View) finder.findRequiredView(source, R.id.btn_commit_message, "field 'btnCommitMessage' and method 'onClick'");
    target.btnCommitMessage = (Button) finder.castView(view, R.id.btn_commit_message, "field 'btnCommitMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_bottom_one, "field 'layoutBottomOne'");
    target.layoutBottomOne = (RelativeLayout) finder.castView(view, R.id.layout_bottom_one, "field 'layoutBottomOne'");
  }

  /**
   * Only nulls the fields; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.viewType = null;
    target.tvPatrolType = null;
    target.ivView2 = null;
    target.rlPatrolType = null;
    target.etDescribePatrol = null;
    target.framelayoutPhoto = null;
    target.btnCommitMessage = null;
    target.layoutBottomOne = null;
  }
}
