/*
 * Connects the views of EnterRegisterCouncilActivity's layout to its fields and routes their
 * clicks to its onClick method, following the pattern ButterKnife uses for generated binders. bind
 * walks a fixed list of layout ids. For each id it looks up the view in source and casts it into
 * the matching target field, and for the clickable ones it installs a listener that forwards to
 * target.onClick. unbind later clears those same fields, so it only makes sense after bind has run
 * on the same target.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

/**
 * The type parameter is bounded by the activity, so bind can write its package-private view fields
 * directly and any subclass of the activity can reuse this binder.
 */
public class EnterRegisterCouncilActivity$$ViewBinder<T extends EnterRegisterCouncilActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when an id is absent from the
    // layout, so every id listed here must exist in the activity's layout; castView then matches
    // the view against the field's declared class. One local is reused for every lookup, so each
    // listener is attached before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Both a field and a click handler come from this id, which is why the description names the
    // field and the method together for the missing-view error.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // ButterKnife's debouncing wrapper turns a rapid burst of taps into one onClick, and every
    // clickable id in this binder uses the same wrapper, so all buttons on the screen share that
    // behaviour.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName'");
    target.tvAreaName = finder.castView(view, R.id.tv_area_name, "field 'tvAreaName'");
    view = finder.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea' and method 'onClick'");
    target.rlSelectArea = finder.castView(view, R.id.rl_select_area, "field 'rlSelectArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_org_name, "field 'etOrgName'");
    target.etOrgName = finder.castView(view, R.id.et_org_name, "field 'etOrgName'");
    view = finder.findRequiredView(source, R.id.rl_org_name, "field 'rlOrgName'");
    target.rlOrgName = finder.castView(view, R.id.rl_org_name, "field 'rlOrgName'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillageName'");
    target.tvVillageName = finder.castView(view, R.id.tv_village_name, "field 'tvVillageName'");
    view = finder.findRequiredView(source, R.id.rl_select_village, "field 'rlSelectVillage' and method 'onClick'");
    target.rlSelectVillage = finder.castView(view, R.id.rl_select_village, "field 'rlSelectVillage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_other_village_dept_name, "field 'etOtherVillageDeptName'");
    target.etOtherVillageDeptName = finder.castView(view, R.id.et_other_village_dept_name, "field 'etOtherVillageDeptName'");
    view = finder.findRequiredView(source, R.id.rl_other_village_dept, "field 'rlOtherVillageDept'");
    target.rlOtherVillageDept = finder.castView(view, R.id.rl_other_village_dept, "field 'rlOtherVillageDept'");
    view = finder.findRequiredView(source, R.id.et_contacts, "field 'etContacts'");
    target.etContacts = finder.castView(view, R.id.et_contacts, "field 'etContacts'");
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree'");
    target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_privacy, "field 'tvUserPrivacy' and method 'onClick'");
    target.tvUserPrivacy = finder.castView(view, R.id.tv_user_privacy, "field 'tvUserPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv96, "field 'iv96'");
    target.iv96 = finder.castView(view, R.id.iv96, "field 'iv96'");
    // rl_96 gets a click listener but no field, so the activity can react to taps on it without
    // holding a reference to the view.
    view = finder.findRequiredView(source, R.id.rl_96, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also listener-only; in the activity's onClick this id shares a branch with rl_96, and both
    // open the council picker.
    view = finder.findRequiredView(source, R.id.tv_org_name_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, in the same order, so the activity no longer holds
    // its views after teardown; the click listeners stay attached to the views themselves.
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.iv1 = null;
    target.tvAreaName = null;
    target.rlSelectArea = null;
    target.etOrgName = null;
    target.rlOrgName = null;
    target.iv2 = null;
    target.tvVillageName = null;
    target.rlSelectVillage = null;
    target.etOtherVillageDeptName = null;
    target.rlOtherVillageDept = null;
    target.etContacts = null;
    target.ivAgree = null;
    target.tvUserAgreement = null;
    target.tvUserPrivacy = null;
    target.btnCommit = null;
    target.iv96 = null;
  }
}
