/*
 * Binds the views of EnterSelectOrgActivity's layout to its fields and sends clicks on the back
 * row, the four option rows and the commit button to the activity's single onClick method. bind
 * must run before the activity reads any of these fields. unbind clears the fields again so the
 * activity no longer holds the views.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class EnterSelectOrgActivity$$ViewBinder<T extends EnterSelectOrgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source by id. findRequiredView fails with an error naming the field
   * if the id is missing from the layout, so a renamed or removed view breaks binding at startup
   * instead of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The row, not its icon, receives the click; the icon fields are bound only so the activity
    // can change their background.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // A debouncing listener drops a click that follows too closely on one still being handled, so
    // a quick double tap reaches onClick once. All five clickable views share onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register_committee, "field 'ivRegisterCommittee'");
    target.ivRegisterCommittee = finder.castView(view, R.id.iv_register_committee, "field 'ivRegisterCommittee'");
    view = finder.findRequiredView(source, R.id.rl_register_committee, "field 'rlRegisterCommittee' and method 'onClick'");
    target.rlRegisterCommittee = finder.castView(view, R.id.rl_register_committee, "field 'rlRegisterCommittee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register_prop, "field 'ivRegisterProp'");
    target.ivRegisterProp = finder.castView(view, R.id.iv_register_prop, "field 'ivRegisterProp'");
    view = finder.findRequiredView(source, R.id.rl_register_prop, "field 'rlRegisterProp' and method 'onClick'");
    target.rlRegisterProp = finder.castView(view, R.id.rl_register_prop, "field 'rlRegisterProp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register_village, "field 'ivRegisterVillage'");
    target.ivRegisterVillage = finder.castView(view, R.id.iv_register_village, "field 'ivRegisterVillage'");
    view = finder.findRequiredView(source, R.id.rl_register_village, "field 'rlRegisterVillage' and method 'onClick'");
    target.rlRegisterVillage = finder.castView(view, R.id.rl_register_village, "field 'rlRegisterVillage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_register_council, "field 'ivRegisterCouncil'");
    target.ivRegisterCouncil = finder.castView(view, R.id.iv_register_council, "field 'ivRegisterCouncil'");
    view = finder.findRequiredView(source, R.id.rl_register_council, "field 'rlRegisterCouncil' and method 'onClick'");
    target.rlRegisterCouncil = finder.castView(view, R.id.rl_register_council, "field 'rlRegisterCouncil'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    // castView casts the found view to the field's declared type, here the TextView used for the
    // commit button. If the layout uses an incompatible view class, the error message includes the
    // field description.
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned. The click listeners attached in bind are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.ivRegisterCommittee = null;
    target.rlRegisterCommittee = null;
    target.ivRegisterProp = null;
    target.rlRegisterProp = null;
    target.ivRegisterVillage = null;
    target.rlRegisterVillage = null;
    target.ivRegisterCouncil = null;
    target.rlRegisterCouncil = null;
    target.btnCommit = null;
  }
}
