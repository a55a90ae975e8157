/*
 * Binds the views of the material car check-in screen to the activity's package-private fields,
 * and clears them again. bind looks up each of thirteen layout ids in the given source through the
 * finder, casts each view to its field's declared type and stores it on the target. unbind sets
 * the same thirteen fields to null. bind has to run before the activity reads any of these fields.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;

/**
 * The class is generic over T, so a subclass of the activity can reuse this binder. The target
 * fields must not be private, or these direct assignments would not compile.
 */
public class MaterialCarCheckInActivity$$ViewBinder<T extends MaterialCarCheckInActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view to exist under source, where the description string
   * names the field in the failure message. It then casts the view to the field's type, so a
   * missing id or a mismatched widget type fails here, at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.view_type, "field 'viewType'");
    target.viewType = finder.castView(view, R.id.view_type, "field 'viewType'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.rl_car_num, "field 'rlCarNum'");
    target.rlCarNum = finder.castView(view, R.id.rl_car_num, "field 'rlCarNum'");
    view = finder.findRequiredView(source, R.id.view_name, "field 'viewName'");
    target.viewName = finder.castView(view, R.id.view_name, "field 'viewName'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phone_num, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.rl_phone_num, "field 'rlPhoneNum'");
    target.rlPhoneNum = finder.castView(view, R.id.rl_phone_num, "field 'rlPhoneNum'");
    view = finder.findRequiredView(source, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    target.framelayoutPhoto = finder.castView(view, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    view = finder.findRequiredView(source, R.id.btn_commit_message, "field 'btnCommitMessage'");
    target.btnCommitMessage = finder.castView(view, R.id.btn_commit_message, "field 'btnCommitMessage'");
    view = finder.findRequiredView(source, R.id.layout_bottom_one, "field 'layoutBottomOne'");
    target.layoutBottomOne = finder.castView(view, R.id.layout_bottom_one, "field 'layoutBottomOne'");
  }

  /**
   * Drops every reference that bind assigned, so the activity stops holding these views after
   * unbinding. It touches only these fields and not any listeners set elsewhere.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.viewType = null;
    target.tvCarNum = null;
    target.rlCarNum = null;
    target.viewName = null;
    target.etPhoneNum = null;
    target.rlPhoneNum = null;
    target.framelayoutPhoto = null;
    target.btnCommitMessage = null;
    target.layoutBottomOne = null;
  }
}
