/*
 * Centred dialog meant for choosing a date on three wheels: year, month and day. The constructor
 * keeps a title and a date string. onCreate binds the views, centres the window and wires the
 * cancel button. It fills the wheels only when the date string is at least 16 characters long;
 * otherwise it shows a toast and leaves the wheels and the title unset. The day wheel is sized
 * from the year and month read out of that string. SetOnSelectCallBack stores the listener in
 * mOnClickCallBack.
 */
package com.elrebex.house.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.customview.WheelView;
import com.elrebex.house.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间选择dialog
 */

public class DialogDataSelect extends Dialog {

    private final Context mContext;
    /**
     * 类型   访客类型
     */
    public static final int TYPE_VISIT_TYPE = 200;
    /**
     * 验证类型
     */
    public static final int TYPE_VISIT_VERTYDY = 300;
    private String mTitle;
    /**
     * Read as "yyyy-MM…": characters 0–3 hold the year and 5–6 the month, and the string must be
     * at least 16 characters long for the wheels to be filled.
     */
    private String currentData;
    private String token;
    private String userId;
    private TextView tvTitle, tvCancle, tvConfirm;
    private WheelView wvYear, wvMonth, wvDay;
    private RecyclerView rvVisitSelect;
    private String dictType;
    private VisitorCheckinAdapter visitorCheckinAdapter;
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private OnClickCallBack mOnClickCallBack;

    public interface OnClickCallBack {
        public void onCallClick(String type, int pos);
    }


    public DialogDataSelect(Context context, String title, String currentData) {
        super(context, R.style.VisitTypeSelectDialog);
        mContext = context;
        mTitle = title;
        this.currentData = currentData;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 指定布局
        this.setContentView(R.layout.dialog_visit_select_type);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        wvYear = (WheelView) findViewById(R.id.wv_year);
        wvMonth = (WheelView) findViewById(R.id.wv_month);
        wvDay = (WheelView) findViewById(R.id.wv_day);
        rvVisitSelect = (RecyclerView) findViewById(R.id.rv_visit_select);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 显示在中间
        lp.gravity = Gravity.CENTER;
        // 赋值给窗口方法
        dialogWindow.setAttributes(lp);
        initListener();
        // Only the length is checked. A 16-character string whose year or month part is not
        // numeric makes Integer.parseInt in getDayOfMonthlist throw.
        if (TextUtils.isEmpty(currentData) || currentData.length() < 16) {
            ToastUtils.showToastShort("当前传入的时间格式错误");
        } else {
            initData();
        }

    }


    private void initListener() {
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void initData() {
        tvTitle.setText(mTitle);
        //初始化年
        int currentYear = Integer.parseInt(Util.getDateStr().substring(0, 4));
        ArrayList<String> mYearList = new ArrayList<>();
        // The loop runs exactly twice and lists years newest first: for a current year Y the wheel
        // holds [Y, Y-1].
        for (int i = currentYear; i > currentYear - 2; i--) {
            mYearList.add(String.valueOf(i));
        }
        wvYear.setItems(mYearList);
        wvMonth.setItems(Util.getMothlist(true));
        // The day count comes from currentData's year and month, not from the wheels' current
        // positions.
        wvDay.setItems(getDayOfMonthlist(currentData.substring(0, 4), currentData.substring(5, 7)));
        wvYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });

    }

    /**
     * Returns null if either argument is empty. Otherwise it builds zero-padded day strings from
     * "01" up to the month's last day. For a 30-day month the result is "01".."30".
     */
    public ArrayList<String> getDayOfMonthlist(String year, String month) {
        if (TextUtils.isEmpty(year) || TextUtils.isEmpty(month)) {
            return null;
        }
        // The last day of the month is formatted as "yyyy-MM-dd HH:mm:ss", and characters 8–9 (the
        // dd field) are parsed to get the day count, for example "30".
        int days = Integer.parseInt(Util.dateToString(Util.getTheLastDayofMonth(Integer.parseInt(year)
                , Integer.parseInt(month)), "yyyy-MM-dd HH:mm:ss").substring(8, 10));
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 1; i <= days; i++) {
            // Days 1–9 are padded to two digits, so every entry has the same width.
            if (i < 10) {
                list.add("0" + i);
            } else {
                list.add(String.valueOf(i));
            }
        }
        return list;
    }

    public void SetOnSelectCallBack(OnClickCallBack listener) {
        this.mOnClickCallBack = listener;
    }

    /**
     * Same split as in the other dialogs: text up to and including the first ':' takes the fixed
     * colour, and the remainder takes color.
     */
    private CharSequence showTextWithColor(String allText, int color) {
        SpannableString spannableString = new SpannableString(allText);
        //设置颜色
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(0xfffd5056);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color);
        int index = allText.indexOf(":");
        //allText字符串，从索引为start到end之间文字颜色改变
        spannableString.setSpan(colorSpan1, 0, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2, index + 1, allText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
