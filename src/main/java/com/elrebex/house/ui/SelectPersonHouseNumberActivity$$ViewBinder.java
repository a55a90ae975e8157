/*
 * Connects the house-number picker's views to the activity's fields. bind looks up each required
 * view by id in source, casts it to the field's type and stores it on target. For six of those
 * views it also installs a debouncing click listener that forwards to target.onClick. unbind sets
 * every one of the 21 bound fields back to null. bind has to run before the activity touches any
 * of these fields, because until then they are all null.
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
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;

/**
 * Generic over the activity type, so it binds the activity or any subclass of it. It writes the
 * fields directly, so they must stay non-private and in this package.
 */
public class SelectPersonHouseNumberActivity$$ViewBinder<T extends com.elrebex.house.ui.SelectPersonHouseNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for every lookup. After each find it is the view just located, so a
    // setOnClickListener that follows applies to that view.
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id. A
    // layout that drops the view therefore breaks binding at once rather than later.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are only looked up and cast. The activity sets their text, colour
    // or image itself.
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
    // For the building step the text view itself takes clicks. The unit, floor and room steps
    // listen on their RelativeLayout containers instead, and the activity's onClick switch matches
    // exactly these ids.
    view = finder.findRequiredView(source, R.id.tv_building_number, "field 'tvBuildingNumber' and method 'onClick'");
    target.tvBuildingNumber = finder.castView(view, R.id.tv_building_number, "field 'tvBuildingNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrow icons get no listener. Only their images change, in the activity's loadData.
    view = finder.findRequiredView(source, R.id.iv_building_number, "field 'ivBuildingNumber'");
    target.ivBuildingNumber = finder.castView(view, R.id.iv_building_number, "field 'ivBuildingNumber'");
    view = finder.findRequiredView(source, R.id.rl_building_number, "field 'rlBuildingNumber'");
    target.rlBuildingNumber = finder.castView(view, R.id.rl_building_number, "field 'rlBuildingNumber'");
    view = finder.findRequiredView(source, R.id.tv_unit_number, "field 'tvUnitNumber'");
    target.tvUnitNumber = finder.castView(view, R.id.tv_unit_number, "field 'tvUnitNumber'");
    view = finder.findRequiredView(source, R.id.iv_unit_number, "field 'ivUnitNumber'");
    target.ivUnitNumber = finder.castView(view, R.id.iv_unit_number, "field 'ivUnitNumber'");
    view = finder.findRequiredView(source, R.id.rl_unit_number, "field 'rlUnitNumber' and method 'onClick'");
    target.rlUnitNumber = finder.castView(view, R.id.rl_unit_number, "field 'rlUnitNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house_floor, "field 'tvHouseFloor'");
    target.tvHouseFloor = finder.castView(view, R.id.tv_house_floor, "field 'tvHouseFloor'");
    view = finder.findRequiredView(source, R.id.iv_house_floor, "field 'ivHouseFloor'");
    target.ivHouseFloor = finder.castView(view, R.id.iv_house_floor, "field 'ivHouseFloor'");
    view = finder.findRequiredView(source, R.id.rl_house_floor, "field 'rlHouseFloor' and method 'onClick'");
    target.rlHouseFloor = finder.castView(view, R.id.rl_house_floor, "field 'rlHouseFloor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_room_number, "field 'tvRoomNumber'");
    target.tvRoomNumber = finder.castView(view, R.id.tv_room_number, "field 'tvRoomNumber'");
    view = finder.findRequiredView(source, R.id.iv_room_number, "field 'ivRoomNumber'");
    target.ivRoomNumber = finder.castView(view, R.id.iv_room_number, "field 'ivRoomNumber'");
    view = finder.findRequiredView(source, R.id.rl_room_number, "field 'rlRoomNumber' and method 'onClick'");
    target.rlRoomNumber = finder.castView(view, R.id.rl_room_number, "field 'rlRoomNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.ll_select, "field 'llSelect'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.swipelayout, "field 'swipelayout'");
    target.swipelayout = finder.castView(view, R.id.swipelayout, "field 'swipelayout'");
    view = finder.findRequiredView(source, R.id.activity_select_person_house_number, "field 'activitySelectPersonHouseNumber'");
    target.activitySelectPersonHouseNumber = finder.castView(view, R.id.activity_select_person_house_number, "field 'activitySelectPersonHouseNumber'");
    // castView fails with the quoted description if the view with this id is not a
    // CustomPageStatusView.
    view = finder.findRequiredView(source, R.id.page_status_view, "field 'pageStatusView'");
    target.pageStatusView = finder.castView(view, R.id.page_status_view, "field 'pageStatusView'");
  }

  /**
   * Clears the same 21 fields that bind set. The click listeners are not removed; they stay on the
   * views, which are released together with these references.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvBuildingNumber = null;
    target.ivBuildingNumber = null;
    target.rlBuildingNumber = null;
    target.tvUnitNumber = null;
    target.ivUnitNumber = null;
    target.rlUnitNumber = null;
    target.tvHouseFloor = null;
    target.ivHouseFloor = null;
    target.rlHouseFloor = null;
    target.tvRoomNumber = null;
    target.ivRoomNumber = null;
    target.rlRoomNumber = null;
    target.llSelect = null;
    target.rvList = null;
    target.swipelayout = null;
    target.activitySelectPersonHouseNumber = null;
    target.pageStatusView = null;
  }
}
