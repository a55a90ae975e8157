/*
 * Connects each view field of the scanner-result screen to its layout view. bind looks up each id
 * in the source through the ButterKnife Finder, casts the view to the field's declared type and
 * stores it on the target; unbind sets the same 21 fields back to null. Every lookup is required,
 * so a layout missing any of these ids makes bind fail instead of leaving a field null. The quoted
 * text passed with each id names the field for that failure's message.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * Typed on the concrete activity so it can assign that activity's package-private fields directly;
 * being in the same package is what makes those assignments legal.
 */
public class HomeDoorControlScannerResultActivity$$ViewBinder<T extends HomeDoorControlScannerResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // to the cast on the following line.
    View view;
    // findRequiredView throws instead of returning null when the id is absent; castView then
    // converts to the field's type, so a layout view of a different class also fails here with the
    // field name in the message.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    // The view_* ids are bound as TextViews and the rl_* ids as RelativeLayouts, matching each
    // row's label, value and container; changing a view's class in the layout requires changing
    // the field type too.
    view = finder.findRequiredView(source, R.id.view_name, "field 'viewName'");
    target.viewName = finder.castView(view, R.id.view_name, "field 'viewName'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.rl_user_name, "field 'rlUserName'");
    target.rlUserName = finder.castView(view, R.id.rl_user_name, "field 'rlUserName'");
    view = finder.findRequiredView(source, R.id.view_user_idcard, "field 'viewUserIdcard'");
    target.viewUserIdcard = finder.castView(view, R.id.view_user_idcard, "field 'viewUserIdcard'");
    view = finder.findRequiredView(source, R.id.tv_user_idcard, "field 'tvUserIdcard'");
    target.tvUserIdcard = finder.castView(view, R.id.tv_user_idcard, "field 'tvUserIdcard'");
    view = finder.findRequiredView(source, R.id.rl_user_idcard, "field 'rlUserIdcard'");
    target.rlUserIdcard = finder.castView(view, R.id.rl_user_idcard, "field 'rlUserIdcard'");
    view = finder.findRequiredView(source, R.id.view_village_name, "field 'viewVillageName'");
    target.viewVillageName = finder.castView(view, R.id.view_village_name, "field 'viewVillageName'");
    view = finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillageName'");
    target.tvVillageName = finder.castView(view, R.id.tv_village_name, "field 'tvVillageName'");
    view = finder.findRequiredView(source, R.id.rl_village_name, "field 'rlVillageName'");
    target.rlVillageName = finder.castView(view, R.id.rl_village_name, "field 'rlVillageName'");
    view = finder.findRequiredView(source, R.id.view_house_name, "field 'viewHouseName'");
    target.viewHouseName = finder.castView(view, R.id.view_house_name, "field 'viewHouseName'");
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.tvHouseName = finder.castView(view, R.id.tv_house_name, "field 'tvHouseName'");
    view = finder.findRequiredView(source, R.id.rl_house_name, "field 'rlHouseName'");
    target.rlHouseName = finder.castView(view, R.id.rl_house_name, "field 'rlHouseName'");
    view = finder.findRequiredView(source, R.id.view_validate_time, "field 'viewValidateTime'");
    target.viewValidateTime = finder.castView(view, R.id.view_validate_time, "field 'viewValidateTime'");
    view = finder.findRequiredView(source, R.id.tv_validate_time, "field 'tvValidateTime'");
    target.tvValidateTime = finder.castView(view, R.id.tv_validate_time, "field 'tvValidateTime'");
    view = finder.findRequiredView(source, R.id.rl_validate_time, "field 'rlValidateTime'");
    target.rlValidateTime = finder.castView(view, R.id.rl_validate_time, "field 'rlValidateTime'");
    // Last binding; after it returns every field the activity reads in initData, initListener and
    // the callbacks is non-null.
    view = finder.findRequiredView(source, R.id.btn_commit_message, "field 'btnCommitMessage'");
    target.btnCommitMessage = finder.castView(view, R.id.btn_commit_message, "field 'btnCommitMessage'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.ivUserIcon = null;
    target.viewName = null;
    target.tvUserName = null;
    target.rlUserName = null;
    target.viewUserIdcard = null;
    target.tvUserIdcard = null;
    target.rlUserIdcard = null;
    target.viewVillageName = null;
    target.tvVillageName = null;
    target.rlVillageName = null;
    target.viewHouseName = null;
    target.tvHouseName = null;
    target.rlHouseName = null;
    target.viewValidateTime = null;
    target.tvValidateTime = null;
    target.rlValidateTime = null;
    target.btnCommitMessage = null;
  }
}
