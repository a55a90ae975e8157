/*
 * Connects the village search screen's layout views to the activity's package-private fields. It
 * also wires the screen's two clickable header views to the activity's onViewClicked. bind looks
 * up each view by resource id in the given source, casts it to the field's type and stores it on
 * the target. unbind clears the same eight fields, so the activity stops holding the views. bind
 * has to run before the activity reads any of these fields.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class RegistPropertyStaffSearchVillageActivity$$ViewBinder<T extends RegistPropertyStaffSearchVillageActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // Each lookup is required: the quoted description names the field, and the method where one is
    // wired, in the error raised when the id is absent from the layout.
    View view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = ((ImageView)finder.castView(view, R.id.iv_back, "field 'ivBack'"));
    view = (View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = ((RelativeLayout)finder.castView(view, R.id.rl_back, "field 'rlBack'"));
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap on
    // the back area reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = ((TextView)finder.castView(view, R.id.text_title, "field 'textTitle'"));
    view = (View)finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = ((TextView)finder.castView(view, R.id.btn_more, "field 'btnMore'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = ((LinearLayout)finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'"));
    view = (View)finder.findRequiredView(source, R.id.et_search_house, "field 'etSearchHouse'");
    target.etSearchHouse = ((EditText)finder.castView(view, R.id.et_search_house, "field 'etSearchHouse'"));
    // The id rl_search_communities is bound to the RecyclerView field rvSearchCommunities, so the
    // cast fails if the layout puts another view type under that id.
    view = (View)finder.findRequiredView(source, R.id.rl_search_communities, "field 'rvSearchCommunities'");
    target.rvSearchCommunities = ((RecyclerView)finder.castView(view, R.id.rl_search_communities, "field 'rvSearchCommunities'"));
    view = (View)finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = ((SwipeRefreshLayout)finder.castView(view, R.id.srl, "field 'srl'"));
  }
  
  @Override
  public void unbind(T target)
  {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.etSearchHouse = null;
    target.rvSearchCommunities = null;
    target.srl = null;
  }
}
