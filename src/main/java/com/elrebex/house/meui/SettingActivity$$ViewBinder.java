/*
 * Wires the settings screen's layout views into SettingActivity's fields and routes clicks on
 * seven of them to that activity's onClick. bind looks up each view by id in the source, casts it
 * to the field's declared type and stores it; views that take clicks also get a listener. unbind
 * later clears the same seventeen fields, so bind has to run first for the fields to be filled.
 */
package com.elrebex.house.meui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a view id missing from the layout makes binding fail at
   * once, and the quoted text names the field in that error, rather than leaving the field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    // The cast goes to whatever type the target field declares, so changing a widget's class in
    // the layout without changing the field makes binding fail here.
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a fast double tap on back or on any other bound row calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick with the clicked view, and the activity tells
        // them apart by switching on v.getId(). A new clickable row therefore needs both a
        // listener here and a case in that switch.
        target.onClick(p0);
      }
    });
    // rlBack is stored but gets no listener; only the icon inside it, ivBack, closes the screen.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.set_rl_1, "field 'setRl1'");
    target.setRl1 = finder.castView(view, R.id.set_rl_1, "field 'setRl1'");
    view = finder.findRequiredView(source, R.id.set_rl_2, "field 'setRl2'");
    target.setRl2 = finder.castView(view, R.id.set_rl_2, "field 'setRl2'");
    view = finder.findRequiredView(source, R.id.set_rl_3, "field 'setRl3'");
    target.setRl3 = finder.castView(view, R.id.set_rl_3, "field 'setRl3'");
    view = finder.findRequiredView(source, R.id.ll_account_security, "field 'llAccountSecurity' and method 'onClick'");
    target.llAccountSecurity = finder.castView(view, R.id.ll_account_security, "field 'llAccountSecurity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_rl_about_us, "field 'setRlAboutUs' and method 'onClick'");
    target.setRlAboutUs = finder.castView(view, R.id.set_rl_about_us, "field 'setRlAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_always_meet_problem, "field 'setAlwaysMeetProblem' and method 'onClick'");
    target.setAlwaysMeetProblem = finder.castView(view, R.id.set_always_meet_problem, "field 'setAlwaysMeetProblem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_rl_suggestion, "field 'setRlSuggestion' and method 'onClick'");
    target.setRlSuggestion = finder.castView(view, R.id.set_rl_suggestion, "field 'setRlSuggestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCatchSize takes no clicks; the activity writes the formatted cache size into it, and the
    // clean-cache row below triggers the clearing.
    view = finder.findRequiredView(source, R.id.tv_catch_size, "field 'tvCatchSize'");
    target.tvCatchSize = finder.castView(view, R.id.tv_catch_size, "field 'tvCatchSize'");
    view = finder.findRequiredView(source, R.id.set_rl_clean_cache, "field 'setRlCleanCache' and method 'onClick'");
    target.setRlCleanCache = finder.castView(view, R.id.set_rl_clean_cache, "field 'setRlCleanCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvNewVersion is also display only; the activity writes the version status text into it, and
    // the check-version row below starts the check.
    view = finder.findRequiredView(source, R.id.tv_new_version, "field 'tvNewVersion'");
    target.tvNewVersion = finder.castView(view, R.id.tv_new_version, "field 'tvNewVersion'");
    view = finder.findRequiredView(source, R.id.set_rl_check_version, "field 'setRlCheckVersion' and method 'onClick'");
    target.setRlCheckVersion = finder.castView(view, R.id.set_rl_check_version, "field 'setRlCheckVersion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases all seventeen view references so the activity no longer holds them after unbinding;
   * any later use of these fields will find null.
   */
  @Override
  public void unbind(T target) {
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.setRl1 = null;
    target.setRl2 = null;
    target.setRl3 = null;
    target.llAccountSecurity = null;
    target.setRlAboutUs = null;
    target.setAlwaysMeetProblem = null;
    target.setRlSuggestion = null;
    target.tvCatchSize = null;
    target.setRlCleanCache = null;
    target.tvNewVersion = null;
    target.setRlCheckVersion = null;
  }
}
