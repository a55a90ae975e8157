/*
 * Static helpers the dialog builders of this package call to build their views. Each call returns
 * a new, styled view; card, button and line also come with LayoutParams for the parent they are
 * meant for. Sizes are given in dp or sp and turned into pixels with the context's display
 * metrics, so the same numbers scale with screen density. The class holds no state and cannot be
 * instantiated.
 */
package com.elrebex.commonuimoudle.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views the dialogs of this package build in code: a white rounded card, text, buttons and
 * hairlines.
 */
final class DialogViews {

    static final int COLOR_TEXT = Color.parseColor("#333333");
    static final int COLOR_HINT = Color.parseColor("#999999");
    static final int COLOR_LINE = Color.parseColor("#E5E5E5");
    static final int COLOR_THEME = Color.parseColor("#1A8CFF");
    static final int COLOR_FAIL = Color.parseColor("#FF4D4F");

    private DialogViews() {
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 10dp gives 20px and 0.3dp gives 1px (0.6
     * rounded).
     */
    static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    static GradientDrawable rounded(Context context, int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(context, radiusDp));
        return drawable;
    }

    /** Vertical card of the given width in dp, or MATCH_PARENT; it is the dialog's content view. */
    static LinearLayout card(Context context, int widthDp) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(rounded(context, Color.WHITE, 10));
        // MATCH_PARENT is -1, so it passes through unscaled; any other value is dp, e.g. 280 at
        // density 3.0 gives 840px. BaseDialog reads these params as the window size.
        int width = widthDp == ViewGroup.LayoutParams.MATCH_PARENT ? widthDp : dp(context, widthDp);
        card.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }

    static TextView text(Context context, float sizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Tappable text 50dp high; weight 1 shares a row with other buttons. */
    static TextView button(Context context, CharSequence label, int color) {
        TextView view = text(context, 16, color);
        view.setText(label);
        view.setClickable(true);
        // Width 0 with weight 1 splits a horizontal row evenly among buttons. Callers that put a
        // button in a vertical card give it new params.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, dp(context, 50), 1));
        return view;
    }

    static View line(Context context, boolean vertical) {
        View view = new View(context);
        view.setBackgroundColor(COLOR_LINE);
        // One raw pixel thick, not 1dp, so the hairline stays thin at any density. The
        // LinearLayout params mean it belongs in a LinearLayout.
        view.setLayoutParams(vertical
                ? new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }
}
