/*
 * Binds EnterVillageActivity's layout views into its fields and routes their clicks to its
 * onClick. bind looks each view up by id in source through the Finder, casts it to the field's
 * type and stores it; eight of the views also get a debouncing click listener that hands the
 * clicked view to target.onClick, which tells them apart by id. unbind nulls the twenty-one view
 * fields when the activity no longer needs them.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class EnterVillageActivity$$ViewBinder<T extends com.elrebex.house.ui.EnterVillageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails at once, with the quoted description in its error, if the id
   * is missing from source. A layout without any of these ids therefore breaks binding here,
   * rather than leaving a null field to surface later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. After each field assignment it still refers to the
    // same view, so setOnClickListener can be called on view and not on the typed field.
    View view;
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until a re-enable step, posted
    // to the view's queue, has run. That flag is shared by every such listener, so rapid taps on
    // two different bound views also reach onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All eight listeners share this one target method. onClick switches on p0.getId(), so
          // the view passed here decides which branch runs.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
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
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_org_name, "field 'etOrgName'");
    target.etOrgName = finder.castView(view, R.id.et_org_name, "field 'etOrgName'");
    view = finder.findRequiredView(source, R.id.rl_org_name, "field 'rlOrgName'");
    target.rlOrgName = finder.castView(view, R.id.rl_org_name, "field 'rlOrgName'");
    view = finder.findRequiredView(source, R.id.iv32, "field 'iv32'");
    target.iv32 = finder.castView(view, R.id.iv32, "field 'iv32'");
    view = finder.findRequiredView(source, R.id.tv_village_dept_name, "field 'tvVillageDeptName'");
    target.tvVillageDeptName = finder.castView(view, R.id.tv_village_dept_name, "field 'tvVillageDeptName'");
    view = finder.findRequiredView(source, R.id.rl_select_village_dept, "field 'rlSelectVillageDept' and method 'onClick'");
    target.rlSelectVillageDept = finder.castView(view, R.id.rl_select_village_dept, "field 'rlSelectVillageDept'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_contacts, "field 'etContacts'");
    target.etContacts = finder.castView(view, R.id.et_contacts, "field 'etContacts'");
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree'");
    target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_privacy, "field 'tvUserPrivacy' and method 'onClick'");
    target.tvUserPrivacy = finder.castView(view, R.id.tv_user_privacy, "field 'tvUserPrivacy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv35, "field 'iv35'");
    target.iv35 = finder.castView(view, R.id.iv35, "field 'iv35'");
    view = finder.findRequiredView(source, R.id.tv_dept_title, "field 'tvDeptTitle'");
    target.tvDeptTitle = finder.castView(view, R.id.tv_dept_title, "field 'tvDeptTitle'");
    // rl_35 is bound for its click only and has no field, so unbind below does not touch it.
    view = finder.findRequiredView(source, R.id.rl_35, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay on their views and
   * still capture target.
   */
  @Override public void unbind(T target) {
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
    target.iv32 = null;
    target.tvVillageDeptName = null;
    target.rlSelectVillageDept = null;
    target.etContacts = null;
    target.ivAgree = null;
    target.tvUserAgreement = null;
    target.tvUserPrivacy = null;
    target.btnCommit = null;
    target.iv35 = null;
    target.tvDeptTitle = null;
  }
}
