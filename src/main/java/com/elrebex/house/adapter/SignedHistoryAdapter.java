/*
 * Binds a user's sign-in history, one row per day. Each row shows a formatted date plus sign-in
 * and sign-out labels, grey when normal and in the app theme colour when not. Days with work type
 * 1 show the rest label in both slots. getFormatDate turns the work date string into month, day
 * and weekday text, and showTextWithColor applies one colour span to a whole label.
 */
package com.elrebex.house.adapter;

import android.animation.Animator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrebex.house.R;
import com.elrebex.house.bean.usersignbean.UserSingedHistoryLookBySelfBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignedHistoryAdapter extends BaseQuickAdapter<UserSingedHistoryLookBySelfBean.ResultBean.SignListBean, BaseViewHolder> {
    public SignedHistoryAdapter(int layoutResId, List<UserSingedHistoryLookBySelfBean.ResultBean.SignListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void startAnim(Animator anim, int index) {
        // Up to fifteen rows are staggered, the last one at 2100 ms (14 × 150).
        if (index < 15) {
            anim.setStartDelay(index * 150);//按位置依次延迟150毫秒进入
        }
        super.startAnim(anim, index);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSingedHistoryLookBySelfBean.ResultBean.SignListBean item) {
        // Both buffers start empty on each bind, and in the non-rest branch each one receives
        // exactly one label.
        StringBuffer singed_in_spans = new StringBuffer();
        StringBuffer singed_out_spans = new StringBuffer();
        boolean in_is_normal = false;
        boolean out_is_normal = false;
        // Rest days skip the sign flags entirely; the rest label is passed as normal, so it shows
        // in grey.
        if (item.getWorkType() == 1) {
            helper.setText(R.id.tv_signedin_message, showTextWithColor("休班", true))
                    .setText(R.id.tv_signedout_message, showTextWithColor("休班", true))
                    .setText(R.id.tv_date, getFormatDate(item.getWorkDate()));

        } else {
            // Lateness is checked before the sign-in flag, so a late record shows the late label
            // even when isSignIn is 0.
            if (1 == item.getSignInLate()) {
                singed_in_spans.append("迟到");
                in_is_normal = false;
            } else if (item.getIsSignIn() == 0) {
                singed_in_spans.append("未打卡");
                in_is_normal = false;
            } else {
                singed_in_spans.append("已签到");
                in_is_normal = true;
            }
            // Early leave takes precedence over a missing sign-out in the same way.
            if (1 == item.getSignOutEarly()) {
                singed_out_spans.append("早退");
                out_is_normal = false;
            } else if (item.getIsSignOut() == 0) {
                singed_out_spans.append("未打卡");
                out_is_normal = false;
            } else if (TextUtils.isEmpty(singed_out_spans.toString())) {
                singed_out_spans.append("已签退");
                out_is_normal = true;
            }
            helper.setText(R.id.tv_signedin_message, showTextWithColor(singed_in_spans.toString(), in_is_normal))
                    .setText(R.id.tv_signedout_message, showTextWithColor(singed_out_spans.toString(), out_is_normal))
                    .setText(R.id.tv_date, getFormatDate(item.getWorkDate()));

        }
    }

    /***
     * @param day 格式为 yyyy-MM-dd HH:mm:ss 的日期字符串
     */
    private String getFormatDate(String day) {
        // A new formatter is built on each call with the default locale and time zone, and the
        // input must match the full date-time pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar uses the same default time zone as the parser, so the fields read back match
        // the day written in the string.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // For example, month index 0 becomes 1.
        int month = calendar.get(Calendar.MONTH) + 1;//Calendar的月份从0开始
        int date_int = calendar.get(Calendar.DAY_OF_MONTH);
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);//1-7，1为星期日
        // DAY_OF_WEEK is 1 to 7, so one of the cases below always assigns a weekday name.
        String dow = null;
        switch (day_of_week) {
            case 1:
                dow = "星期日";
                break;
            case 2:
                dow = "星期一";
                break;
            case 3:
                dow = "星期二";
                break;
            case 4:
                dow = "星期三";
                break;
            case 5:
                dow = "星期四";
                break;
            case 6:
                dow = "星期五";
                break;
            case 7:
                dow = "星期六";
                break;
        }
        // The result is the month number, 月, the day number, 日, a space and the weekday name.
        return month + "月" + date_int + "日 " + dow;
    }

    private CharSequence showTextWithColor(String content, boolean normal) {
        // A single span covers the whole label, so the entire text takes one colour; an empty
        // label gets a zero-length span.
        SpannableString ss = new SpannableString(content);
        ForegroundColorSpan colorSpan;
        if (normal) {//正常 文本颜色 深灰色

            colorSpan = new ForegroundColorSpan(0xFF666666);

        } else {//异常 主题色 迟到 早退 未打卡
            // The theme colour is read through getContext() on each call.
            colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.apptheme));
        }
        ss.setSpan(colorSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
