/*
 * Binds the fields of the patrol add-item activity to views looked up by resource id in the given
 * source, and sets them back to null on unbind. Each field is fetched with findRequiredView and
 * then cast with castView, so every listed id must exist with the matching widget type.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * The type bound T lets one binder serve the activity and any subclass, since only the
 * package-visible fields declared in the activity are touched.
 */
public class HomePlanPatrolAddItemActivity$$ViewBinder<T extends com.elrebex.house.ui.HomePlanPatrolAddItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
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
    view = (View) finder.findRequiredView(source, R.id.rl_patrol_type, "field 'rlPatrolType'");
    target.rlPatrolType = (RelativeLayout) finder.castView(view, R.id.rl_patrol_type, "field 'rlPatrolType'");
    view = (View) finder.findRequiredView(source, R.id.et_describe_patrol, "field 'etDescribePatrol'");
    target.etDescribePatrol = (EditText) finder.castView(view, R.id.et_describe_patrol, "field 'etDescribePatrol'");
    view = (View) finder.findRequiredView(source, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    target.framelayoutPhoto = (FrameLayout) finder.castView(view, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    // This binds the layout's root container, so the root of the inflated layout must carry this
    // id too.
    view = (View) finder.findRequiredView(source, R.id.activity_home_security_patrol_add_item, "field 'activityHomeSecurityPatrolAddItem'");
    target.activityHomeSecurityPatrolAddItem = (LinearLayout) finder.castView(view, R.id.activity_home_security_patrol_add_item, "field 'activityHomeSecurityPatrolAddItem'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.viewType = null;
    target.tvPatrolType = null;
    target.rlPatrolType = null;
    target.etDescribePatrol = null;
    target.framelayoutPhoto = null;
    target.activityHomeSecurityPatrolAddItem = null;
  }
}
