/*
 * Binds the anomaly detail screen's title, more button and list onto the activity's fields, and
 * routes clicks on the more button and the back area to its onClick. Each view is looked up by
 * required id and cast to its field's type. unbind clears the three stored fields.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class AttendanceDetailMsgActivity$$ViewBinder<T extends AttendanceDetailMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    // rl_back is looked up only for its click listener and is stored in no field.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the three fields that bind assigned.
    target.textTitle = null;
    target.btnMore = null;
    target.rvList = null;
  }
}
