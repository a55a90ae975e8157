/*
 * A popup menu with five status choices. A tap sends one fixed status string to the ClickCallBack
 * given at construction and then closes the popup. The constructors size and configure the window,
 * inflate the menu layout, measure it and attach this class to each choice. Callers receive only
 * the string and never the tapped view.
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

public class SuggestionSelectStatusPopWindow extends PopupWindow implements View.OnClickListener  {
    private Context context;
    private View view;
    private TextView tvAll;
    private TextView tvWaitDeal;
    private TextView tvDuringDeal;
    private TextView tvDealOver;
    private TextView tvHasRemove;

    private ClickCallBack callBack;

    public SuggestionSelectStatusPopWindow(Context context, ClickCallBack callBack) {
        this(context, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, callBack);
    }

    /**
     * The weight argument is used as the popup width. The two-argument constructor passes
     * WRAP_CONTENT for both width and height.
     */
    public SuggestionSelectStatusPopWindow(Context context, int weight, int height, ClickCallBack callBack) {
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


        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        view = LayoutInflater.from(context).inflate(R.layout.layout_suggestions_select_menu, null);

        this.setContentView(view);

        // Measuring with UNSPECIFIED specs gives the content its natural size before showing, so
        // callers can position the popup from its measured size.
        int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(w, h);

        tvAll = view.findViewById(R.id.tv_all);
        tvWaitDeal = view.findViewById(R.id.tv_wait_deal);
        tvDuringDeal = view.findViewById(R.id.tv_during_deal);
        tvDealOver = view.findViewById(R.id.tv_deal_over);
        tvHasRemove = view.findViewById(R.id.tv_has_remove);

        tvAll.setOnClickListener(this);
        tvWaitDeal.setOnClickListener(this);
        tvDuringDeal.setOnClickListener(this);
        tvDealOver.setOnClickListener(this);
        tvHasRemove.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Choices map to strings as follows: all sends "99", wait-deal sends "0", during-deal
        // sends "1", deal-over sends "2" and has-remove sends "4". No choice here sends "3".
        // callBack must be non-null.
        switch (view.getId()) {
            case R.id.tv_all:
                callBack.callBack("99");
                break;
            case R.id.tv_wait_deal:
                callBack.callBack("0");
                break;
            case R.id.tv_during_deal:
                callBack.callBack("1");
                break;
            case R.id.tv_deal_over:
                callBack.callBack("2");
                break;
            case R.id.tv_has_remove:
                callBack.callBack("4");
                break;
            default:
                break;
        }
        // Dismissal happens after every click, including ids that match no case.
        this.dismiss();
    }

    /**
     * Gets the chosen status as a string, exactly once per tap.
     */
    public interface ClickCallBack {
        void callBack(String status);

    }
}
