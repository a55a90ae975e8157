/*
 * Shows an on-screen keyboard fragment with two key panels, one of 36 digit and letter keys and
 * one of 33 single Chinese-character keys, and reports each tap to an OnCallBack instead of
 * editing text itself. The views are bound in onCreateView. initData then fills the id-to-string
 * maps and labels the Chinese keys, and initButtonListener makes this fragment the click listener
 * of every key. onClick turns a key id into a string using the map for the current keyBroadMode,
 * which setInputMode sets together with which panel is visible. Taps have no effect until a
 * callback is registered.
 */
package com.elrebex.house.dailog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义键盘
 *
 */

public class DialogKeyBroad extends BaseFragment {
    /**
     * keyBroadMode starts at this value 0, so until setInputMode runs, taps are looked up in
     * btnReferredList, whichever panel the layout shows first.
     */
    public static final int MODE_CHINESE = 0;
    public static final int MODE_LATTER = 1;
    /**
     * Bundle key under which newInstance stores msg and onCreate reads it back.
     */
    private static String EXTRA_MSG = "extra_msg";
    /**
     * Assigned by DialogKeyBroad$$ViewBinder from the layout ids; these fields are null before
     * onCreateView binds them and again after onDestroyView.
     */
    TextView tvKey0;
    TextView tvKey1;
    TextView tvKey2;
    TextView tvKey3;
    TextView tvKey4;
    TextView tvKey5;
    TextView tvKey6;
    TextView tvKey7;
    TextView tvKey8;
    TextView tvKey9;
    TextView tvKeyA;
    TextView tvKeyB;
    TextView tvKeyC;
    TextView tvKeyD;
    TextView tvKeyE;
    TextView tvKeyF;
    TextView tvKeyG;
    TextView tvKeyH;
    TextView tvKeyI;
    TextView tvKeyJ;
    TextView tvKeyK;
    TextView tvKeyL;
    TextView tvKeyM;
    TextView tvKeyN;
    TextView tvKeyO;
    TextView tvKeyP;
    TextView tvKeyQ;
    TextView tvKeyR;
    TextView tvKeyS;
    TextView tvKeyT;
    TextView tvKeyU;
    TextView tvKeyV;
    TextView tvKeyW;
    TextView tvKeyX;
    TextView tvKeyY;
    TextView tvKeyZ;
    TextView tvClearAll;
    TextView tvSubmit;
    TextView tvClear;
    LinearLayout llLatter;
    TextView tvChinese0;
    TextView tvChinese1;
    TextView tvChinese2;
    TextView tvChinese3;
    TextView tvChinese4;
    TextView tvChinese5;
    TextView tvChinese6;
    TextView tvChinese7;
    TextView tvChinese8;
    TextView tvChinese9;
    TextView tvChinese10;
    TextView tvChinese11;
    TextView tvChinese12;
    TextView tvChinese13;
    TextView tvChinese14;
    TextView tvChinese15;
    TextView tvChinese16;
    TextView tvChinese17;
    TextView tvChinese18;
    TextView tvChinese19;
    TextView tvChinese20;
    TextView tvChinese21;
    TextView tvChinese22;
    TextView tvChinese23;
    TextView tvChinese24;
    TextView tvChinese25;
    TextView tvChinese26;
    TextView tvChinese27;
    TextView tvChinese28;
    TextView tvChinese29;
    TextView tvChinese30;
    TextView tvChinese31;
    TextView tvChinese32;
    LinearLayout llChinese;
    LinearLayout ll;
    RelativeLayout rlKeybordBack;

