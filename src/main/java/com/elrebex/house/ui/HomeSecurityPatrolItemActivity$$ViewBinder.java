/*
 * Binds the patrol registration form's views to the activity's fields: the title bar, type
 * selector row, description field, photo grid and add-photo row. unbind nulls them again.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * Assigns fields of HomeSecurityPatrolItemActivity directly, so each name and type listed here has
 * to exist there with package access.
 */
public class HomeSecurityPatrolItemActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeSecurityPatrolItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view by id and fails with the quoted field name if the layout
    // lacks it. It then casts the view to the field's type, and a type mismatch, such as view2 not
    // being a TextView, also fails here.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = finder.castView(view, R.id.view3, "field 'view3'");
    view = finder.findRequiredView(source, R.id.tv_item_type_patrol, "field 'tvItemTypePatrol'");
    target.tvItemTypePatrol = finder.castView(view, R.id.tv_item_type_patrol, "field 'tvItemTypePatrol'");
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = finder.castView(view, R.id.view4, "field 'view4'");
    view = finder.findRequiredView(source, R.id.rl_select_type, "field 'rlSelectType'");
    target.rlSelectType = finder.castView(view, R.id.rl_select_type, "field 'rlSelectType'");
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = finder.castView(view, R.id.view2, "field 'view2'");
    view = finder.findRequiredView(source, R.id.et_describe_patrol, "field 'etDescribePatrol'");
    target.etDescribePatrol = finder.castView(view, R.id.et_describe_patrol, "field 'etDescribePatrol'");
    // gvPatrolAddPhotos must resolve to the custom grid class declared on the field, since the
    // cast uses that type.
    view = finder.findRequiredView(source, R.id.gv_patrol_add_photos, "field 'gvPatrolAddPhotos'");
    target.gvPatrolAddPhotos = finder.castView(view, R.id.gv_patrol_add_photos, "field 'gvPatrolAddPhotos'");
    view = finder.findRequiredView(source, R.id.ll_patrol_add_photo, "field 'llPatrolAddPhoto'");
    target.llPatrolAddPhoto = finder.castView(view, R.id.ll_patrol_add_photo, "field 'llPatrolAddPhoto'");
    view = finder.findRequiredView(source, R.id.activity_schedule_list, "field 'activityScheduleList'");
    target.activityScheduleList = finder.castView(view, R.id.activity_schedule_list, "field 'activityScheduleList'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.view3 = null;
    target.tvItemTypePatrol = null;
    target.view4 = null;
    target.rlSelectType = null;
    target.view2 = null;
    target.etDescribePatrol = null;
    target.gvPatrolAddPhotos = null;
    target.llPatrolAddPhoto = null;
    target.activityScheduleList = null;
  }
}
