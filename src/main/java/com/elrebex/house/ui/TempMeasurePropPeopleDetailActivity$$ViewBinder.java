/*
 * Generated ButterKnife binder that fills the detail activity's view fields from its layout and
 * clears them again. bind does one lookup per field. findRequiredView fetches the view by id from
 * the source, and castView converts it to the field's declared type. Each call carries a
 * description that appears in the error if the view is absent or has the wrong type. Only the back
 * container also gets a click listener. unbind nulls the same fourteen fields that bind assigns,
 * so the two methods must be changed together when a field is added or removed.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * T is bounded by the activity type, so the binder can write that class's package-private fields
 * directly, and the same binder also serves subclasses.
 */
public class TempMeasurePropPeopleDetailActivity$$ViewBinder<T extends TempMeasurePropPeopleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds only the latest found view until it is cast
    // or given a listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = (RelativeLayout) finder.castView(view, R.id.rl1, "field 'rl1'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // This description names both the field and the onClick method, because this view is both
    // stored in a field and wired to a handler below.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The listener goes on the found view, which is the same object now held in rlBack.
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = (View) finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = (View) finder.findRequiredView(source, R.id.rv_mater_reading, "field 'rvMaterReading'");
    target.rvMaterReading = (RecyclerView) finder.castView(view, R.id.rv_mater_reading, "field 'rvMaterReading'");
    view = (View) finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    // view_background is bound as a TextView, so the layout element with this id must be a
    // TextView or a subclass, or castView fails at bind time.
    target.viewBackground = (TextView) finder.castView(view, R.id.view_background, "field 'viewBackground'");
    view = (View) finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = (CustomPageStatusView) finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
    view = (View) finder.findRequiredView(source, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
    target.swipelayoutMaterReading = (SmartRefreshLayout) finder.castView(view, R.id.swipelayout_mater_reading, "field 'swipelayoutMaterReading'");
    view = (View) finder.findRequiredView(source, R.id.iv_temp_icon_ok, "field 'ivTempIconOk'");
    target.ivTempIconOk = (ImageView) finder.castView(view, R.id.iv_temp_icon_ok, "field 'ivTempIconOk'");
    view = (View) finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = (TextView) finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = (View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = (View) finder.findRequiredView(source, R.id.tv_people_name, "field 'tvPeopleName'");
    target.tvPeopleName = (TextView) finder.castView(view, R.id.tv_people_name, "field 'tvPeopleName'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the detached views be collected while the activity object
    // itself stays reachable.
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvMaterReading = null;
    target.viewBackground = null;
    target.pageStatusView = null;
    target.swipelayoutMaterReading = null;
    target.ivTempIconOk = null;
    target.tvMsg = null;
    target.rlTop = null;
    target.tvPeopleName = null;
  }
}
