/*
 * Connects VoteDetailMsgActivity's view fields to its layout: bind looks up each id in the source,
 * casts it to the field's type and stores it on the target, and unbind clears the same twelve
 * fields again. Two of the views, btn_more and rl_back, also get a click listener that forwards to
 * the target's onClick. Every lookup is required, so bind has to run once the layout holding all
 * twelve ids is in place.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class VoteDetailMsgActivity$$ViewBinder<T extends VoteDetailMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails with the quoted field
    // description in its message when the id is absent, so a layout without one of these ids stops
    // binding at that point.
    View view;
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    // The debouncing listener suppresses rapid repeat clicks before handing the view to onClick,
    // which tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_createtime, "field 'tvCreatetime'");
    target.tvCreatetime = finder.castView(view, R.id.tv_createtime, "field 'tvCreatetime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.ll_pic, "field 'llPic'");
    target.llPic = finder.castView(view, R.id.ll_pic, "field 'llPic'");
    view = finder.findRequiredView(source, R.id.activity_vote_detail_msg, "field 'activityVoteDetailMsg'");
    target.activityVoteDetailMsg = finder.castView(view, R.id.activity_vote_detail_msg, "field 'activityVoteDetailMsg'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to the views; the fields stay null
    // until the next bind.
    target.textTitle = null;
    target.btnMore = null;
    target.tvTitle = null;
    target.tvCreatetime = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.rl1 = null;
    target.ivBack = null;
    target.rlBack = null;
    target.llBacktitle = null;
    target.llPic = null;
    target.activityVoteDetailMsg = null;
  }
}
