/*
 * Finds each view the repair detail screen uses by its id, casts it to the field's type and stores
 * it on the activity, then sends clicks on three of those views to the activity's one click
 * handler. bind must run after the activity's layout is in place and before anything reads these
 * fields, because findRequiredView fails when an id is missing from the layout. unbind is the
 * reverse step: it clears the same fields, so the activity no longer holds references to its
 * views.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class HomeManagerRepairServiceDetailActivity$$ViewBinder<T extends com.elrebex.house.ui.HomeManagerRepairServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every step has the same two parts: look up the view under source by id, then cast it and
   * assign it to target. The quoted string names the field (and, where present, the click method)
   * and goes into the error raised if the view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The back button forwards its click to onViewClicked, which uses the view's id to tell the
    // three clickable views apart. A debouncing listener filters out rapid repeated taps before
    // they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    // textTitle is only bound and gets no click listener. The activity sets its text itself in
    // initData.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // btnMore is wired to the shared handler, but the activity hides it and its branch in
    // onViewClicked does nothing.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_location_icon, "field 'ivLocationIcon'");
    target.ivLocationIcon = finder.castView(view, R.id.iv_location_icon, "field 'ivLocationIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_house, "field 'tvUserHouse'");
    target.tvUserHouse = finder.castView(view, R.id.tv_user_house, "field 'tvUserHouse'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    // The call icon is the only view in the contact row that reacts to taps. Its click reaches
    // onViewClicked, which dials the requesting user's phone number.
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The row around the call icon, rlCallPhone, is bound without a listener, so tapping elsewhere
    // in the row does nothing.
    view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rlCallPhone'");
    target.rlCallPhone = finder.castView(view, R.id.rl_call_phone, "field 'rlCallPhone'");
    view = finder.findRequiredView(source, R.id.tv_service_categry, "field 'tvServiceCategry'");
    target.tvServiceCategry = finder.castView(view, R.id.tv_service_categry, "field 'tvServiceCategry'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.tv_service_content, "field 'tvServiceContent'");
    target.tvServiceContent = finder.castView(view, R.id.tv_service_content, "field 'tvServiceContent'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
    view = finder.findRequiredView(source, R.id.tv_view, "field 'tvView'");
    target.tvView = finder.castView(view, R.id.tv_view, "field 'tvView'");
    view = finder.findRequiredView(source, R.id.rl_title_process, "field 'rlTitleProcess'");
    target.rlTitleProcess = finder.castView(view, R.id.rl_title_process, "field 'rlTitleProcess'");
    view = finder.findRequiredView(source, R.id.rv_repair, "field 'rvRepair'");
    target.rvRepair = finder.castView(view, R.id.rv_repair, "field 'rvRepair'");
    view = finder.findRequiredView(source, R.id.tv_bottom_holder, "field 'tvBottomHolder'");
    target.tvBottomHolder = finder.castView(view, R.id.tv_bottom_holder, "field 'tvBottomHolder'");
    view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
    target.sc = finder.castView(view, R.id.sc, "field 'sc'");
    view = finder.findRequiredView(source, R.id.swiplayout, "field 'swiplayout'");
    target.swiplayout = finder.castView(view, R.id.swiplayout, "field 'swiplayout'");
  }

  /**
   * Nulls all 21 fields assigned in bind. Click listeners already set on the views are left in
   * place.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.ivLocationIcon = null;
    target.tvUserHouse = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvLine = null;
    target.ivCall = null;
    target.rlCallPhone = null;
    target.tvServiceCategry = null;
    target.tvServiceTime = null;
    target.rl1 = null;
    target.tvServiceContent = null;
    target.rvPic = null;
    target.tvView = null;
    target.rlTitleProcess = null;
    target.rvRepair = null;
    target.tvBottomHolder = null;
    target.sc = null;
    target.swiplayout = null;
  }
}
