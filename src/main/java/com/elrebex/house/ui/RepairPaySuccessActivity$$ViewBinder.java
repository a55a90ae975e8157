/*
 * Connects the payment success screen's layout views to the activity's package-private fields.
 * bind finds each of the fifteen views by resource id, casts it to its field's type and stores it
 * on the target. It also hooks the back area and the header button to the activity's onClick
 * through debouncing listeners. unbind clears every one of those fields, so the activity no longer
 * holds the views. bind has to run before any of these fields are read.
 */
package com.elrebex.house.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elrebex.house.R;

public class RepairPaySuccessActivity$$ViewBinder<T extends RepairPaySuccessActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = ((ImageView)finder.castView(view, R.id.iv_back, "field 'ivBack'"));
    // This binding and the btn_more one are the only two that also attach a click listener; both
    // forward to onClick, which tells them apart by id.
    view = (View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = ((RelativeLayout)finder.castView(view, R.id.rl_back, "field 'rlBack'"));
    // The debouncing listener collapses rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = ((TextView)finder.castView(view, R.id.text_title, "field 'textTitle'"));
    view = (View)finder.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClick'");
    target.btnMore = ((TextView)finder.castView(view, R.id.btn_more, "field 'btnMore'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.ll_backtitle, "field 'llBacktitle'");
    target.llBacktitle = ((LinearLayout)finder.castView(view, R.id.ll_backtitle, "field 'llBacktitle'"));
    // tv1 is stored as a plain View with no cast, so any view type under R.id.tv1 is accepted.
    view = (View)finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = view;
    view = (View)finder.findRequiredView(source, R.id.tv_village_name, "field 'tvVillageName'");
    // Every required lookup raises an error naming the quoted field when its id is missing from
    // the layout, so the layout must contain each of these ids.
    target.tvVillageName = ((TextView)finder.castView(view, R.id.tv_village_name, "field 'tvVillageName'"));
    view = (View)finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = ((ImageView)finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'"));
    view = (View)finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'");
    target.tvSuccess = ((TextView)finder.castView(view, R.id.tv_success, "field 'tvSuccess'"));
    view = (View)finder.findRequiredView(source, R.id.tv_money_total, "field 'tvMoneyTotal'");
    target.tvMoneyTotal = ((TextView)finder.castView(view, R.id.tv_money_total, "field 'tvMoneyTotal'"));
    view = (View)finder.findRequiredView(source, R.id.tv_time_all, "field 'tvTimeAll'");
    target.tvTimeAll = ((TextView)finder.castView(view, R.id.tv_time_all, "field 'tvTimeAll'"));
    view = (View)finder.findRequiredView(source, R.id.tv_house_num, "field 'tvHouseNum'");
    target.tvHouseNum = ((TextView)finder.castView(view, R.id.tv_house_num, "field 'tvHouseNum'"));
    view = (View)finder.findRequiredView(source, R.id.tv_report_time, "field 'tvReportTime'");
    target.tvReportTime = ((TextView)finder.castView(view, R.id.tv_report_time, "field 'tvReportTime'"));
    view = (View)finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = ((LinearLayout)finder.castView(view, R.id.ll_top, "field 'llTop'"));
    // The id srl is cast to ScrollView here, so the layout must place a ScrollView under that id;
    // any other type makes the cast fail.
    view = (View)finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = ((ScrollView)finder.castView(view, R.id.srl, "field 'srl'"));
  }
  
  /**
   * Clears exactly the fields bind filled, so views released with the layout are not kept alive
   * through the activity.
   */
  @Override
  public void unbind(T target)
  {
    target.ivBack = null;
    target.rlBack = null;
    target.textTitle = null;
    target.btnMore = null;
    target.llBacktitle = null;
    target.tv1 = null;
    target.tvVillageName = null;
    target.ivQrCode = null;
    target.tvSuccess = null;
    target.tvMoneyTotal = null;
    target.tvTimeAll = null;
    target.tvHouseNum = null;
    target.tvReportTime = null;
    target.llTop = null;
    target.srl = null;
  }
}
