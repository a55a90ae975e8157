/*
 * Wires UserAddHamlatActivity's view fields to the views in its layout and attaches its click
 * handlers. bind looks up each view by resource ID through the ButterKnife finder, casts it to the
 * field's type and stores it on the target. Three views (rl_back, rl_select_street and btn_add)
 * also get a debounced click listener that hands the clicked view to target.onClick, which then
 * switches on the view's ID. btn_more is bound only as a field, so none of its clicks reach
 * onClick through this binder. unbind clears the same nineteen fields that bind sets.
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

public class UserAddHamlatActivity$$ViewBinder<T extends com.elrebex.house.ui.UserAddHamlatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the ID is not found under source, and the quoted description goes
    // into that error message, so a layout change that drops any of these IDs fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    // castView casts to the type of the field being assigned, so a layout that changes a view's
    // class, for example TextView to ImageView, fails here with the field named in the message.
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // target is captured as final so the listener can call back into the activity.
    // DebouncingOnClickListener ignores further clicks from any debounced listener until the main
    // thread runs again, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.et_village_name, "field 'etVillageName'");
    target.etVillageName = finder.castView(view, R.id.et_village_name, "field 'etVillageName'");
    view = finder.findRequiredView(source, R.id.rl_select_area, "field 'rlSelectArea'");
    target.rlSelectArea = finder.castView(view, R.id.rl_select_area, "field 'rlSelectArea'");
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv_village_area, "field 'tvVillageArea'");
    target.tvVillageArea = finder.castView(view, R.id.tv_village_area, "field 'tvVillageArea'");
    view = finder.findRequiredView(source, R.id.rl_select_village, "field 'rlSelectVillage'");
    target.rlSelectVillage = finder.castView(view, R.id.rl_select_village, "field 'rlSelectVillage'");
    view = finder.findRequiredView(source, R.id.iv3, "field 'iv3'");
    target.iv3 = finder.castView(view, R.id.iv3, "field 'iv3'");
    view = finder.findRequiredView(source, R.id.tv_street, "field 'tvStreet'");
    target.tvStreet = finder.castView(view, R.id.tv_street, "field 'tvStreet'");
    // The street row is both a field and a click source, so the activity can change its state and
    // also react to taps that open the street dialog.
    view = finder.findRequiredView(source, R.id.rl_select_street, "field 'rlSelectStreet' and method 'onClick'");
    target.rlSelectStreet = finder.castView(view, R.id.rl_select_street, "field 'rlSelectStreet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.m_map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.m_map_view, "field 'mMapView'");
    // btn_add triggers submission, and debouncing here keeps one fast double tap from starting two
    // submissions.
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field bind assigned is nulled so the activity stops holding the view hierarchy once it
    // is unbound.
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
    target.iv3 = null;
    target.tvStreet = null;
    target.rlSelectStreet = null;
    target.etDetailAddress = null;
    target.mMapView = null;
    target.btnAdd = null;
  }
}
