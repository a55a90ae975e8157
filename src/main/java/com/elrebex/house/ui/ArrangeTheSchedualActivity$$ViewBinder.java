/*
 * Wires the views of the schedule activity's layout into its fields by resource id, and detaches
 * them again. bind looks up each of the sixteen views with findRequiredView, casts it to the
 * field's type and assigns it. It also attaches click handlers to the back and more views that
 * forward to the activity's onClick. unbind clears the same sixteen fields. The activity's fields
 * must be reachable from this class, which is why the activity leaves them package-private.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class ArrangeTheSchedualActivity$$ViewBinder<T extends ArrangeTheSchedualActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here with an
   * error carrying the quoted field description. Without this, a null field would surface later in
   * the activity's code.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, here a RelativeLayout. A
    // view of another type in the layout fails with the field description rather than a bare cast
    // error.
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on back does not run onClick twice. Both click views route to
    // the same onClick, which switches on the view id.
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
    view = finder.findRequiredView(source, R.id.framelayout_work_paln_view, "field 'framelayoutWorkPalnView'");
    target.framelayoutWorkPalnView = finder.castView(view, R.id.framelayout_work_paln_view, "field 'framelayoutWorkPalnView'");
    view = finder.findRequiredView(source, R.id.tv_day_num, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tv_day_num, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_work_name, "field 'tvWorkName'");
    target.tvWorkName = finder.castView(view, R.id.tv_work_name, "field 'tvWorkName'");
    view = finder.findRequiredView(source, R.id.rl_today_top, "field 'rlTodayTop'");
    target.rlTodayTop = finder.castView(view, R.id.rl_today_top, "field 'rlTodayTop'");
    view = finder.findRequiredView(source, R.id.iv_work_to_type_top, "field 'ivWorkToTypeTop'");
    target.ivWorkToTypeTop = finder.castView(view, R.id.iv_work_to_type_top, "field 'ivWorkToTypeTop'");
    view = finder.findRequiredView(source, R.id.iv_work_to_type_bottom, "field 'ivWorkToTypeBottom'");
    target.ivWorkToTypeBottom = finder.castView(view, R.id.iv_work_to_type_bottom, "field 'ivWorkToTypeBottom'");
    view = finder.findRequiredView(source, R.id.rl_today_bottom, "field 'rlTodayBottom'");
    target.rlTodayBottom = finder.castView(view, R.id.rl_today_bottom, "field 'rlTodayBottom'");
    view = finder.findRequiredView(source, R.id.rv_work_plan_count, "field 'rvWorkPlanCount'");
    target.rvWorkPlanCount = finder.castView(view, R.id.rv_work_plan_count, "field 'rvWorkPlanCount'");
    view = finder.findRequiredView(source, R.id.activity_arrange_the_schedual, "field 'activityArrangeTheSchedual'");
    target.activityArrangeTheSchedual = finder.castView(view, R.id.activity_arrange_the_schedual, "field 'activityArrangeTheSchedual'");
    view = finder.findRequiredView(source, R.id.rl_rest, "field 'rlRest'");
    target.rlRest = finder.castView(view, R.id.rl_rest, "field 'rlRest'");
    view = finder.findRequiredView(source, R.id.rl_next_day, "field 'rlNextDay'");
    target.rlNextDay = finder.castView(view, R.id.rl_next_day, "field 'rlNextDay'");
    view = finder.findRequiredView(source, R.id.rl_pervious_day, "field 'rlPerviousDay'");
    target.rlPerviousDay = finder.castView(view, R.id.rl_pervious_day, "field 'rlPerviousDay'");
  }

  /**
   * Nulls every field that bind set, so the activity holds no view references after unbinding.
   * bind must run again before any of these fields are used.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.framelayoutWorkPalnView = null;
    target.tvDayNum = null;
    target.tvWorkName = null;
    target.rlTodayTop = null;
    target.ivWorkToTypeTop = null;
    target.ivWorkToTypeBottom = null;
    target.rlTodayBottom = null;
    target.rvWorkPlanCount = null;
    target.activityArrangeTheSchedual = null;
    target.rlRest = null;
    target.rlNextDay = null;
    target.rlPerviousDay = null;
  }
}
