/*
 * Binds the views of WorkPlanViewFragment's layout onto its fields through ButterKnife's Finder.
 * It also sends taps on the two arrow containers to the fragment's onClick through debouncing
 * listeners. bind needs the inflated view, so the fragment calls it from onViewCreated. unbind
 * clears all eight bound fields, so the fragment keeps no view references after ButterKnife.unbind
 * runs in onDestroyView.
 */
package com.elrebex.house.fragment.workarrange;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.utils.arrange_schedual_utils.MonthDateView;

public class WorkPlanViewFragment$$ViewBinder<T extends WorkPlanViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onClick'");
    target.rlLeft = finder.castView(view, R.id.rl_left, "field 'rlLeft'");
    // The debouncing listener collapses rapid repeated taps, so a burst of taps on an arrow does
    // not switch through several months at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three lookups only bind fields and attach no listeners; the fragment wires the
    // grid's item clicks itself in initListener.
    view = finder.findRequiredView(source, R.id.date_operator_ll, "field 'dateOperatorLl'");
    target.dateOperatorLl = finder.castView(view, R.id.date_operator_ll, "field 'dateOperatorLl'");
    view = finder.findRequiredView(source, R.id.monthDateView, "field 'monthDateView'");
    target.monthDateView = finder.castView(view, R.id.monthDateView, "field 'monthDateView'");
    view = finder.findRequiredView(source, R.id.rv_work_plan, "field 'rvWorkPlan'");
    target.rvWorkPlan = finder.castView(view, R.id.rv_work_plan, "field 'rvWorkPlan'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, any use of these fields before the next bind throws NullPointerException.
    target.ivLeft = null;
    target.rlLeft = null;
    target.dateText = null;
    target.ivRight = null;
    target.rlRight = null;
    target.dateOperatorLl = null;
    target.monthDateView = null;
    target.rvWorkPlan = null;
  }
}