    /**
     * Kept from the constructor, or taken from the activity in onCreate, and used only to read
     * resources in inputFinish and inputunFinish.
     */
    private Context mContext;
    /**
     * Receiver of every key event; while it is null, onClick returns before dispatching anything.
     */
    private OnCallBack mOnCallBack;
    /**
     * Maps each digit and letter key id to the single upper-case character sent in MODE_LATTER,
     * e.g. tv_key_a to "A".
     */
    private Map<Integer, String> btnLatterList = new HashMap<>(); //英文按键
    /**
     * Maps each Chinese-label key id to the character sent in MODE_CHINESE; the characters repeat
     * ProviceList in the same order.
     */
    private Map<Integer, String> btnReferredList = new HashMap<>(); //简称按键
    /**
     * Labels for the Chinese keys, read by index in initButtonListener, where entry i becomes the
     * text of buttonNameList entry i.
     */
    private List<String> ProviceList = new ArrayList<>(); //中文列表
    /**
     * Chinese-label key views in id order 0 to 32, paired by index with ProviceList.
     */
    private ArrayList<TextView> buttonNameList = new ArrayList<>(); //按键列表
    private String msg;
    /**
     * Current panel; it is 0, which equals MODE_CHINESE, until setInputMode is called.
     */
    private int keyBroadMode ;

    /**
     * No-argument form used when the system recreates the fragment; mContext then comes from
     * onCreate.
     */
    public DialogKeyBroad() {
    }

