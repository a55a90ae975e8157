/*
 * Binds the fourteen views of AllPriseDetailInfoActivity's layout to its fields and gives the back
 * area and the title debounced click listeners that call onViewClicked. bind finds each required
 * view by id and casts it to the field's declared type. unbind nulls those same fourteen fields
 * and nothing else.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class AllPriseDetailInfoActivity$$ViewBinder<T extends AllPriseDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back area is both stored in rlBack and given a listener, so a single lookup serves both.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The title also forwards clicks to onViewClicked, which acts only on the back area's id, so
    // these clicks have no effect.
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle' and method 'onViewClicked'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The cast follows the field's declared type, which is a RecyclerView, so the layout view
    // under ll_pic must be one or binding fails.
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    // This is the screen's root layout, bound like any other view.
    view = finder.findRequiredView(source, R.id.activity_all_prise_detail_info, "field 'activityAllPriseDetailInfo'");
    target.activityAllPriseDetailInfo = finder.castView(view, R.id.activity_all_prise_detail_info, "field 'activityAllPriseDetailInfo'");
    view = finder.findRequiredView(source, R.id.tv_property_username, "field 'tvPropertyUsername'");
    target.tvPropertyUsername = finder.castView(view, R.id.tv_property_username, "field 'tvPropertyUsername'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
  }

  /**
   * Click listeners set in bind remain on their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llPic = null;
    target.tvComment = null;
    target.llComment = null;
    target.activityAllPriseDetailInfo = null;
    target.tvPropertyUsername = null;
    target.tvUserName = null;
    target.ivUserHead = null;
  }
}
