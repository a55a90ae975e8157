/*
 * Builds a date-picking dialog entirely in code: a title, a DatePicker, and an even two-button
 * row. The chainable setters parse time strings and narrow or move the picker; any value that is
 * empty or fails to parse is skipped. On confirm, getSelectedTime turns the picker's day into a
 * formatted string for the callback. The dialog only closes by itself when no callback is set.
 */
package com.elrebex.house.dailog.calenderselect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择: a date picker limited to a range, with a title and a confirm button. Times are
 * "yyyy-MM-dd HH:mm:ss" (a bare "yyyy-MM-dd" is accepted too). Confirming hands the picked day,
 * at 00:00:00, to the callback, which closes the dialog when it is done.
 */
public class CalenderSelectDialog extends Dialog {

    /**
     * Used both to format the result and as the first pattern tried when parsing.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public interface OnClickCallBack {
        void onCallClick(CalenderSelectDialog dialog, String time);
    }

    private final DatePicker datePicker;
    private OnClickCallBack onClickCallBack;

    public CalenderSelectDialog(Context context, String title) {
        super(context);
        // Must come before setContentView below, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setGravity(Gravity.CENTER);
        int pad = dp(context, 14);
        tvTitle.setPadding(pad, pad, pad, pad);
        root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        datePicker = new DatePicker(context);
        root.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = button(context, "取消", Color.parseColor("#999999"));
        TextView confirm = button(context, "确定", Color.parseColor("#1C8CF2"));
        // A width of 0 with weight 1 on both buttons splits the row into two equal halves.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a callback set, the dialog stays open, so the callback has to call dismiss
                // itself.
                if (onClickCallBack != null) {
                    onClickCallBack.onCallClick(CalenderSelectDialog.this, getSelectedTime());
                } else {
                    dismiss();
                }
            }
        });
        setContentView(root);
    }

    private static int dp(Context context, float value) {
        // The cast truncates, so 14 dp at a density of 2.625 gives 36.75, which becomes 36 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * The range the picker allows and the day it shows first.
     */
    public CalenderSelectDialog setDataTime(String startTime, String endTime, String defaultTime) {
        // Each step is applied even if an earlier one was skipped, so an unparseable start still
        // lets the end and the default take effect.
        return setStartTime(startTime).setEndTime(endTime).setDefaultime(defaultTime);
    }

    public CalenderSelectDialog setStartTime(String startTime) {
        Date date = parse(startTime);
        if (date != null) {
            // The limit is the parsed instant itself, so a value with a time of day sets the
            // minimum at that hour, not at midnight.
            datePicker.setMinDate(date.getTime());
        }
        return this;
    }

    public CalenderSelectDialog setEndTime(String endTime) {
        Date date = parse(endTime);
        if (date != null) {
            datePicker.setMaxDate(date.getTime());
        }
        return this;
    }

    public CalenderSelectDialog setDefaultime(String defaultTime) {
        Date date = parse(defaultTime);
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.MONTH and DatePicker both count months from 0, so the value passes through
            // unchanged.
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        return this;
    }

    public CalenderSelectDialog SetOnSelectCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
        return this;
    }

    private String getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() wipes the current time that getInstance filled in, so the next line leaves
        // exactly midnight on the picked day; month 2 from the picker prints as "-03-".
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
        return new SimpleDateFormat(FORMAT, Locale.getDefault()).format(calendar.getTime());
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // The full pattern is tried first; parse(String) may stop early but cannot accept a bare
        // date against it, so such input falls through to "yyyy-MM-dd".
        String[] formats = {FORMAT, "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                // Returns on the first pattern that parses, using the default locale and time
                // zone.
                return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        // Reached only when neither pattern matches, which makes the calling setter leave the
        // picker as it was.
        return null;
    }
}
