/*
 * Lets the user type a vehicle plate one character per slot, then searches for that plate and
 * hands a match back as this activity's result. A keyboard fragment placed in rl_container reports
 * key presses through a callback. inputIndex marks the focused slot, and each key press fills that
 * slot and moves the focus and highlight forward. Tapping a slot moves focus there, and a toggle
 * switches between seven and eight slots, with textViewList tracking the slots in play. Submitting
 * joins the slots, rejects a short plate and posts it with the user's id, token, district and
 * garage id. A response carrying a parking lease is returned with the plate as an OK result, and
 * the activity finishes.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CarOnceEnteredBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.DialogKeyBroad;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入车辆信息
 */


public class HomeCheckInCarNumInputActivity extends BaseActivity {

    /**
     * View references are filled by ButterKnife.bind in onCreate and cleared by the binder's
     * unbind; each is null before binding.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    LinearLayout llBacktitle;
    RelativeLayout ivBackspace;
    RelativeLayout rlClear;
    TextView tvCarnum1;
    TextView tvCarnum2;
    TextView tvCarnum3;
    TextView tvCarnum4;
    TextView tvCarnum5;
    TextView tvCarnum6;
    TextView tvCarnum7;
    RelativeLayout rlCarnumInput;
    RelativeLayout activityHomeCheckInCarNumInput;
    /**
     * Slot 8 is made visible by changeToNewEnergy and removed from the layout by changeToNormal.
     */
    TextView tvCarnum8;
    RelativeLayout rlNewEnergySelect;
    ImageView ivCarEnergyType;
    TextView tvIntroduce;
    RelativeLayout rlContainer;

    /**
     * 1-based number of the focused slot, from 1 to 8. It starts on slot 1 and is moved by key
     * presses, backspace, both clear paths and slot taps. Focusing slot 1 sets keyboard mode 0,
     * and every other slot uses mode 1.
     */
    private int inputIndex = 1;
    /**
     * Slots walked by the clear paths and by changeAllTextViewStatue: slots 1 to 7, plus slot 8
     * while isCarNewEnergy is set. initTextViewList rebuilds it after each type toggle.
     */
    private List<TextView> textViewList = new ArrayList<>();

    /**
     * Stays attached to rl_container once added; dialogKeyBroadShow and dialogKeyBroadDissmiss
     * only show or hide it.
     */
    private DialogKeyBroad dialogKeyBroad;

    private FragmentManager fragmentManager;

    //是否为新能源车
    private boolean isCarNewEnergy = false;
    /**
     * Comes from the launching intent's garageId extra and is sent as-is with the search.
     * getStringExtra yields null when that extra is absent.
     */
    private String mGarageId;

    @Override
    public int getContentView() {
        // Layout holding every id the binder looks up, including rl_container for the keyboard.
        return R.layout.activity_home_check_in_car_num_input;
    }

