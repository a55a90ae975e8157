/*
 * Connects the check-in activity's layout to its fields. bind looks up each required view in
 * source by id, casts it to the field's type and stores it on target. On the six clickable views
 * (back, plate, car type, material type, commit and garage) it also installs a debouncing listener
 * that forwards to target.onViewClicked. unbind clears the same fields. bind must run after the
 * layout is inflated, because every lookup is required and throws an exception naming the field
 * when the id is absent.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;
import com.elrebex.house.utils.edittextutils.PhoneEditText;

/**
 * T is bounded by the activity type so one binder serves the activity or any subclass, and every
 * field it writes must be reachable from this package.
 */
public class HomeCarCheckInActivity$$ViewBinder<T extends HomeCarCheckInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because every view is stored in its field right after
    // it is found.
    View view;
    // The quoted description only appears in the exception message when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // This description also names the click method, because the same view is both stored and given
    // a listener below.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener ignores further clicks, on this or any other debounced view, until a
    // re-enable task posted to the view has run, so a fast double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, which tells views apart by p0's id; a
        // clickable view without a matching case there does nothing.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.iv1, "field 'iv1'");
    target.iv1 = finder.castView(view, R.id.iv1, "field 'iv1'");
    view = finder.findRequiredView(source, R.id.tv_carNum, "field 'tvCarNum'");
    target.tvCarNum = finder.castView(view, R.id.tv_carNum, "field 'tvCarNum'");
    view = finder.findRequiredView(source, R.id.rl_car_num, "field 'rlCarNum' and method 'onViewClicked'");
    target.rlCarNum = finder.castView(view, R.id.rl_car_num, "field 'rlCarNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks the found view against PhoneEditText, so the layout must declare that class
    // for this id.
    view = finder.findRequiredView(source, R.id.et_phoneNum, "field 'etPhoneNum'");
    target.etPhoneNum = finder.castView(view, R.id.et_phoneNum, "field 'etPhoneNum'");
    view = finder.findRequiredView(source, R.id.rl_phone_num, "field 'rlPhoneNum'");
    target.rlPhoneNum = finder.castView(view, R.id.rl_phone_num, "field 'rlPhoneNum'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'ivCar'");
    target.ivCar = finder.castView(view, R.id.iv_car, "field 'ivCar'");
    view = finder.findRequiredView(source, R.id.tv_calssify_car, "field 'tvCalssifyCar'");
    target.tvCalssifyCar = finder.castView(view, R.id.tv_calssify_car, "field 'tvCalssifyCar'");
    view = finder.findRequiredView(source, R.id.rl_calssify_car, "field 'rlCalssifyCar' and method 'onViewClicked'");
    target.rlCalssifyCar = finder.castView(view, R.id.rl_calssify_car, "field 'rlCalssifyCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_material_car, "field 'ivMaterialCar'");
    target.ivMaterialCar = finder.castView(view, R.id.iv_material_car, "field 'ivMaterialCar'");
    view = finder.findRequiredView(source, R.id.tv_classify_material, "field 'tvClassifyMaterial'");
    target.tvClassifyMaterial = finder.castView(view, R.id.tv_classify_material, "field 'tvClassifyMaterial'");
    view = finder.findRequiredView(source, R.id.rl_classify_material, "field 'rlClassifyMaterial' and method 'onViewClicked'");
    target.rlClassifyMaterial = finder.castView(view, R.id.rl_classify_material, "field 'rlClassifyMaterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_car_classify, "field 'rlCarClassify'");
    target.rlCarClassify = finder.castView(view, R.id.rl_car_classify, "field 'rlCarClassify'");
    view = finder.findRequiredView(source, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    target.framelayoutPhoto = finder.castView(view, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view = finder.findRequiredView(source, R.id.tv_garage_num, "field 'tvGarageNum'");
    target.tvGarageNum = finder.castView(view, R.id.tv_garage_num, "field 'tvGarageNum'");
    // The activity refuses to open the plate screen until a garage has been chosen through this
    // row.
    view = finder.findRequiredView(source, R.id.rl_garage_num, "field 'rlGarageNum' and method 'onViewClicked'");
    target.rlGarageNum = finder.castView(view, R.id.rl_garage_num, "field 'rlGarageNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; listeners set in bind stay on the views, and any later
   * use of these fields in the activity throws NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.iv1 = null;
    target.tvCarNum = null;
    target.rlCarNum = null;
    target.etPhoneNum = null;
    target.rlPhoneNum = null;
    target.ivCar = null;
    target.tvCalssifyCar = null;
    target.rlCalssifyCar = null;
    target.ivMaterialCar = null;
    target.tvClassifyMaterial = null;
    target.rlClassifyMaterial = null;
    target.rlCarClassify = null;
    target.framelayoutPhoto = null;
    target.btnCommit = null;
    target.iv2 = null;
    target.tvGarageNum = null;
    target.rlGarageNum = null;
  }
}