    public DialogKeyBroad(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the context and also sets the arguments that onCreate reads, so a fragment built here
     * has them when onCreate runs.
     */
    public static final DialogKeyBroad newInstance(Context context,String msg){
        DialogKeyBroad fragmentKeyBoard = new DialogKeyBroad(context);
        // Capacity 1, because the bundle carries only the msg entry.
        Bundle b = new Bundle(1);
        b.putString(EXTRA_MSG,msg);
        fragmentKeyBoard.setArguments(b);
        return fragmentKeyBoard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a context passed to the constructor; otherwise it falls back to the activity,
        // which is attached by the time onCreate runs.
        if (mContext == null) {
            mContext = getActivity();
        }
        // getArguments() is null for a fragment built with a bare constructor and no setArguments
        // call, so this line needs the arguments that newInstance supplies.
        msg= getArguments().getString(EXTRA_MSG);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_custom_keybroad;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        ProviceList.add("京");
        ProviceList.add("津");
        ProviceList.add("沪");
        ProviceList.add("渝");
        ProviceList.add("冀");
        ProviceList.add("晋");
        ProviceList.add("辽");
        ProviceList.add("吉");
        ProviceList.add("黑");
        ProviceList.add("苏");
        ProviceList.add("浙");
        ProviceList.add("皖");
        ProviceList.add("闽");
        ProviceList.add("赣");
        ProviceList.add("鲁");
        ProviceList.add("豫");
        ProviceList.add("鄂");
        ProviceList.add("湘");
        ProviceList.add("粤");
        ProviceList.add("琼");
        ProviceList.add("川");
        ProviceList.add("黔");
        ProviceList.add("云");
        ProviceList.add("陕");
        ProviceList.add("甘");
        ProviceList.add("青");
        ProviceList.add("藏");
        ProviceList.add("桂");
        ProviceList.add("蒙");
        ProviceList.add("宁");
        ProviceList.add("新");
        ProviceList.add("使");
        ProviceList.add("领");


        // The ids here pair with the same characters, in the same order, as ProviceList, so a
        // Chinese key sends the character it displays.
        btnReferredList.put(R.id.tv_chinese_0, "京");
        btnReferredList.put(R.id.tv_chinese_1, "津");
        btnReferredList.put(R.id.tv_chinese_2, "沪");
        btnReferredList.put(R.id.tv_chinese_3, "渝");
        btnReferredList.put(R.id.tv_chinese_4, "冀");
        btnReferredList.put(R.id.tv_chinese_5, "晋");
        btnReferredList.put(R.id.tv_chinese_6, "辽");
        btnReferredList.put(R.id.tv_chinese_7, "吉");
        btnReferredList.put(R.id.tv_chinese_8, "黑");
        btnReferredList.put(R.id.tv_chinese_9, "苏");
        btnReferredList.put(R.id.tv_chinese_10, "浙");
        btnReferredList.put(R.id.tv_chinese_11, "皖");
        btnReferredList.put(R.id.tv_chinese_12, "闽");
        btnReferredList.put(R.id.tv_chinese_13, "赣");
        btnReferredList.put(R.id.tv_chinese_14, "鲁");
        btnReferredList.put(R.id.tv_chinese_15, "豫");
        btnReferredList.put(R.id.tv_chinese_16, "鄂");
        btnReferredList.put(R.id.tv_chinese_17, "湘");
        btnReferredList.put(R.id.tv_chinese_18, "粤");
        btnReferredList.put(R.id.tv_chinese_19, "琼");
        btnReferredList.put(R.id.tv_chinese_20, "川");
        btnReferredList.put(R.id.tv_chinese_21, "黔");
        btnReferredList.put(R.id.tv_chinese_22, "云");
        btnReferredList.put(R.id.tv_chinese_23, "陕");
        btnReferredList.put(R.id.tv_chinese_24, "甘");
        btnReferredList.put(R.id.tv_chinese_25, "青");
        btnReferredList.put(R.id.tv_chinese_26, "藏");
        btnReferredList.put(R.id.tv_chinese_27, "桂");
        btnReferredList.put(R.id.tv_chinese_28, "蒙");
        btnReferredList.put(R.id.tv_chinese_29, "宁");
        btnReferredList.put(R.id.tv_chinese_30, "新");
        btnReferredList.put(R.id.tv_chinese_31, "使");
        btnReferredList.put(R.id.tv_chinese_32, "领");
        // This order has to follow ProviceList: the loop in initButtonListener labels entry i with
        // ProviceList.get(i), so tvChinese0 gets the first entry.
        buttonNameList.add(tvChinese0);
        buttonNameList.add(tvChinese1);
        buttonNameList.add(tvChinese2);
        buttonNameList.add(tvChinese3);
        buttonNameList.add(tvChinese4);
        buttonNameList.add(tvChinese5);
        buttonNameList.add(tvChinese6);
        buttonNameList.add(tvChinese7);
        buttonNameList.add(tvChinese8);
        buttonNameList.add(tvChinese9);
        buttonNameList.add(tvChinese10);
        buttonNameList.add(tvChinese11);
        buttonNameList.add(tvChinese12);
        buttonNameList.add(tvChinese13);
        buttonNameList.add(tvChinese14);
        buttonNameList.add(tvChinese15);
        buttonNameList.add(tvChinese16);
        buttonNameList.add(tvChinese17);
        buttonNameList.add(tvChinese18);
        buttonNameList.add(tvChinese19);
        buttonNameList.add(tvChinese20);
        buttonNameList.add(tvChinese21);
        buttonNameList.add(tvChinese22);
        buttonNameList.add(tvChinese23);
        buttonNameList.add(tvChinese24);
        buttonNameList.add(tvChinese25);
        buttonNameList.add(tvChinese26);
        buttonNameList.add(tvChinese27);
        buttonNameList.add(tvChinese28);
        buttonNameList.add(tvChinese29);
        buttonNameList.add(tvChinese30);
        buttonNameList.add(tvChinese31);
        buttonNameList.add(tvChinese32);

        // Digit and letter keys get no text here; their labels come from the layout, and only
        // these map values are sent.
        btnLatterList.put(R.id.tv_key_0,"0");
        btnLatterList.put(R.id.tv_key_1,"1");
        btnLatterList.put(R.id.tv_key_2,"2");
        btnLatterList.put(R.id.tv_key_3,"3");
        btnLatterList.put(R.id.tv_key_4,"4");
        btnLatterList.put(R.id.tv_key_5,"5");
        btnLatterList.put(R.id.tv_key_6,"6");
        btnLatterList.put(R.id.tv_key_7,"7");
        btnLatterList.put(R.id.tv_key_8,"8");
        btnLatterList.put(R.id.tv_key_9,"9");
        btnLatterList.put(R.id.tv_key_a,"A");
        btnLatterList.put(R.id.tv_key_b,"B");
        btnLatterList.put(R.id.tv_key_c,"C");
        btnLatterList.put(R.id.tv_key_d,"D");
        btnLatterList.put(R.id.tv_key_e,"E");
        btnLatterList.put(R.id.tv_key_f,"F");
        btnLatterList.put(R.id.tv_key_g,"G");
        btnLatterList.put(R.id.tv_key_h,"H");
        btnLatterList.put(R.id.tv_key_i,"I");
        btnLatterList.put(R.id.tv_key_j,"J");
        btnLatterList.put(R.id.tv_key_k,"K");
        btnLatterList.put(R.id.tv_key_l,"L");
        btnLatterList.put(R.id.tv_key_m,"M");
        btnLatterList.put(R.id.tv_key_n,"N");
        btnLatterList.put(R.id.tv_key_o,"O");
        btnLatterList.put(R.id.tv_key_p,"P");
        btnLatterList.put(R.id.tv_key_q,"Q");
        btnLatterList.put(R.id.tv_key_r,"R");
        btnLatterList.put(R.id.tv_key_s,"S");
        btnLatterList.put(R.id.tv_key_t,"T");
        btnLatterList.put(R.id.tv_key_u,"U");
        btnLatterList.put(R.id.tv_key_v,"V");
        btnLatterList.put(R.id.tv_key_w,"W");
        btnLatterList.put(R.id.tv_key_x,"X");
        btnLatterList.put(R.id.tv_key_y,"Y");
        btnLatterList.put(R.id.tv_key_z,"Z");

        // Called last because its loop needs buttonNameList and ProviceList already filled.
        initButtonListener();
    }

    public void initButtonListener() {

        tvKey0.setOnClickListener(this);
        tvKey1.setOnClickListener(this);
        tvKey2.setOnClickListener(this);
        tvKey3.setOnClickListener(this);
        tvKey4.setOnClickListener(this);
        tvKey5.setOnClickListener(this);
        tvKey6.setOnClickListener(this);
        tvKey7.setOnClickListener(this);
        tvKey8.setOnClickListener(this);
        tvKey9.setOnClickListener(this);
        tvKeyA.setOnClickListener(this);
        tvKeyB.setOnClickListener(this);
        tvKeyC.setOnClickListener(this);
        tvKeyD.setOnClickListener(this);
        tvKeyE.setOnClickListener(this);
        tvKeyF.setOnClickListener(this);
        tvKeyG.setOnClickListener(this);
        tvKeyH.setOnClickListener(this);
        tvKeyI.setOnClickListener(this);
        tvKeyJ.setOnClickListener(this);
        tvKeyK.setOnClickListener(this);
        tvKeyL.setOnClickListener(this);
        tvKeyM.setOnClickListener(this);
        tvKeyN.setOnClickListener(this);
        tvKeyO.setOnClickListener(this);
        tvKeyP.setOnClickListener(this);
        tvKeyQ.setOnClickListener(this);
        tvKeyR.setOnClickListener(this);
        tvKeyS.setOnClickListener(this);
        tvKeyT.setOnClickListener(this);
        tvKeyU.setOnClickListener(this);
        tvKeyV.setOnClickListener(this);
        tvKeyW.setOnClickListener(this);
        tvKeyX.setOnClickListener(this);
        tvKeyY.setOnClickListener(this);
        tvKeyZ.setOnClickListener(this);
        tvClearAll.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        // ll gets a listener only so that its taps are consumed by the empty case in onClick.
        ll.setOnClickListener(this);
        rlKeybordBack.setOnClickListener(this);
        // Sets the listener and the label for each of the 33 Chinese keys; ProviceList needs at
        // least as many entries as buttonNameList, or get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < buttonNameList.size(); i++) {
            TextView tempBtn = buttonNameList.get(i);
            tempBtn.setOnClickListener(this);
            tempBtn.setText(ProviceList.get(i));
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * Has to be called before taps have any effect; a later call replaces the previous receiver.
     */
    public void SetCallBackListener(OnCallBack callBack){
        this.mOnCallBack = callBack;
    }


    @Override
    public void onClick(View v) {

        // Without a receiver, every tap, including back and submit, is dropped.
        if (mOnCallBack == null) return;
        switch (v.getId()){
            case R.id.tv_clear:
                mOnCallBack.onClearClick();
                break;
            case R.id.rl_keybord_back:
                mOnCallBack.onDissmissKeyBord();
                break;
            case R.id.tv_submit:
                mOnCallBack.onSubmitClick();
                break;
            case R.id.tv_clear_all:
                mOnCallBack.onClearAllClick();
                break;
            // Consumes taps on ll; without this case they would reach default and send a null
            // string.
            case R.id.ll:
                break;
            // The map is chosen by keyBroadMode, not by the panel the key belongs to, so a key
            // whose id is missing from that map passes null. For example, in MODE_LATTER, tv_key_a
            // yields onletterClick(false, "A").
            default:
                if (keyBroadMode == MODE_CHINESE) {
                    String letter = btnReferredList.get(v.getId());
                    mOnCallBack.onletterClick(true, letter);
                } else {
                    String letter = btnLatterList.get(v.getId());
                    mOnCallBack.onletterClick(false, letter);
                }
                break;
        }
    }

    /**
     * 设置键盘输入模式
     */
    public void setInputMode(int mode){
        // A value other than the two modes changes no visibility but is still stored below, and
        // onClick then treats it like MODE_LATTER.
        switch (mode){
            case MODE_CHINESE:
                llChinese.setVisibility(View.VISIBLE);
                llLatter.setVisibility(View.GONE);
                break;
            case MODE_LATTER:
                llChinese.setVisibility(View.GONE);
                llLatter.setVisibility(View.VISIBLE);
                break;
        }
        // Stored after the visibility change, so onClick picks the map that matches the panel now
        // shown.
        keyBroadMode = mode;
    }

    /**
     * 获取键盘输入模式
     */
    public int getInputMode(){
        // Returns the same field as getKeyBroadMode.
        return keyBroadMode;
    }

    public void inputFinish() {
        // Loads the drawable through mContext; tvSubmit has to still be bound when this is called.
        tvSubmit.setBackground(mContext.getResources().getDrawable(R.drawable.red_shape));
    }

    public void inputunFinish() {
        // Replaces the background with a plain color, which undoes the drawable set by
        // inputFinish.
        tvSubmit.setBackgroundColor(mContext.getResources().getColor(R.color.gray_e8));
    }

    /**
     *   键盘回调
     *
     */
    public interface OnCallBack{
        /**
         * isChinese is true when the tap went through the MODE_CHINESE branch of onClick; containt
         * is the mapped string, which is null for an id missing from that map.
         */
        void onletterClick(boolean isChinese, String containt);
        void onSubmitClick();
        void onClearClick();
        void onClearAllClick();
        /**
         * Sent when rl_keybord_back is tapped.
         */
        void onDissmissKeyBord();
    }

    public int getKeyBroadMode(){
        return keyBroadMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super creates the view, and binding right after it fills every view field before
        // anything reads them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //初始化  这样Fragment中的View就都注入进来了
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all view fields through DialogKeyBroad$$ViewBinder.unbind, after super has torn
        // the view down.
        ButterKnife.unbind(this);
    }

    /**
     * Builds text in which the part up to and including the first colon is drawn in a fixed color,
     * and the rest is drawn in color.
     */
    private CharSequence showTextWithColor(String string, int color) {
        SpannableString spanText = new SpannableString(string);
        ForegroundColorSpan msgSpan = new ForegroundColorSpan(0xFFFD5056);
        ForegroundColorSpan msgSpanRed = new ForegroundColorSpan(color);
        // With "Key:AB", indexOf is 3, so the fixed color covers 0 to 4 and color covers 4 to 6.
        // With no colon, indexOf is -1, the first span is empty and color covers the whole string.
        int indexOf = string.indexOf(":");

        spanText.setSpan(msgSpan, 0, indexOf + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.setSpan(msgSpanRed, indexOf + 1, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanText;
    }
}
