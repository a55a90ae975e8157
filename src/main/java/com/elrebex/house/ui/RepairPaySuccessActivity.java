/*
 * Shows the receipt after a repair payment and tells subscribers that the payment succeeded.
 * initData copies the payment details from the launching intent into fields and fills the village,
 * report time, owner, house and amount views. initListener sets the title and the done button text
 * and hides the back area. The back key is swallowed, so the done button is the only way out: it
 * posts a RepairPaySuccessEvent on the default EventBus, sets RESULT_OK and finishes.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.eventbusbody.RepairPaySuccessEvent;
import com.elrebex.house.usersetting.UserInformationManager;

import org.greenrobot.eventbus.EventBus;

public class RepairPaySuccessActivity extends BaseActivity
{
  ImageView ivBack;
  ImageView ivQrCode;
  RelativeLayout rlBack;
  TextView btnMore;
  LinearLayout llBacktitle;
  LinearLayout llTop;
  TextView textTitle;
  View tv1;
  TextView tvHouseNum;
  TextView tvMoneyTotal;
  TextView tvReportTime;
  TextView tvSuccess;
  TextView tvTimeAll;
  TextView tvVillageName;
  private String cost;
  private String createDate;
  private String houseName;
  private String owerName;
  private int paymentMode;
  private String serviceBillId;
  private String serviceId;
  private String serviceTime;
  ScrollView srl;
  
  /**
   * Turns the cost extra into a two-decimal amount in the default locale: "12.5" becomes "12.50",
   * and a null or unparsable value falls back to 0.0 and shows "0.00".
   */
  private String getCost2PStr(String cost)
  {
    double repairPrice = 0.0D;
    try
    {
      repairPrice = Double.parseDouble(cost);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return String.format("%.2f", new Object[] { Double.valueOf(repairPrice) });
  }
  
  @Override
  public int getContentView()
  {
    return R.layout.activity_repair_pay_success;
  }
  
  @Override
  public void initData()
  {
    try
    {
      Intent intent = getIntent();
      // payPath defaults to 1 when absent, which onClick reports as an Alipay payment.
      this.paymentMode = intent.getIntExtra("payPath", 1);
      this.serviceId = intent.getStringExtra("serviceId");
      this.owerName = intent.getStringExtra("owerName");
      this.houseName = intent.getStringExtra("houseName");
      this.serviceTime = intent.getStringExtra("serviceTime");
      this.createDate = intent.getStringExtra("createDate");
      this.cost = intent.getStringExtra("cost");
      // Prefers the top company name and falls back to the direct company name when the top name
      // is empty.
      this.tvVillageName.setText(TextUtils.isEmpty(UserInformationManager.getInstance().getUserTopCompanyName()) ? "" + UserInformationManager.getInstance().getUserDirectCompanyname() : UserInformationManager.getInstance().getUserTopCompanyName());
      // The "" + concatenation turns a missing extra into the text "null" instead of throwing.
      this.tvReportTime.setText("" + this.createDate);
      this.tvTimeAll.setText("" + this.owerName);
      this.tvHouseNum.setText("(" + this.houseName + ")");
      this.tvMoneyTotal.setText("¥ " + getCost2PStr(this.cost));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public void initListener()
  {
    this.textTitle.setText("支付完成");
    this.btnMore.setText("完成");
    this.rlBack.setVisibility(View.GONE);
    StatusBarUtil.setColor(this, getResources().getColor(R.color.apptheme), 0);
    StatusBarUtil.setDarkMode(this);
  }
  
  /**
   * Does not call super, so the back key leaves the screen open and no event is posted.
   */
  @Override
  public void onBackPressed() {}
  
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_more:
      // Tells subscribers about this serviceId. The third value is PAYMODE_ALIPAY when
      // paymentMode is 1 and PAYMODE_WECHAT for any other mode.
      EventBus.getDefault().post(new RepairPaySuccessEvent(this.serviceId, RepairPaySuccessEvent.PAY_SUCCESS,
          this.paymentMode == 1 ? RepairPaySuccessEvent.PAYMODE_ALIPAY : RepairPaySuccessEvent.PAYMODE_WECHAT));
      setResult(RESULT_OK);
      finishActivity();
      break;
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
