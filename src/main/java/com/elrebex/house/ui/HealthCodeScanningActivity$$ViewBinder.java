/*
 * Binds the health-code scanning screen's views to its fields and sends its clicks to onClick.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * stores it on target. The back row, the more button and the fold row also get a debouncing click
 * listener that passes the clicked view to target.onClick. unbind sets every field that bind
 * filled back to null.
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

import com.elrebex.house.R;

public class HealthCodeScanningActivity$$ViewBinder<T extends HealthCodeScanningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before the next reassignment.
    View view;
    // A required lookup fails when the id is absent from the layout, and the quoted text names the
    // field and method in that failure.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // burst of rapid taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.iv_quick_mark, "field 'ivQuickMark'");
    target.ivQuickMark = finder.castView(view, R.id.iv_quick_mark, "field 'ivQuickMark'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice'");
    target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'");
    view = finder.findRequiredView(source, R.id.rl_code, "field 'rlCode'");
    target.rlCode = finder.castView(view, R.id.rl_code, "field 'rlCode'");
    view = finder.findRequiredView(source, R.id.ll_test_scanner, "field 'llTestScanner'");
    target.llTestScanner = finder.castView(view, R.id.ll_test_scanner, "field 'llTestScanner'");
    view = finder.findRequiredView(source, R.id.ll_fold_code, "field 'llFoldCode' and method 'onClick'");
    target.llFoldCode = finder.castView(view, R.id.ll_fold_code, "field 'llFoldCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.ivQuickMark = null;
    target.rvList = null;
    target.llNotice = null;
    target.rlCode = null;
    target.llTestScanner = null;
    target.llFoldCode = null;
    target.ivStatus = null;
    target.tvStatus = null;
  }
}
