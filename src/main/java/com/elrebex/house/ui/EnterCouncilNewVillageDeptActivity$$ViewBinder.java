/*
 * Connects the activity's layout to its view fields and click handling. bind looks up each
 * required view by id in source, casts it to the field's type and stores it on target. For four
 * ids it also attaches a debouncing listener that forwards the click to target.onClick. unbind
 * clears the fields bind assigned. bind must run once the layout is in place, because every lookup
 * is required and fails when an id is missing.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.elrebex.house.R;

/**
 * Typed to T, so the same binder serves the activity or any subclass of it. The target fields have
 * package access, which lets this class in the same package assign them directly.
 */
public class EnterCouncilNewVillageDeptActivity$$ViewBinder<T extends EnterCouncilNewVillageDeptActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each step reuses view. The description string is only used in the error text if the id is
    // absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has finished
    // being handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.et_village_name, "field 'etVillageName'");
    target.etVillageName = finder.castView(view, R.id.et_village_name, "field 'etVillageName'");
    // rl_select_area gets no listener here. Area picking is opened from rl_select_village instead.
    view = finder.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea'");
    target.rlSelectArea = finder.castView(view, R.id.rl_select_area, "field 'rlSelectArea'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv_village_area, "field 'tvVillageArea'");
    target.tvVillageArea = finder.castView(view, R.id.tv_village_area, "field 'tvVillageArea'");
    view = finder.findRequiredView(source, R.id.rl_select_village, "field 'rlSelectVillage' and method 'onClick'");
    target.rlSelectVillage = finder.castView(view, R.id.rl_select_village, "field 'rlSelectVillage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.m_map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.m_map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    // btn_commit gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Clears all sixteen fields that bind assigned. The listeners set on the views are left in
   * place.
   */
  @Override public void unbind(T target) {
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tv1 = null;
    target.iv1 = null;
    target.etVillageName = null;
    target.rlSelectArea = null;
    target.iv2 = null;
    target.tvVillageArea = null;
    target.rlSelectVillage = null;
    target.etDetailAddress = null;
    target.mMapView = null;
    target.btnAdd = null;
  }
}
