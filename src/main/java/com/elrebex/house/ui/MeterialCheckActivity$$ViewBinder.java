/*
 * Binds the check screen's views to its activity: the title, the more button and the two lists go
 * into the activity's fields, and five controls route their clicks to one handler. Each view is
 * looked up by id; bind fills everything in, and unbind clears the fields again.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class MeterialCheckActivity$$ViewBinder<T extends MeterialCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in the message, if the layout lacks this id, so a
    // renamed id fails here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap does
    // not run onViewClicked twice; every listener passes the tapped view so the handler can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_goods_list, "field 'rvGoodsList'");
    target.rvGoodsList = finder.castView(view, R.id.rv_goods_list, "field 'rvGoodsList'");
    view = finder.findRequiredView(source, R.id.rv_goods_pic, "field 'rvGoodsPic'");
    target.rvGoodsPic = finder.castView(view, R.id.rv_goods_pic, "field 'rvGoodsPic'");
    // The back, scan, confirm and verification-code controls are bound only for clicks and get no
    // field.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qrcode, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_verification_code, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the four bound fields are nulled; click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.btnMore = null;
    target.rvGoodsList = null;
    target.rvGoodsPic = null;
  }
}
