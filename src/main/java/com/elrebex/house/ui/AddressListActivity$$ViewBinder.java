/*
 * Binds AddressListActivity's radio group, container and two radio buttons to their layout views,
 * and routes taps on iv_back and more to target.onClick through debouncing listeners. The two
 * tappable views are looked up but kept in no field. So unbind clears only the four bound fields
 * and leaves both listeners attached.
 */
package com.elrebex.house.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_choose, "field 'rgChoose'");
    target.rgChoose = finder.castView(view, R.id.rg_choose, "field 'rgChoose'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
    target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
    view = finder.findRequiredView(source, R.id.rb_conversation, "field 'rbConversation'");
    target.rbConversation = finder.castView(view, R.id.rb_conversation, "field 'rbConversation'");
    view = finder.findRequiredView(source, R.id.rb_friends, "field 'rbFriends'");
    target.rbFriends = finder.castView(view, R.id.rb_friends, "field 'rbFriends'");
    // A required lookup with no field: a layout without iv_back makes bind fail, and the view is
    // reached only through its listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rgChoose = null;
    target.rlContainer = null;
    target.rbConversation = null;
    target.rbFriends = null;
  }
}
