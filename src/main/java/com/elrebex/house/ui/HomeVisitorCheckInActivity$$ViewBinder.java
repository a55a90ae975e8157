/*
 * Connects the check-in screen's layout to its activity. bind looks up each view by resource ID in
 * the given source, casts it to the declared widget type and stores it in the matching field of
 * the target; unbind clears those same fields. The activity's fields are package-private and this
 * class is in the same package, which is what lets it assign them directly. Every field set in
 * bind is cleared in unbind, so the two lists must change together when a view is added to or
 * removed from the layout.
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

import com.elrebex.house.R;
import com.elrebex.house.utils.edittextutils.PhoneEditText;

public class HomeVisitorCheckInActivity$$ViewBinder<T extends HomeVisitorCheckInActivity> implements
    ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is needed only until it is cast and
    // stored.
    View view;
    // findRequiredView fails instead of returning null when the ID is absent from the layout, so
    // every field assigned below is non-null once bind returns normally.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = (View) finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = (View) finder.findRequiredView(source, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    target.framelayoutPhoto = (FrameLayout) finder.castView(view, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    view = (View) finder.findRequiredView(source, R.id.view_type, "field 'viewType'");
    target.viewType = (TextView) finder.castView(view, R.id.view_type, "field 'viewType'");
    view = (View) finder.findRequiredView(source, R.id.iv_view1, "field 'ivView1'");
    target.ivView1 = (ImageView) finder.castView(view, R.id.iv_view1, "field 'ivView1'");
    view = (View) finder.findRequiredView(source, R.id.tv_visit_type, "field 'tvVisitType'");
    target.tvVisitType = (TextView) finder.castView(view, R.id.tv_visit_type, "field 'tvVisitType'");
    view = (View) finder.findRequiredView(source, R.id.rl_visit_type, "field 'rlVisitType'");
    target.rlVisitType = (RelativeLayout) finder.castView(view, R.id.rl_visit_type, "field 'rlVisitType'");
    view = (View) finder.findRequiredView(source, R.id.view_name, "field 'viewName'");
    target.viewName = (TextView) finder.castView(view, R.id.view_name, "field 'viewName'");
    view = (View) finder.findRequiredView(source, R.id.et_visit_name, "field 'etVisitName'");
    target.etVisitName = (EditText) finder.castView(view, R.id.et_visit_name, "field 'etVisitName'");
    view = (View) finder.findRequiredView(source, R.id.rl_visit_name, "field 'rlVisitName'");
    target.rlVisitName = (RelativeLayout) finder.castView(view, R.id.rl_visit_name, "field 'rlVisitName'");
    view = (View) finder.findRequiredView(source, R.id.view_visit_phone_name, "field 'viewVisitPhoneName'");
    target.viewVisitPhoneName = (TextView) finder.castView(view, R.id.view_visit_phone_name, "field 'viewVisitPhoneName'");
    view = (View) finder.findRequiredView(source, R.id.et_visit_phone_name, "field 'etVisitPhoneName'");
    // The layout element must be the custom PhoneEditText rather than a plain EditText, because
    // the activity reads the number through getPhoneText; a plain widget here would fail the cast.
    target.etVisitPhoneName = (PhoneEditText) finder.castView(view, R.id.et_visit_phone_name, "field 'etVisitPhoneName'");
    view = (View) finder.findRequiredView(source, R.id.rl_visit_phone_name, "field 'rlVisitPhoneName'");
    target.rlVisitPhoneName = (RelativeLayout) finder.castView(view, R.id.rl_visit_phone_name, "field 'rlVisitPhoneName'");
    view = (View) finder.findRequiredView(source, R.id.view_host_room, "field 'viewHostRoom'");
    target.viewHostRoom = (TextView) finder.castView(view, R.id.view_host_room, "field 'viewHostRoom'");
    view = (View) finder.findRequiredView(source, R.id.tv_host_room, "field 'tvHostRoom'");
    target.tvHostRoom = (TextView) finder.castView(view, R.id.tv_host_room, "field 'tvHostRoom'");
    view = (View) finder.findRequiredView(source, R.id.iv_view2, "field 'ivView2'");
    target.ivView2 = (ImageView) finder.castView(view, R.id.iv_view2, "field 'ivView2'");
    view = (View) finder.findRequiredView(source, R.id.rl_host_room, "field 'rlHostRoom'");
    target.rlHostRoom = (RelativeLayout) finder.castView(view, R.id.rl_host_room, "field 'rlHostRoom'");
    view = (View) finder.findRequiredView(source, R.id.btn_commit_message, "field 'btnCommitMessage'");
    target.btnCommitMessage = (Button) finder.castView(view, R.id.btn_commit_message, "field 'btnCommitMessage'");
    view = (View) finder.findRequiredView(source, R.id.layout_bottom_one, "field 'layoutBottomOne'");
    target.layoutBottomOne = (RelativeLayout) finder.castView(view, R.id.layout_bottom_one, "field 'layoutBottomOne'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.framelayoutPhoto = null;
    target.viewType = null;
    target.ivView1 = null;
    target.tvVisitType = null;
    target.rlVisitType = null;
    target.viewName = null;
    target.etVisitName = null;
    target.rlVisitName = null;
    target.viewVisitPhoneName = null;
    target.etVisitPhoneName = null;
    target.rlVisitPhoneName = null;
    target.viewHostRoom = null;
    target.tvHostRoom = null;
    target.ivView2 = null;
    target.rlHostRoom = null;
    target.btnCommitMessage = null;
    target.layoutBottomOne = null;
  }
}
