/*
 * Bottom sheet for picking a body temperature on two wheels: whole degrees and a tenth digit. Two
 * tabs switch between Celsius, with whole degrees 35 to 40, and Fahrenheit, with whole degrees 95
 * to 100. Each tab restyles both tabs and refills the wheels. Confirm joins the two selected items
 * with a dot and passes that string to IOnItemSelectCallBack, then dismisses. The string carries
 * no unit, so the caller can't tell from it which scale was active.
 */
package com.elrebex.house.dailog.peoplebackhome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrebex.house.R;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.utils.DeviceMessageUtils;

import java.util.ArrayList;
import java.util.List;

public class TempInputDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    TextView tvCancle;
    TextView tvConfirm;
    TextView tvCentigrade;
    TextView tvFahrenheitDegree;
    WheelView wheelviewTemp1;
    WheelView wheelviewTemp2;
    private IOnItemSelectCallBack onCallBack;

    public TempInputDialog(Context context) {
        super(context, R.style.AddressSelectStytle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_temp_input);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The cast needs the dialog to be built with an Activity context; any other Context throws
        // ClassCastException here.
        attributes.width = DeviceMessageUtils.getScreenMessage((Activity) mContext).getDeviceWidth();
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(attributes);
        this.setCanceledOnTouchOutside(true);
        initView();
        initListener();
        initData();

    }

    private void initView() {
        tvCancle = findViewById(R.id.tv_cancle);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCentigrade = findViewById(R.id.tv_centigrade);
        tvFahrenheitDegree = findViewById(R.id.tv_fahrenheit_degree);
        wheelviewTemp1 = findViewById(R.id.wheelview_temp1);
        wheelviewTemp2 = findViewById(R.id.wheelview_temp2);
        tvCancle.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvCentigrade.setOnClickListener(this);
        tvFahrenheitDegree.setOnClickListener(this);
    }

    /**
     * Fills the wheels for Celsius. Items are strings so confirm can concatenate them directly,
     * and the second wheel always holds the digits 0 to 9.
     */
    private void initCentigradeWv() {
        List<String> temp1List = new ArrayList<>();
        // The upper bound is exclusive, so the first wheel holds 35 to 40 and the highest reading
        // it can build is 40.9.
        for (int i = 35; i < 41; i++) {
            temp1List.add(i + "");
        }
        List<String> temp2List = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            temp2List.add(i + "");
        }

        // The offset is set before the items on both wheels. The second wheel gets its selection
        // before its items, while the first gets its selection after.
        wheelviewTemp1.setOffset(1);
        wheelviewTemp1.setItems(temp1List);
        wheelviewTemp1.setSeletion(1);
        wheelviewTemp1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });


        wheelviewTemp2.setOffset(1);
        wheelviewTemp2.setSeletion(5);
        wheelviewTemp2.setItems(temp2List);
        wheelviewTemp2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });

    }


    /**
     * Same layout as the Celsius setup, but the whole degrees run 95 to 100 and a different index
     * is passed to the first wheel.
     */
    private void inittvFahrenheitDegreeWv() {
        List<String> temp1List = new ArrayList<>();
        for (int i = 95; i < 101; i++) {
            temp1List.add(i + "");
        }
        List<String> temp2List = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            temp2List.add(i + "");
        }

        wheelviewTemp1.setOffset(1);
        wheelviewTemp1.setItems(temp1List);
        wheelviewTemp1.setSeletion(2);
        wheelviewTemp1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }


        });


        wheelviewTemp2.setOffset(1);
        wheelviewTemp2.setSeletion(5);
        wheelviewTemp2.setItems(temp2List);
        wheelviewTemp2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });
    }


    private void initListener() {
    }

    /**
     * The dialog always opens on the Celsius scale. The tab styling at that point comes from the
     * layout.
     */
    private void initData() {
        initCentigradeWv();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                //获取wv选中的值，拼起来，回调出去
                String tempResult = wheelviewTemp1.getSeletedItem() + "." + wheelviewTemp2.getSeletedItem();
                if (onCallBack != null) {
                    onCallBack.onitemSelect(tempResult);
                }
                this.dismiss();

                break;
            // Each tab tap rebuilds both wheels from scratch, so switching scales drops the
            // current picks and returns to that scale's default positions.
            case R.id.tv_centigrade:
                tvCentigrade.setBackground(mContext.getResources().getDrawable(R.drawable.shape_centigrade_select));
                tvCentigrade.setTextColor(mContext.getResources().getColor(R.color.color_bg_ffffff));
                tvFahrenheitDegree.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fahrenheit_degree_unselect));
                tvFahrenheitDegree.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                initCentigradeWv();
                break;

            case R.id.tv_fahrenheit_degree:
                tvCentigrade.setBackground(mContext.getResources().getDrawable(R.drawable.shape_centigrade_unselect));
                tvCentigrade.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tvFahrenheitDegree.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fahrenheit_degree_select));
                tvFahrenheitDegree.setTextColor(mContext.getResources().getColor(R.color.color_bg_ffffff));
                inittvFahrenheitDegreeWv();
                break;
        }
    }

    /**
     * Returns this so the callback can be set in the same chain that creates and shows the dialog.
     */
    public TempInputDialog setOnItemSelectedCallback(IOnItemSelectCallBack callBack) {
        this.onCallBack = callBack;
        return this;
    }


    @Override
    public void show() {
        super.show();
    }


    public interface IOnItemSelectCallBack {

        void onitemSelect(String value);
    }
}
