/*
 * Binds the eighteen view fields of HomeRepairServiceListActivity to views found by id in a
 * layout, and clears them again. bind walks the ids in a fixed order. For each one it fetches the
 * view from the source through ButterKnife's finder and casts it to the field's declared type, so
 * a missing id or a view of the wrong type fails with a message naming that field. unbind sets the
 * same fields back to null. The activity's handlers read these fields directly, so they hold views
 * only between bind and unbind.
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
 * The type parameter accepts any subclass of the activity, so the same binder fills the inherited
 * fields of a subclass instance too.
 */
public class HomeRepairServiceListActivity$$ViewBinder<T extends HomeRepairServiceListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding stops at the first id that findRequiredView cannot find. The description string passed
   * with each lookup is the text that ends up in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines finds a view and then
    // assigns it to its field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.iv_service_type, "field 'ivServiceType'");
    target.ivServiceType = finder.castView(view, R.id.iv_service_type, "field 'ivServiceType'");
    view = finder.findRequiredView(source, R.id.rl_service_type, "field 'rlServiceType'");
    target.rlServiceType = finder.castView(view, R.id.rl_service_type, "field 'rlServiceType'");
    view = finder.findRequiredView(source, R.id.tv_service_satus, "field 'tvServiceSatus'");
    target.tvServiceSatus = finder.castView(view, R.id.tv_service_satus, "field 'tvServiceSatus'");
    view = finder.findRequiredView(source, R.id.iv_service_satus, "field 'ivServiceSatus'");
    target.ivServiceSatus = finder.castView(view, R.id.iv_service_satus, "field 'ivServiceSatus'");
    view = finder.findRequiredView(source, R.id.rl_service_satus, "field 'rlServiceSatus'");
    target.rlServiceSatus = finder.castView(view, R.id.rl_service_satus, "field 'rlServiceSatus'");
    view = finder.findRequiredView(source, R.id.tv_filter_select, "field 'tvFilterSelect'");
    target.tvFilterSelect = finder.castView(view, R.id.tv_filter_select, "field 'tvFilterSelect'");
    view = finder.findRequiredView(source, R.id.iv_filter_select, "field 'ivFilterSelect'");
    target.ivFilterSelect = finder.castView(view, R.id.iv_filter_select, "field 'ivFilterSelect'");
    view = finder.findRequiredView(source, R.id.rl_filter_select, "field 'rlFilterSelect'");
    target.rlFilterSelect = finder.castView(view, R.id.rl_filter_select, "field 'rlFilterSelect'");
    view = finder.findRequiredView(source, R.id.rv_repair_service, "field 'rvRepairService'");
    target.rvRepairService = finder.castView(view, R.id.rv_repair_service, "field 'rvRepairService'");
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    // viewBackground is declared as a TextView, so the layout's view_background must be a TextView
    // or castView fails here.
    view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    target.viewBackground = finder.castView(view, R.id.view_background, "field 'viewBackground'");
    view = finder.findRequiredView(source, R.id.swipelayout_repair_service, "field 'swipelayoutRepairService'");
    target.swipelayoutRepairService = finder.castView(view, R.id.swipelayout_repair_service, "field 'swipelayoutRepairService'");
  }

  /**
   * Clears exactly the fields bind set, dropping the activity's references to the views. The views
   * themselves are not detached or changed.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvServiceType = null;
    target.ivServiceType = null;
    target.rlServiceType = null;
    target.tvServiceSatus = null;
    target.ivServiceSatus = null;
    target.rlServiceSatus = null;
    target.tvFilterSelect = null;
    target.ivFilterSelect = null;
    target.rlFilterSelect = null;
    target.rvRepairService = null;
    target.pageStatusView = null;
    target.viewBackground = null;
    target.swipelayoutRepairService = null;
  }
}
