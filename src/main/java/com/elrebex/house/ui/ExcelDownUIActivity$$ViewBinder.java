/*
 * Connects the file-export screen's fields to its inflated views: each layout id is looked up in
 * source, cast and stored on target, and unbind nulls those fields again. Three rows (back, open
 * and share) get debouncing click listeners that all forward to target.onClick, which tells them
 * apart by view id. The target's fields are package-private, so this binder in the same package
 * can set them.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class ExcelDownUIActivity$$ViewBinder<T extends ExcelDownUIActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Each clickable row is bound with a description naming both the field and onClick.
    // findRequiredView puts that description in its error when the id is missing.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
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
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_file_size, "field 'tvFileSize'");
    target.tvFileSize = finder.castView(view, R.id.tv_file_size, "field 'tvFileSize'");
    view = finder.findRequiredView(source, R.id.iv_icon_2, "field 'ivIcon2'");
    target.ivIcon2 = finder.castView(view, R.id.iv_icon_2, "field 'ivIcon2'");
    // Binding the listener does not make the row usable yet, because the activity keeps rlOpen and
    // rlShare disabled until the download succeeds.
    view = finder.findRequiredView(source, R.id.rl_open, "field 'rlOpen' and method 'onClick'");
    target.rlOpen = finder.castView(view, R.id.rl_open, "field 'rlOpen'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_icon_3, "field 'ivIcon3'");
    target.ivIcon3 = finder.castView(view, R.id.iv_icon_3, "field 'ivIcon3'");
    // rlShare gets the same forwarding listener, and its id selects the WeChat share branch in
    // onClick.
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners remain set on the views.
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvFileSize = null;
    target.ivIcon2 = null;
    target.rlOpen = null;
    target.ivIcon3 = null;
    target.rlShare = null;
  }
}
