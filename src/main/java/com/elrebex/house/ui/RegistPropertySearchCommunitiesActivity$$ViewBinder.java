/*
 * Connects RegistPropertySearchCommunitiesActivity's view fields to its layout and releases them.
 * bind finds each required view by id and casts it into the target field. It wires the back area
 * and the add button to onViewClicked through debounced listeners. unbind nulls the same eight
 * fields.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class RegistPropertySearchCommunitiesActivity$$ViewBinder<T extends RegistPropertySearchCommunitiesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each setOnClickListener acts on the view most recently found, so a lookup and its listener
    // must stay together.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The btn_more listener is what opens the add-village screen through onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'");
    view = finder.findRequiredView(source, R.id.et_search_house, "field 'etSearchHouse'");
    target.etSearchHouse = finder.castView(view, R.id.et_search_house, "field 'etSearchHouse'");
    view = finder.findRequiredView(source, R.id.rv_search_communities, "field 'rvSearchCommunities'");
    target.rvSearchCommunities = finder.castView(view, R.id.rv_search_communities, "field 'rvSearchCommunities'");
    // refreshLayout is cast to the field's SmartRefreshLayout type; findRequiredView fails with an
    // exception if any of these ids is missing from the layout.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * After unbind the activity must not touch these fields, as each is null.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.etSearchHouse = null;
    target.rvSearchCommunities = null;
    target.refreshLayout = null;
  }
}
