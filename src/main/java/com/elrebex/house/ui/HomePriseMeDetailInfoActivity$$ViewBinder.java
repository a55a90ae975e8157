/*
 * Binds the views of the praise detail screen onto the activity's fields and forwards two of their
 * clicks to it. bind looks up each required view by resource id, casts it to its field's type and
 * stores it. The back area and the more button also get a click listener that calls
 * target.onClick. unbind clears the same twelve fields to null, so it pairs with an earlier bind
 * on the same target.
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
import com.elrebex.house.customview.RoundImageView;

public class HomePriseMeDetailInfoActivity$$ViewBinder<T extends com.elrebex.house.ui.HomePriseMeDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from the source layout fails here instead
   * of leaving a null field. The quoted description names the field, and for two views the method,
   * that the failure report refers to.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup; it only holds the view between the find, the cast
    // and any listener setup.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // DebouncingOnClickListener drops a click that arrives right after one it has already
    // accepted, so a quick double tap on the back area reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The more button shares the activity's onClick with the back area; onClick tells them apart
    // by view id.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    // The layout's root container is bound as well, under the same required-view rule as the child
    // views.
    view = finder.findRequiredView(source, R.id.activity_home_prise_me_detail_info, "field 'activityHomePriseMeDetailInfo'");
    target.activityHomePriseMeDetailInfo = finder.castView(view, R.id.activity_home_prise_me_detail_info, "field 'activityHomePriseMeDetailInfo'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
  }

  /**
   * Only the field references are dropped here, so the activity stops holding these views once it
   * is unbound.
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
    target.llComment = null;
    target.activityHomePriseMeDetailInfo = null;
    target.tvUserName = null;
    target.ivUserHead = null;
  }
}
