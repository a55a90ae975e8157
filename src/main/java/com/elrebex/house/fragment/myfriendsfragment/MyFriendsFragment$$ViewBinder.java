/*
 * Wires the three views of MyFriendsFragment's layout into its fields and clears them again. bind
 * looks up each id in the source view, casts it to the field's type and assigns it, using the
 * quoted field name when a required view is missing. unbind nulls the same three fields so the
 * fragment stops holding its views.
 */
package com.elrebex.house.fragment.myfriendsfragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.elrebex.house.R;

public class MyFriendsFragment$$ViewBinder<T extends MyFriendsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_friends_list, "field 'lvFriendsList'");
    target.lvFriendsList = finder.castView(view, R.id.lv_friends_list, "field 'lvFriendsList'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
  }

  @Override
  public void unbind(T target) {
    target.lvFriendsList = null;
    target.srl = null;
    target.etSearch = null;
  }
}
