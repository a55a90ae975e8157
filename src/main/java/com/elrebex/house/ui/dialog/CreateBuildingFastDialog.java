/*
 * A bottom dialog for quickly creating buildings, built through BaseDialog.Builder. It has two
 * modes: single mode takes a building number and an alias, and multi mode takes a total count. The
 * field btnStatus records the active mode; the two mode buttons change it, and the commit button
 * reads it to choose which validator to run. A validator that passes reports the parsed values to
 * OnListener and dismisses the dialog. One that fails shows a toast and keeps the dialog open so
 * the user can correct the input. The dialog starts in single mode with bottom gravity.
 */
package com.elrebex.house.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.elrebex.commonuimoudle.action.ClickAction;
import com.elrebex.commonuimoudle.base.BaseDialog;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;

/**
 * 快速创建楼宇
 */
public class CreateBuildingFastDialog {

    /**
     * Holds all widgets and state for one dialog. Each setter returns this so calls can be
     * chained.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements ClickAction {

        private boolean mAutoDismiss = true;//自动销毁
        private OnListener mListener;

        private TextView btnCreateSingle, btnCreateMultiable,btnCancel, btnCommit;
        private final EditText etBuildingNo, etBuildingAlias,etBuildingMultiMax;
        private final View rlCteateSingle, rlCteateMulitable;

        /**
         * btnStatus only ever holds one of these two values. Any other value is treated as multi
         * mode by both sysnBtnStatus and the commit branch.
         */
        private final int BTN_SINGLE_CREATE = 0;
        private final int BTN_MULTIABLE_CREATE = 1;

        private int btnStatus = BTN_SINGLE_CREATE;

        private Context mContext;
        //是否需要别名
        private boolean aliasNeeded = false;

        public Builder(Context context) {
            super(context);
            mContext=context;
            setContentView(R.layout.dialog_create_building_fast);
            setAnimStyle(BaseDialog.ANIM_BOTTOM);

            btnCreateSingle = findViewById(R.id.btn_create_single);
            btnCreateMultiable = findViewById(R.id.btn_create_multiable);
            btnCancel = findViewById(R.id.btn_cancel);
            btnCommit = findViewById(R.id.btn_commit);
            etBuildingNo = findViewById(R.id.et_building_no);
            etBuildingAlias = findViewById(R.id.et_building_alias);
            etBuildingMultiMax = findViewById(R.id.et_building_multi_max);
            rlCteateSingle = findViewById(R.id.rl_cteate_single);
            rlCteateMulitable = findViewById(R.id.rl_cteate_mulitable);
            // All four buttons route to this Builder's onClick.
            setOnClickListener(btnCreateSingle, btnCreateMultiable, btnCancel, btnCommit);

            btnStatus = BTN_SINGLE_CREATE;
            // Shows the single panel and highlights its button before first display.
            // setGravity(Gravity.BOTTOM) then goes through the override below, which changes
            // nothing extra for BOTTOM.
            sysnBtnStatus();
            setGravity(Gravity.BOTTOM);
        }

