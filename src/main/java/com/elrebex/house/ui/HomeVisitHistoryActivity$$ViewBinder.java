/*
 * Connects each view field of HomeVisitHistoryActivity to its view in the inflated layout, and
 * later disconnects them. bind looks up each layout id with findRequiredView and casts the result
 * to the field's declared type with castView. unbind sets the same eighteen fields back to null.
 * The activity's listener and data setup read these fields, so they hold no views until bind has
 * run.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * The type parameter lets the same binder fill any subclass of HomeVisitHistoryActivity. It only
 * needs the fields to be reachable from this package.
 */
public class HomeVisitHistoryActivity$$ViewBinder<T extends HomeVisitHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each pair, findRequiredView resolves the id against source, which is the activity or a
   * view. The quoted string names the target field, so a missing id gives a failure that says
   * which field could not be bound. castView then converts the view to the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // Reused for every lookup. Each value is consumed by the castView call right after it and is
    // not needed again.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_type_select, "field 'tvTypeSelect'");
    target.tvTypeSelect = finder.castView(view, R.id.tv_type_select, "field 'tvTypeSelect'");
    view = finder.findRequiredView(source, R.id.iv_type_select, "field 'ivTypeSelect'");
    target.ivTypeSelect = finder.castView(view, R.id.iv_type_select, "field 'ivTypeSelect'");
    view = finder.findRequiredView(source, R.id.rl_type_select, "field 'rlTypeSelect'");
    target.rlTypeSelect = finder.castView(view, R.id.rl_type_select, "field 'rlTypeSelect'");
    view = finder.findRequiredView(source, R.id.tv_time_select, "field 'tvTimeSelect'");
    target.tvTimeSelect = finder.castView(view, R.id.tv_time_select, "field 'tvTimeSelect'");
    view = finder.findRequiredView(source, R.id.iv_time_select, "field 'ivTimeSelect'");
    target.ivTimeSelect = finder.castView(view, R.id.iv_time_select, "field 'ivTimeSelect'");
    view = finder.findRequiredView(source, R.id.rl_time_select, "field 'rlTimeSelect'");
    target.rlTimeSelect = finder.castView(view, R.id.rl_time_select, "field 'rlTimeSelect'");
    view = finder.findRequiredView(source, R.id.tv_pathwayvertify_select, "field 'tvPathwayvertifySelect'");
    target.tvPathwayvertifySelect = finder.castView(view, R.id.tv_pathwayvertify_select, "field 'tvPathwayvertifySelect'");
    view = finder.findRequiredView(source, R.id.iv_pathwayvertify_select, "field 'ivPathwayvertifySelect'");
    target.ivPathwayvertifySelect = finder.castView(view, R.id.iv_pathwayvertify_select, "field 'ivPathwayvertifySelect'");
    view = finder.findRequiredView(source, R.id.rl_pathwayvertify_select, "field 'rlPathwayvertifySelect'");
    target.rlPathwayvertifySelect = finder.castView(view, R.id.rl_pathwayvertify_select, "field 'rlPathwayvertifySelect'");
    view = finder.findRequiredView(source, R.id.rv_visit_history, "field 'rvVisitHistory'");
    target.rvVisitHistory = finder.castView(view, R.id.rv_visit_history, "field 'rvVisitHistory'");
    view = finder.findRequiredView(source, R.id.swipelayout_visit_history, "field 'swipelayoutVisitHistory'");
    target.swipelayoutVisitHistory = finder.castView(view, R.id.swipelayout_visit_history, "field 'swipelayoutVisitHistory'");
    // The layout's root LinearLayout is bound like any child, so the activity can reach its whole
    // page through this field.
    view = finder.findRequiredView(source, R.id.activity_home_visit_history, "field 'activityHomeVisitHistory'");
    target.activityHomeVisitHistory = finder.castView(view, R.id.activity_home_visit_history, "field 'activityHomeVisitHistory'");
    // Bound into a TextView field. The activity uses this view as a clickable shade behind the
    // filter popup and toggles its visibility.
    view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewBackground = finder.castView(view, R.id.view_background, "field 'viewBackground'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  /**
   * Clears every field that bind set, in the same order. This drops the activity's references to
   * its views, so any later read of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvTypeSelect = null;
    target.ivTypeSelect = null;
    target.rlTypeSelect = null;
    target.tvTimeSelect = null;
    target.ivTimeSelect = null;
    target.rlTimeSelect = null;
    target.tvPathwayvertifySelect = null;
    target.ivPathwayvertifySelect = null;
    target.rlPathwayvertifySelect = null;
    target.rvVisitHistory = null;
    target.swipelayoutVisitHistory = null;
    target.activityHomeVisitHistory = null;
    target.viewBackground = null;
    target.pageStatusView = null;
  }
}
