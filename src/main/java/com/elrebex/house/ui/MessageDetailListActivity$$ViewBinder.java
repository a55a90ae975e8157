/*
 * Wires the five view fields of MessageDetailListActivity from a layout. bind looks up each view
 * by id through the given finder, casts it to the field's type and stores it on the target. unbind
 * clears the same fields. The back row is the only view that also gets a click handler, and that
 * handler forwards to the activity's onClick.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class MessageDetailListActivity$$ViewBinder<T extends MessageDetailListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, so a missing rl_back view fails with
    // a readable message; because the lookup is required, it never hands back null.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = (TextView) finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = (TextView) finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = (View) finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = (LinearLayout) finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = (View) finder.findRequiredView(source, R.id.rv_msg, "field 'rvMsg'");
    target.rvMsg = (RecyclerView) finder.castView(view, R.id.rv_msg, "field 'rvMsg'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the activity's views be released; bind must run again before
    // any of these fields is used.
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.rvMsg = null;
  }
}
