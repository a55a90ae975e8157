/*
 * Centered dialog for typing a measured body temperature. Cancel just dismisses. Confirm checks
 * the trimmed text, shows a toast and stays open when the text is empty or out of range, and
 * otherwise passes the text to OnClickCallBack and dismisses.
 */
package com.elrebex.house.dailog.peoplebackhome;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.adapter.VisitorCheckinAdapter;
import com.elrebex.house.bean.visitorcheckin.VisitTypySelectBean;
import com.elrebex.house.helper.InputFilterHelper;

import java.util.List;

/*
面对面添加的体温测量dialog
 */
public class TempMeasureFaceToFaceDialog extends Dialog {

    public static final int TYPE_PATROL_TYPE = 200;
    public static final int TYPE_VISIT_VERTYDY = 300;
    private final Context mContext;
    private List<VisitTypySelectBean.ResultBean.DictItemListBean> dictItemList;
    private VisitorCheckinAdapter visitorCheckinAdapter;
    private TextView tvConfirm, tvCancle;
    private OnClickCallBack mOnClickCallBack;
    private EditText etPeopleTemp;
    private String temp;

    public TempMeasureFaceToFaceDialog(Context context, String temp) {
        super(context, R.style.SecurityPatrolDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_temp_measure_face_to_facce);
        etPeopleTemp = findViewById(R.id.et_people_temp);
        tvCancle = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);

        InputFilterHelper.setOneDecimalsFilter(etPeopleTemp);


        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        initListener();
        initData();
    }

    private void initData() {

    }

    private void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read fresh on every confirm tap, so temp always holds the latest attempt,
                // including rejected ones.
                temp = etPeopleTemp.getText().toString().trim();

                if (TextUtils.isEmpty(temp)) {
                    ToastUtils.showToastShort("请输入体温测量值");
                    return;
                }
                // Both bounds are exclusive: "35" and "41" are rejected, while "35.1" and "40.9"
                // pass.
                if (Double.parseDouble(temp) <= 35 || Double.parseDouble(temp) >= 41) {
                    ToastUtils.showToastShort("请正确填写体温");
                    return;
                }
                // There is no null check, so SetOnSelectCallBack has to be called before a valid
                // value can be confirmed.
                mOnClickCallBack.onCallClick(temp);
                dismiss();
            }
        });


    }

    /**
     * Stores the only receiver of confirmed values; calling it again replaces the previous
     * callback.
     */
    public void SetOnSelectCallBack(OnClickCallBack onClickCallBack) {
        this.mOnClickCallBack = onClickCallBack;
    }

    public interface OnClickCallBack {

        void onCallClick(String temp);
    }


}