    /**
     * Left empty because the binder attaches every click listener and routes each one to onClick.
     */
    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("输入车牌号");
        // Runs while isCarNewEnergy is still false, so textViewList starts with the seven normal
        // slots.
        initTextViewList();
        initInputDialog();
        Intent intent = getIntent();
        mGarageId = intent.getStringExtra("garageId");
    }

    private void initInputDialog() {
        dialogKeyBroad = DialogKeyBroad.newInstance(this, "");
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace puts the keyboard into rl_container and removes any fragment already there.
        // commit is asynchronous, so the fragment attaches later, but the callback below is set on
        // the instance straight away.
        ft.replace(R.id.rl_container, dialogKeyBroad);
        ft.commit();
        dialogKeyBroad.SetCallBackListener(new DialogKeyBroad.OnCallBack() {
            // Writes the key into the focused slot and moves focus forward. Example: with
            // inputIndex 3, a key sets slot 3, unhighlights it, highlights slot 4 and leaves
            // inputIndex at 4. isChinese is never read; instead, the keyboard mode is switched
            // when focus leaves slot 1.
            @Override
            public void onletterClick(boolean isChinese, String latter) {
                try {
                    LogUtil.e(latter);
                    Log.i("latterrrrrr", latter);
                    // In cases 1 to 6, inputIndex changes before the slot text does. If a later
                    // step throws, the catch below reports the error with focus already advanced.
                    switch (inputIndex) {
                        case 1:
                            inputIndex = 2;
                            tvCarnum1.setText(latter);
                            dialogKeyBroad.setInputMode(1);
                            tvCarnum1.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum2.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            break;
                        case 2:
                            inputIndex = 3;
                            tvCarnum2.setText(latter);
                            tvCarnum2.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum3.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            break;
                        case 3:
                            inputIndex = 4;
                            tvCarnum3.setText(latter);
                            tvCarnum3.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum4.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            break;
                        case 4:
                            inputIndex = 5;
                            tvCarnum4.setText(latter);
                            tvCarnum4.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum5.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            break;
                        case 5:
                            inputIndex = 6;
                            tvCarnum5.setText(latter);
                            tvCarnum5.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum6.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            break;
                        case 6:
                            inputIndex = 7;
                            tvCarnum6.setText(latter);
                            tvCarnum6.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum7.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            break;
                        // Slot 7 is the last slot for a normal plate, so inputIndex stays 7 and a
                        // further key overwrites it. For a new energy plate, focus moves to slot 8
                        // and the method returns before any length check.
                        case 7:
                            tvCarnum7.setText(latter);
                            if (isCarNewEnergy) {
                                inputIndex = 8;
                                tvCarnum7.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                                tvCarnum8.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                                return;
                            }
                            String carNum =
                                    tvCarnum1.getText().toString() +
                                            tvCarnum2.getText().toString() +
                                            tvCarnum3.getText().toString() +
                                            tvCarnum4.getText().toString() +
                                            tvCarnum5.getText().toString() +
                                            tvCarnum6.getText().toString() +
                                            tvCarnum7.getText().toString();
                            // The length counts characters across all seven slots, so it reaches 7
                            // only when they hold seven characters together. Example: with slot 4
                            // empty and the other six filled, the length is 6 and the keyboard is
                            // not told input is finished.
                            if (carNum.length() < 7) {
                                return;
                            }
                            // Marks input as finished on the keyboard; backspace and both
                            // clear-all paths undo this with inputunFinish.
                            dialogKeyBroad.inputFinish();
                            return;
                        // Reached only once focus is on slot 8, which needs the new energy type or
                        // a tap on the visible slot 8. inputIndex stays 8, so a further key
                        // overwrites slot 8.
                        case 8:
                            tvCarnum8.setText(latter);
                            String carNum1 =
                                    tvCarnum1.getText().toString() +
                                            tvCarnum2.getText().toString() +
                                            tvCarnum3.getText().toString() +
                                            tvCarnum4.getText().toString() +
                                            tvCarnum5.getText().toString() +
                                            tvCarnum6.getText().toString() +
                                            tvCarnum7.getText().toString() +
                                            tvCarnum8.getText().toString();
                            // The same rule with eight slots: inputFinish needs a total length of
                            // at least 8.
                            if (carNum1.length() < 8) {
                                return;
                            }
                            dialogKeyBroad.inputFinish();
                            return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the steps above ends here with a stack trace and a
                    // generic toast, and slot text and highlights may be left partly updated.
                    ToastUtils.showToastShort("未知的错误发生了");
                }


            }

            // Empties and unhighlights each slot in textViewList, then returns focus to slot 1 in
            // mode 0. For the normal type, slot 8 is not in the list, so its hidden text survives
            // and reappears after switching back.
            @Override
            public void onClearAllClick() {
                LogUtil.e("1");
                changeAllTextViewStatue();
                for (int i = 0; i < textViewList.size(); i++) {
                    textViewList.get(i).setText("");
                }
                tvCarnum1.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                dialogKeyBroad.setInputMode(0);
                inputIndex = 1;
                dialogKeyBroad.inputunFinish();
            }

            // Backspace. A filled focused slot is emptied and keeps focus, while an empty focused
            // slot passes focus back and empties the previous slot. Example: with slots 1 to 3
            // filled and focus on empty slot 4, one press clears slot 3 and focuses it. The next
            // press finds slot 3 empty, clears slot 2 and focuses slot 2.
            @Override
            public void onClearClick() {
                LogUtil.e("1");
                // Any deletion leaves the plate incomplete, so the keyboard's finished state is
                // withdrawn first.
                dialogKeyBroad.inputunFinish();
                switch (inputIndex) {
                    // Slot 1 has no previous slot, so it is only cleared.
                    case 1:
                        tvCarnum1.setText("");
                        break;
                    case 2:
                        if (tvCarnum2.getText().toString().isEmpty()) {
                            inputIndex = 1;
                            tvCarnum1.setText("");
                            // Returning to slot 1 restores mode 0, the reverse of the switch to
                            // mode 1 when focus leaves it.
                            dialogKeyBroad.setInputMode(0);
                            tvCarnum2.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum1.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                        } else {
                            tvCarnum2.setText("");
                        }

                        break;
                    case 3:
                        if (tvCarnum3.getText().toString().isEmpty()) {
                            inputIndex = 2;
                            tvCarnum2.setText("");
                            tvCarnum3.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum2.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                        } else {
                            tvCarnum3.setText("");
                        }

                        break;
                    case 4:
                        if (tvCarnum4.getText().toString().isEmpty()) {
                            inputIndex = 3;
                            tvCarnum3.setText("");
                            tvCarnum4.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum3.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                        } else {
                            tvCarnum4.setText("");
                        }
                        break;
                    case 5:
                        if (tvCarnum5.getText().toString().isEmpty()) {
                            inputIndex = 4;
                            tvCarnum4.setText("");
                            tvCarnum5.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum4.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                        } else {
                            tvCarnum5.setText("");
                        }
                        break;
                    case 6:
                        if (tvCarnum6.getText().toString().isEmpty()) {
                            inputIndex = 5;
                            tvCarnum5.setText("");
                            tvCarnum6.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum5.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                        } else {
                            tvCarnum6.setText("");
                        }
                        break;
                    case 7:
                        if (tvCarnum7.getText().toString().isEmpty()) {
                            inputIndex = 6;
                            tvCarnum6.setText("");
                            tvCarnum7.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum6.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                        } else {
                            tvCarnum7.setText("");
                        }
                        break;
                    case 8:
                        if (tvCarnum8.getText().toString().isEmpty()) {
                            inputIndex = 7;
                            tvCarnum7.setText("");
                            tvCarnum8.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum7.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                        } else {
                            tvCarnum8.setText("");
                        }
                        break;
                }
            }

            // Stops when checkCarNumIsReasonable returns null, which has already shown a toast;
            // otherwise it starts the search with the joined plate.
            @Override
            public void onSubmitClick() {
                LogUtil.e("1");
                String carNum = checkCarNumIsReasonable();
                if (carNum == null) {
                    return;
                }
                searchCars(carNum);
            }

            // The fragment is hidden rather than removed, and tapping any slot shows it again.
            @Override
            public void onDissmissKeyBord() {
                dialogKeyBroadDissmiss();
            }
        });

    }

    /**
     * Each show or hide is its own committed transaction. fragmentManager is set only in
     * initInputDialog, so both helpers need that setup to have run first.
     */
    private void dialogKeyBroadShow() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.show(dialogKeyBroad).commit();
    }

    private void dialogKeyBroadDissmiss() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(dialogKeyBroad).commit();
    }

    /**
     * 判断车牌长度
     */
    private String checkCarNumIsReasonable() {
        // Returns the joined plate, or null after a toast when it is short: fewer than 7
        // characters for the normal type, or fewer than 8 for new energy. For the normal type,
        // slot 8 is ignored even if it still holds text.
        String carNum = tvCarnum1.getText().toString() + tvCarnum2.getText().toString() + tvCarnum3.getText().toString() + tvCarnum4.getText().toString() + tvCarnum5.getText().toString() + tvCarnum6.getText().toString() + tvCarnum7.getText().toString();
        if (isCarNewEnergy) {
            carNum += tvCarnum8.getText().toString();
            if (carNum.length() < 8) {
                ToastUtils.showToastShort("车牌信息不完整，请检查");
                return null;
            }
        } else if (carNum.length() < 7) {
            ToastUtils.showToastShort("车牌信息不完整，请检查");
            return null;
        }
        return carNum;
    }

    private void initTextViewList() {
        // Cleared first so that calling this again after each toggle does not add slots twice.
        textViewList.clear();
        textViewList.add(tvCarnum1);
        textViewList.add(tvCarnum2);
        textViewList.add(tvCarnum3);
        textViewList.add(tvCarnum4);
        textViewList.add(tvCarnum5);
        textViewList.add(tvCarnum6);
        textViewList.add(tvCarnum7);
        // Slot 8 is listed only for the new energy type, so the clear paths and highlight resets
        // skip it otherwise.
        if (isCarNewEnergy) {
            textViewList.add(tvCarnum8);
        }
    }

    @Override
    public void onClick(View view) {
        // Handles every view the binder wired; an id with no case here does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Flips the plate type, updates the icon, shows or hides slot 8 and the notice, and
            // then rebuilds the slot list. Slot text is left as it was. Focus on slot 8 moves to
            // slot 7 when slot 8 is hidden.
            case R.id.rl_new_energy_select:
                if (isCarNewEnergy) {
                    isCarNewEnergy = false;
                    ivCarEnergyType.setImageResource(R.drawable.nav_btn_common);
                } else {
                    isCarNewEnergy = true;
                    ivCarEnergyType.setImageResource(R.drawable.nav_btn_new_energy);
                }
                ToastUtils.showToastShort(isCarNewEnergy ? "已切换至新能源" : "已切换至普通");
                if (isCarNewEnergy) {
                    changeToNewEnergy();
                } else {
                    changeToNormal();
                    // Slot 8 keeps its text, but checkCarNumIsReasonable no longer joins it for
                    // the normal type.
                    if (inputIndex == 8) {
                        inputIndex = 7;
                        tvCarnum7.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                    }
                }
                //重新初始化TextVIew列表
                initTextViewList();
                break;
            case R.id.rl_clear:
                // Repeats onClearAllClick for the on-screen clear button: it empties the listed
                // slots, focuses slot 1 in mode 0 and withdraws the finished state.
                changeAllTextViewStatue();
                for (int i = 0; i < textViewList.size(); i++) {
                    textViewList.get(i).setText("");
                }
                tvCarnum1.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                dialogKeyBroad.setInputMode(0);
                inputIndex = 1;
                dialogKeyBroad.inputunFinish();
                break;
            case R.id.tv_carnum8:
                // Tapping a slot shows the keyboard again if it was hidden, unhighlights every
                // listed slot and focuses the tapped one. The slot keeps its text until a key
                // overwrites it.
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum8.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 8;
                break;
            case R.id.tv_carnum7:
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum7.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 7;
                break;
            case R.id.tv_carnum6:
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum6.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 6;
                break;
            case R.id.tv_carnum5:
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum5.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 5;
                break;
            case R.id.tv_carnum4:
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum4.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 4;
                break;
            case R.id.tv_carnum3:
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum3.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 3;
                break;
            case R.id.tv_carnum2:
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum2.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 2;
                break;
            case R.id.tv_carnum1:
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(0);
                changeAllTextViewStatue();
                tvCarnum1.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 1;
                break;
        }
    }


    /**
     * Unhighlights only the slots in textViewList, so for the normal type the background of slot 8
     * is left as it was.
     */
    private void changeAllTextViewStatue() {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
        }
    }

    /**
     * Rebuilds the plate from the slots when the response arrives instead of reusing the searched
     * string, then returns it with the result bean as an OK result and finishes. If the slots fail
     * the length check at that point, it returns without setting a result and the screen stays
     * open.
     */
    private void ok(CarOnceEnteredBean.ResultBean result) {
        Intent intent = new Intent(HomeCheckInCarNumInputActivity.this, HomeCarCheckInActivity.class);
        String carNum = checkCarNumIsReasonable();
        if (carNum == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The result bean travels as a Serializable extra under the key result, next to the plain
        // carNum extra.
        bundle.putSerializable("result", result);
        intent.putExtras(bundle);
        intent.putExtra("carNum", carNum);
        HomeCheckInCarNumInputActivity.this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**
     * 搜索数据
     */
    private void searchCars(String carNum) {
        // The POST is tagged with this activity so OkGo can cancel it by that tag. The user id,
        // token and district are read from UserInformationManager when the call is made, and
        // mGarageId may be null.
        OkGo.<CarOnceEnteredBean>post(API.getCarOnceEnteredURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("carNum", carNum)
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("garageId", mGarageId)
                .execute(new JsonCallback<CarOnceEnteredBean>(CarOnceEnteredBean.class) {
                    @Override
                    public void onSuccess(Response<CarOnceEnteredBean> response) {
                        CarOnceEnteredBean body = response.body();
                        // A missing body, result or parking lease ends silently, with no toast
                        // and no result. Only a response that carries a lease closes the screen.
                        if (null == body) {
                            return;
                        }
                        CarOnceEnteredBean.ResultBean result = body.getResult();
                        if (null == result) {
                            return;
                        }
                        CarOnceEnteredBean.ResultBean.ParkingLeaseBean parkingLease = result.getParkingLease();
                        if (parkingLease == null) {
                            return;
                        }
                        ok(result);
                    }

                    // A loading dialog covers the request from its start until onFinish dismisses
                    // it.
                    @Override
                    public void onStart(Request<CarOnceEnteredBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }



                    // A failed request only shows a retry toast; the slots and focus are left as
                    // they were for another submit.
                    @Override
                    public void onError(Response<CarOnceEnteredBean> response) {
                        ToastUtils.showToastShort("操作失败，请重试");
                    }
                });
    }

    /**
     * Changes visibility only; slot text, focus and textViewList are left to the caller, which
     * rebuilds the list afterwards.
     */
    public void changeToNewEnergy() {
        tvCarnum8.setVisibility(View.VISIBLE);
        tvIntroduce.setVisibility(View.VISIBLE);
    }

    public void changeToNormal() {
        // GONE takes slot 8 and the notice out of the layout, not only out of sight.
        tvCarnum8.setVisibility(View.GONE);
        tvIntroduce.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks views up in the activity's current content, so it must follow the point where
        // the layout is set, and each view field stays null until it runs.
        ButterKnife.bind(this);
    }
}
