/*
 * Binds the activity's title text, more button and two recycler views to their layout views by id,
 * and routes clicks on the more button and the back row to the activity's onViewClicked through
 * debouncing listeners. bind must run before the activity reads these fields; unbind nulls all
 * four fields afterwards.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class MaterialCheckOutNoteDetailMsgActivity$$ViewBinder<T extends com.elrebex.house.ui.MaterialCheckOutNoteDetailMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The same view variable is reused, so the click listener set below goes on the btn_more view
    // just cast into btnMore.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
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
    // The back row has no field and gets only a listener, so onViewClicked must tell it apart by
    // id.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // No field holds rl_back, so nothing is cleared for it here.
    target.textTitle = null;
    target.btnMore = null;
    target.rvGoodsList = null;
    target.rvGoodsPic = null;
  }
}