        //同步单个多个状态btn视觉
        private void sysnBtnStatus(){
            if (btnStatus == BTN_SINGLE_CREATE){
                btnCreateSingle.setBackgroundResource(R.drawable.selector_dialog_create_single_btn_pre);
                btnCreateSingle.setTextColor(getResources().getColor(R.color.white));
                btnCreateMultiable.setBackgroundResource(R.drawable.selector_dialog_create_multiable_btn_nor);
                btnCreateMultiable.setTextColor(getResources().getColor(R.color.apptheme));
                rlCteateSingle.setVisibility(View.VISIBLE);
                rlCteateMulitable.setVisibility(View.GONE);
            }else{
                btnCreateSingle.setBackgroundResource(R.drawable.selector_dialog_create_single_btn_nor);
                btnCreateSingle.setTextColor(getResources().getColor(R.color.apptheme));
                btnCreateMultiable.setBackgroundResource(R.drawable.selector_dialog_create_multiable_btn_pre);
                btnCreateMultiable.setTextColor(getResources().getColor(R.color.white));
                rlCteateSingle.setVisibility(View.GONE);
                rlCteateMulitable.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public Builder setGravity(int gravity) {
            // For a centered dialog the cancel text is cleared and the scale animation replaces
            // the bottom animation set in the constructor. Only CENTER and CENTER_VERTICAL trigger
            // this.
            if (gravity == Gravity.CENTER || gravity == Gravity.CENTER_VERTICAL) {
                // 重力在中央时，不显示取消按钮文本
                setCancel((CharSequence) null);
                setAnimStyle(BaseDialog.ANIM_SCALE);
            }
            return super.setGravity(gravity);
        }

        /**
         * 设置取消按钮文本
         */
        public Builder setCancel(@StringRes int id) {
            // Resolves the string through the Context passed to the constructor.
            return setCancel(mContext.getString(id));
        }

        public Builder setCancel(CharSequence text) {
            btnCancel.setText(text);
            return this;
        }

        /**
         * 设置点击按钮后是否自动解散
         */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        /**
         * 设置监听器
         */
        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 设置是否需要别名
         */
        public Builder setAliasNeeded(boolean aliasNeeded) {
            // Defaults to false. When true, a single-mode commit with an empty alias is rejected
            // with a toast.
            this.aliasNeeded = aliasNeeded;
            return this;
        }

        public boolean getAliasNeeded() {
            return this.aliasNeeded;
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();

            // The mode buttons only switch btnStatus and refresh the visuals. They return early so
            // nothing else in onClick runs.
            if (id == R.id.btn_create_single) {
                btnStatus = BTN_SINGLE_CREATE;
                sysnBtnStatus();
                return;
            }

            if (id == R.id.btn_create_multiable) {
                btnStatus = BTN_MULTIABLE_CREATE;
                sysnBtnStatus();
                return;
            }

            // The dialog is dismissed first, and then the listener, if one is set, is told with
            // the dialog instance.
            if (id == R.id.btn_cancel) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancel(getDialog());
                }
                return;
            }

            // Commit does not dismiss here. Each validator dismisses only when its input passes.
            if (id == R.id.btn_commit) {
                if(btnStatus == BTN_SINGLE_CREATE){
                    checkCreateBuildingSingleParam();
                }else{
                    checkCreateBuildingMultiParam();
                }
                return;
            }

            if (mAutoDismiss) {
                dismiss();
            }
        }

        //检查参数是否符合规定，单个创建楼宇
        private void checkCreateBuildingSingleParam(){
            // Both fields are trimmed. With aliasNeeded false, an empty alias is passed to the
            // listener as an empty string.
            String alias = etBuildingAlias.getText().toString().trim(),buildNoStr = etBuildingNo.getText().toString().trim();
            int buildNo = 0;
            // parseInt rejects empty text, non-digits and values beyond the int range. For example
            // " 12 " trims to "12" and gives 12, while "12a" goes to the catch. "0" and "-3" parse
            // but are rejected by the next check.
            try {
                buildNo = Integer.parseInt(buildNoStr);
            } catch (Exception e) {
                ToastUtils.normal("请输入正确的楼栋名称");
                e.printStackTrace();
                return;
            }
            if(buildNo <= 0){
                ToastUtils.normal("请输入正确的楼栋名称");
                return;
            }
            if((alias == null || alias.length() == 0) && aliasNeeded ){
                ToastUtils.normal("请输入楼栋别名");
                return;
            }
            // The dialog closes on valid input even when no listener is set.
            if (mListener != null) {
                mListener.onSingleBuildingCtreate(buildNo,alias);
            }
            dismiss();
        }

        //检查参数是否符合规定，多个创建楼宇
        private void checkCreateBuildingMultiParam(){
            // Follows the same rules as single mode. The count must parse as an int greater than
            // zero, so "5" reports 5, and "0" or "" shows a toast.
            String buildMaxStr = etBuildingMultiMax.getText().toString().trim();
            int buildNo = 0;
            try {
                buildNo = Integer.parseInt(buildMaxStr);
            } catch (Exception e) {
                ToastUtils.normal("请输入正确的楼栋总数");
                e.printStackTrace();
                return;
            }
            if(buildNo <= 0){
                ToastUtils.normal("请输入正确的楼栋总数");
                return;
            }
            if (mListener != null) {
                mListener.onMultiBuildingCtreate(buildNo);
            }
            dismiss();
        }

        private int getScreenHeight() {
            WindowManager manager = getSystemService(WindowManager.class);
            DisplayMetrics outMetrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.heightPixels;
        }

        /**
         * 监听器类
         */
        public interface OnListener {

            /**
             * 单个创建楼宇
             * @param buildingNo  楼宇编号
             * @param alias   楼宇别名
             */
            void onSingleBuildingCtreate(int buildingNo, String alias);

            /**
             * 多个创建楼宇
             * @param buildingMax   楼宇数量
             */
            void onMultiBuildingCtreate(int buildingMax);

            /**
             * 取消
             * @param dialog 当前对话框
             */
            void onCancel(BaseDialog dialog);
        }
    }
}
