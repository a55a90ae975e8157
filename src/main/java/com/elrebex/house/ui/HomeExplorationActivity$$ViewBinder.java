/*
 * Connects each of the twelve view fields of HomeExplorationActivity to the view with the matching
 * id inside the given source, and later clears those fields again. The bind method pairs every
 * lookup with a cast into the field's declared type, so a wrong id or a wrong widget type fails at
 * bind time instead of at first use. The fields are package-private in the activity, which is what
 * lets this class in the same package assign them directly.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class HomeExplorationActivity$$ViewBinder<T extends HomeExplorationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a required view and casts it into the target field; ButterKnife's required
   * lookup throws, quoting the field description string, when the id is absent from the source, so
   * one missing id stops the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    target.framelayoutPhoto = finder.castView(view, R.id.framelayout_photo, "field 'framelayoutPhoto'");
    view = finder.findRequiredView(source, R.id.et_money_total, "field 'etMoneyTotal'");
    target.etMoneyTotal = finder.castView(view, R.id.et_money_total, "field 'etMoneyTotal'");
    view = finder.findRequiredView(source, R.id.rl_money_total, "field 'rlMoneyTotal'");
    target.rlMoneyTotal = finder.castView(view, R.id.rl_money_total, "field 'rlMoneyTotal'");
    view = finder.findRequiredView(source, R.id.tv_remark_title, "field 'tvRemarkTitle'");
    target.tvRemarkTitle = finder.castView(view, R.id.tv_remark_title, "field 'tvRemarkTitle'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.rl_remark, "field 'rlRemark'");
    target.rlRemark = finder.castView(view, R.id.rl_remark, "field 'rlRemark'");
    view = finder.findRequiredView(source, R.id.btn_commit_message, "field 'btnCommitMessage'");
    target.btnCommitMessage = finder.castView(view, R.id.btn_commit_message, "field 'btnCommitMessage'");
    view = finder.findRequiredView(source, R.id.layout_bottom_one, "field 'layoutBottomOne'");
    target.layoutBottomOne = finder.castView(view, R.id.layout_bottom_one, "field 'layoutBottomOne'");
  }

  /**
   * Sets every field that bind assigned back to null, so that after unbind the target no longer
   * holds the views; any later use of these fields throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.framelayoutPhoto = null;
    target.etMoneyTotal = null;
    target.rlMoneyTotal = null;
    target.tvRemarkTitle = null;
    target.etRemark = null;
    target.rlRemark = null;
    target.btnCommitMessage = null;
    target.layoutBottomOne = null;
  }
}
