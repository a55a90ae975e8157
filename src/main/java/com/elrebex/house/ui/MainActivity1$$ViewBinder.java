package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * Binder generated for ButterKnife.bind on MainActivity1. Each field name and view id must match
 * both the layout and the activity's field.
 */
public class MainActivity1$$ViewBinder<T extends MainActivity1> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the inflated layout, and castView checks that
   * the view matches the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_toogle_left_menu, "field 'rlToogleLeftMenu'");
    target.rlToogleLeftMenu = finder.castView(view, R.id.rl_toogle_left_menu, "field 'rlToogleLeftMenu'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_sigin_status, "field 'tvSiginStatus'");
    target.tvSiginStatus = finder.castView(view, R.id.tv_sigin_status, "field 'tvSiginStatus'");
    view = finder.findRequiredView(source, R.id.ll_sigin, "field 'llSigin'");
    target.llSigin = finder.castView(view, R.id.ll_sigin, "field 'llSigin'");
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_user_department, "field 'tvUserDepartment'");
    target.tvUserDepartment = finder.castView(view, R.id.tv_user_department, "field 'tvUserDepartment'");
    view = finder.findRequiredView(source, R.id.tv_user_village_name, "field 'tvUserVillageName'");
    target.tvUserVillageName = finder.castView(view, R.id.tv_user_village_name, "field 'tvUserVillageName'");
    view = finder.findRequiredView(source, R.id.rb_select_host_shengchan, "field 'rbSelectHostShengchan'");
    target.rbSelectHostShengchan = finder.castView(view, R.id.rb_select_host_shengchan, "field 'rbSelectHostShengchan'");
    view = finder.findRequiredView(source, R.id.rb_select_host_ceshi, "field 'rbSelectHostCeshi'");
    target.rbSelectHostCeshi = finder.castView(view, R.id.rb_select_host_ceshi, "field 'rbSelectHostCeshi'");
    view = finder.findRequiredView(source, R.id.rg_select_host, "field 'rgSelectHost'");
    target.rgSelectHost = finder.castView(view, R.id.rg_select_host, "field 'rgSelectHost'");
    view = finder.findRequiredView(source, R.id.rl_user_msg, "field 'rlUserMsg'");
    target.rlUserMsg = finder.castView(view, R.id.rl_user_msg, "field 'rlUserMsg'");
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg'");
    target.llMsg = finder.castView(view, R.id.ll_msg, "field 'llMsg'");
    view = finder.findRequiredView(source, R.id.tv_new_message, "field 'tvNewMessage'");
    target.tvNewMessage = finder.castView(view, R.id.tv_new_message, "field 'tvNewMessage'");
    view = finder.findRequiredView(source, R.id.rl_my_message, "field 'rlMyMessage'");
    target.rlMyMessage = finder.castView(view, R.id.rl_my_message, "field 'rlMyMessage'");
    view = finder.findRequiredView(source, R.id.ll_num_book, "field 'llNumBook'");
    target.llNumBook = finder.castView(view, R.id.ll_num_book, "field 'llNumBook'");
    view = finder.findRequiredView(source, R.id.rl_contact_list, "field 'rlContactList'");
    target.rlContactList = finder.castView(view, R.id.rl_contact_list, "field 'rlContactList'");
    view = finder.findRequiredView(source, R.id.rl_my_schedule, "field 'rlMySchedule'");
    target.rlMySchedule = finder.castView(view, R.id.rl_my_schedule, "field 'rlMySchedule'");
    view = finder.findRequiredView(source, R.id.rl_singin_history, "field 'rlSinginHistory'");
    target.rlSinginHistory = finder.castView(view, R.id.rl_singin_history, "field 'rlSinginHistory'");
    view = finder.findRequiredView(source, R.id.ll_measure, "field 'llMeasure'");
    target.llMeasure = finder.castView(view, R.id.ll_measure, "field 'llMeasure'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.tab_select_classify, "field 'tabSelectClassify'");
    target.tabSelectClassify = finder.castView(view, R.id.tab_select_classify, "field 'tabSelectClassify'");
    view = finder.findRequiredView(source, R.id.view_pager_home_menu, "field 'viewPagerHomeMenu'");
    target.viewPagerHomeMenu = finder.castView(view, R.id.view_pager_home_menu, "field 'viewPagerHomeMenu'");
    // viewBackground is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewBackground = view;
    view = finder.findRequiredView(source, R.id.activity_main22, "field 'activityMain22'");
    target.activityMain22 = finder.castView(view, R.id.activity_main22, "field 'activityMain22'");
  }

  /**
   * Nulls every bound field, so after unbinding the activity holds no view references and any
   * later access gets null.
   */
  @Override public void unbind(T target) {
    target.rlToogleLeftMenu = null;
    target.tvCompanyName = null;
    target.tvSiginStatus = null;
    target.llSigin = null;
    target.ivUserIcon = null;
    target.tvUsername = null;
    target.tvUserDepartment = null;
    target.tvUserVillageName = null;
    target.rbSelectHostShengchan = null;
    target.rbSelectHostCeshi = null;
    target.rgSelectHost = null;
    target.rlUserMsg = null;
    target.llMsg = null;
    target.tvNewMessage = null;
    target.rlMyMessage = null;
    target.llNumBook = null;
    target.rlContactList = null;
    target.rlMySchedule = null;
    target.rlSinginHistory = null;
    target.llMeasure = null;
    target.line1 = null;
    target.tabSelectClassify = null;
    target.viewPagerHomeMenu = null;
    target.viewBackground = null;
    target.activityMain22 = null;
  }
}
