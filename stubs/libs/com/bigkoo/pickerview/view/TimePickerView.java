// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): a date picker of number wheels under the caller's
// layout, shown over the bottom of the activity (or as a dialog); returnData() hands the chosen date to the
// OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    /**
     * The years are fixed at these bounds and each wheel opens at the current time; the library
     * has the same default years, but its builder can also set the start date and the range, which
     * this stub cannot.
     */
    private static final int START_YEAR = 1900, END_YEAR = 2100;

    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final FrameLayout overlay;
    private final LinearLayout content;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor);
        content.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            // Each wheel is the platform NumberPicker, with that widget's look and scrolling,
            // unlike the library, which draws its own wheel view.
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i] = wheel;
            boolean shown = options.type[i];
            if (i == 0) {
                setRange(wheel, START_YEAR, END_YEAR, i);
            } else if (i == 1) {
                setRange(wheel, 1, 12, i);
            } else if (i == 2) {
                setRange(wheel, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), i);
            } else {
                setRange(wheel, 0, i == 3 ? 23 : 59, i);
            }
            wheel.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setWrapSelectorWheel(options.cyclic);
            if (i < 2) {
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            }
            if (shown) {
                row.addView(wheel);
                if (options.centerLabel) {
                    TextView label = new TextView(options.context);
                    label.setText(LABELS[i]);
                    row.addView(label);
                }
            }
        }
        content.addView(row);
        overlay = new FrameLayout(options.context);
        overlay.setBackgroundColor(Color.argb(0x60, 0, 0, 0));
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
    }

    private void setRange(NumberPicker wheel, int min, int max, int field) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (!options.centerLabel) {
            String[] shown = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                shown[v - min] = v + LABELS[field];
            }
            wheel.setDisplayedValues(shown);
        }
        wheel.setWrapSelectorWheel(options.cyclic);
    }

    /** Keeps the day wheel within the days of the chosen month. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        int day = wheels[2].getValue();
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(wheels[2], 1, max, 2);
        wheels[2].setValue(Math.min(day, max));
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (options.dialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.show();
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) options.context).getWindow().getDecorView()
                .findViewById(android.R.id.content);
        overlay.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : overlay.getParent() != null;
    }

    /**
     * The picker is removed at once; outside dialog mode the library first plays a slide-out
     * animation.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            ((ViewGroup) content.getParent()).removeView(content);
            return;
        }
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay.removeView(content);
        }
    }

    /** Hands the date on the wheels to the listener; a field without a wheel keeps the value it opened with. */
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int i = 0; i < 6; i++) {
            c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        options.timeSelectListener.onTimeSelect(c.getTime(), content);
    }
}
