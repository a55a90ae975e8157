/*
 * Shows a bottom-anchored, full-width picker with four font-size levels, numbered 0 to 3. Each
 * level has an image marker and a text label, and A- and A+ buttons step one level at a time. The
 * level field is the only state: the constructor may seed it, and onCreate inflates the layout,
 * binds the views, wires the clicks, then renders the level through setLevel. Every later click
 * goes through one of the four selectLevel methods, which rewrite level, repaint all eight views
 * and report the level to the callback. The caller therefore hears about the initial level as soon
 * as the dialog is created.
 */
package com.elrebex.commonuimoudle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elrebex.commonuimoudle.R;
import com.elrebex.commonutils.toast.ToastUtils;

public class AdjustFontSizeDialog extends Dialog implements View.OnClickListener {

    private ImageView ivLevel1;
    private ImageView ivLevel2;
    private ImageView ivLevel3;
    private ImageView ivLevel4;
    private TextView tvLevel1;
    private TextView tvLevel2;
    private TextView tvLevel3;
    private TextView tvLevel4;

    private RelativeLayout rlSizeReduce;
    private RelativeLayout rlSizePlus;

    /**
     * Current level, from 0 to 3. View suffixes 1 to 4 map to levels 0 to 3, so the default of 1
     * highlights the second option.
     */
    private int level = 1;

    /**
     * Receives every level change, including the initial one from onCreate. The select methods
     * call it without a null check, so it must be set before the dialog is shown.
     */
    OnSelectTextFontSizeCallBack callBack;

    public void setOnSelectTextFontSizeCallBack(OnSelectTextFontSizeCallBack callBack) {
        this.callBack = callBack;
    }

    public AdjustFontSizeDialog(@NonNull Context context) {
        super(context, R.style.AdjustFontSizeDialogTheme);
    }

    /**
     * A level outside 0 to 3 is stored, but setLevel matches no case for it, so no option is
     * highlighted and no callback fires until the user picks one.
     */
    public AdjustFontSizeDialog(@NonNull Context context, int level) {
        super(context, R.style.AdjustFontSizeDialogTheme);
        this.level = level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adjust_font_size_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);// 设置显示在底部
        this.setCanceledOnTouchOutside(true);

        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog a full-width sheet along
        // the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Views must be bound before listeners are attached and before setLevel touches them, so
        // these three calls must keep this order.
        initView();
        initListener();
        setLevel();
    }


    private void initListener() {
        ivLevel1.setOnClickListener(this);
        ivLevel2.setOnClickListener(this);
        ivLevel3.setOnClickListener(this);
        ivLevel4.setOnClickListener(this);
        tvLevel1.setOnClickListener(this);
        tvLevel2.setOnClickListener(this);
        tvLevel3.setOnClickListener(this);
        tvLevel4.setOnClickListener(this);
        rlSizeReduce.setOnClickListener(this);
        rlSizePlus.setOnClickListener(this);
    }

    private void initView() {
        ivLevel1 = findViewById(R.id.iv_level1);
        ivLevel2 = findViewById(R.id.iv_level2);
        ivLevel3 = findViewById(R.id.iv_level3);
        ivLevel4 = findViewById(R.id.iv_level4);

        tvLevel1 = findViewById(R.id.tv_level1);
        tvLevel2 = findViewById(R.id.tv_level2);
        tvLevel3 = findViewById(R.id.tv_level3);
        tvLevel4 = findViewById(R.id.tv_level4);

        rlSizeReduce = findViewById(R.id.rl_size_reduce);
        rlSizePlus = findViewById(R.id.rl_size_plus);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // The image and the label of the same option call the same select method. Markers hidden
        // with alpha 0 still take clicks.
        if (id == R.id.iv_level1) {
            selectLevel0();

        } else if (id == R.id.iv_level2) {
            selectLevel1();

        } else if (id == R.id.iv_level3) {
            selectLevel2();

        } else if (id == R.id.iv_level4) {
            selectLevel3();

        } else if (id == R.id.tv_level1) {
            selectLevel0();

        } else if (id == R.id.tv_level2) {
            selectLevel1();

        } else if (id == R.id.tv_level3) {
            selectLevel2();

        } else if (id == R.id.tv_level4) {
            selectLevel3();


        } else if (id == R.id.rl_size_reduce) {   // A-
            // At the lower bound a toast is shown and level stays unchanged, so no callback fires.
            // Otherwise level 2, for example, becomes 1, and setLevel re-renders and reports 1.
            if (level == 0) {
                ToastUtils.normal("字号已最小");
                return;
            }

            level--;
            setLevel();

        } else if (id == R.id.rl_size_plus) {    //A+
            // Mirrors A-: level 3 is the upper bound; otherwise the level steps up by one, for
            // example from 1 to 2.
            if (level == 3) {
                ToastUtils.normal("字号已最大");
                return;
            }

            level++;
            setLevel();

        }
    }

    private void setLevel() {
        switch (level) {
            case 0:
                selectLevel0();
                break;
            case 1:
                selectLevel1();
                break;
            case 2:
                selectLevel2();
                break;
            case 3:
                selectLevel3();
                break;
        }
    }


    /**
     * Each select method follows one pattern. It stores the level and gives alpha 1 only to the
     * chosen marker. It colors the chosen label theme_blue and the rest gray, then notifies the
     * callback.
     */
    private void selectLevel0() {
        level = 0;
        ivLevel1.setAlpha(1f);
        ivLevel2.setAlpha(0f);
        ivLevel3.setAlpha(0f);
        ivLevel4.setAlpha(0f);

        tvLevel1.setTextColor(getContext().getResources().getColor(R.color.theme_blue));
        tvLevel2.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        tvLevel3.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        tvLevel4.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        callBack.onSelectCallBack(0);
    }

    private void selectLevel1() {
        level = 1;
        ivLevel1.setAlpha(0f);
        ivLevel2.setAlpha(1f);
        ivLevel3.setAlpha(0f);
        ivLevel4.setAlpha(0f);

        tvLevel1.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        tvLevel2.setTextColor(getContext().getResources().getColor(R.color.theme_blue));
        tvLevel3.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        tvLevel4.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        callBack.onSelectCallBack(1);

    }

    private void selectLevel2() {
        level = 2;
        ivLevel1.setAlpha(0f);
        ivLevel2.setAlpha(0f);
        ivLevel3.setAlpha(1f);
        ivLevel4.setAlpha(0f);

        tvLevel1.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        tvLevel2.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        tvLevel3.setTextColor(getContext().getResources().getColor(R.color.theme_blue));
        tvLevel4.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        callBack.onSelectCallBack(2);

    }

    private void selectLevel3() {
        level = 3;
        ivLevel1.setAlpha(0f);
        ivLevel2.setAlpha(0f);
        ivLevel3.setAlpha(0f);
        ivLevel4.setAlpha(1f);

        tvLevel1.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        tvLevel2.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        tvLevel3.setTextColor(getContext().getResources().getColor(R.color.common_ui_333333));
        tvLevel4.setTextColor(getContext().getResources().getColor(R.color.theme_blue));
        callBack.onSelectCallBack(3);

    }

    /**
     * Implemented by the caller to receive the chosen level, 0 to 3, each time it is rendered or
     * changed.
     */
    public interface OnSelectTextFontSizeCallBack {
        void onSelectCallBack(int level);
    }
}
