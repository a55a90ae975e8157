/*
 * A small popup menu with three text choices. A tap on any choice calls the matching method on the
 * ClickCallBack given at construction and then closes the popup. The constructors size and
 * configure the window, inflate the menu layout, measure it and attach this class as the click
 * listener for each choice. The caller only has to show the popup and handle the three callbacks.
 */
package com.elrebex.house.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrebex.house.R;

public class ActivitiesSelectSignerPopWindow extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View view;
    private TextView tvAll;
    private TextView tvHasSigned;
    private TextView tvHasNotSigned;

    private ClickCallBack callBack;

    public ActivitiesSelectSignerPopWindow(Context context, ClickCallBack callBack) {
        this(context, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, callBack);
    }

    /**
     * The weight argument is used as the popup width. The two-argument constructor passes
     * WRAP_CONTENT for both width and height.
     */
    public ActivitiesSelectSignerPopWindow(Context context, int weight, int height, ClickCallBack callBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;

        this.setWidth(weight);
        this.setHeight(height);

        // Making the popup focusable and outside-touchable lets a tap outside it, or the back key,
        // close it without any callback.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);


        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        view = LayoutInflater.from(context).inflate(R.layout.layout_acitivies_select_menu, null);

        this.setContentView(view);

        // Measuring with UNSPECIFIED specs gives the content its natural size before the popup is
        // shown, so callers can read the measured width and height to place it.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        tvAll = view.findViewById(R.id.tv_all);
        tvHasSigned = view.findViewById(R.id.tv_has_signed);
        tvHasNotSigned = view.findViewById(R.id.tv_has_not_signed);

        tvAll.setOnClickListener(this);
        tvHasSigned.setOnClickListener(this);
        tvHasNotSigned.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // callBack must be non-null because every matched click calls it.
        switch (view.getId()) {
            case R.id.tv_all:
                callBack.allCallBack();
                break;
            case R.id.tv_has_not_signed:
                callBack.hasNotSignedCallBack();
                break;
            case R.id.tv_has_signed:
                callBack.hasSignedCallBack();
                break;
            default:
                break;
        }
        // Dismissal runs after every click, whether or not the id matched a case.
        this.dismiss();
    }

    /**
     * Receives the single choice the user made. Exactly one method is called per tap.
     */
    public interface ClickCallBack {
        void allCallBack();

        void hasSignedCallBack();

        void hasNotSignedCallBack();
    }

}
