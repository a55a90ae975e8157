/*
 * Shows the cars currently parked in the user's managed district and lets the user narrow them by
 * typing a plate, one character per cell, on an embedded keyboard fragment. searchCars loads the
 * list into parkingListOfSearch on start and on pull-to-refresh. Each keystroke then calls
 * searchCarsByInput, which prefix-filters that cached list into parkingListOfSearchShow without
 * another request. sortList marks which rows start a new entry date and passes the shared list to
 * ResultOfSearchCarAdapter. inputIndex links the keyboard callbacks to the cell taps, and a row's
 * phone button goes through a confirm dialog and a CALL_PHONE check before dialing.
 */
package com.elrebex.house.ui;

import android.Manifest;
import android.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.MaterialCarSearchResultBean;
import com.elrebex.house.bean.MaterialCarSearchResultBean.ResultBean.ParkingListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.dailog.DialogKeyBroad;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 车辆在场
 */
public class VehiclesOnTheSpotActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    public static final int NEXT_STEP_CODE = 10;
    /**
     * Used both for the permission request and in the AfterPermissionGranted annotation, so
     * EasyPermissions can find callPhoneTask() again after a grant.
     */
    public static final int REQUEST_CODE_CALL_PHONE = 300;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    TextView tvCarnum1;
    TextView tvCarnum2;
    TextView tvCarnum3;
    TextView tvCarnum4;
    TextView tvCarnum5;
    TextView tvCarnum6;
    TextView tvCarnum7;
    TextView tvNoData;
    RecyclerView rvSearchResultOfCar;
    private ResultOfSearchCarAdapter resultOfSearchCarAdapter;
    /**
     * The cell (1 to 7) that the next keyboard letter is written to; that cell also carries the
     * selected background. onClick only moves it to a cell whose earlier cells are all filled.
     */
    private int inputIndex = 1;
    /**
     * Full result set of the last successful request. The typed prefix is always matched against
     * this list, never against the filtered one, so deleting a character widens the results again.
     */
    private List<ParkingListBean> parkingListOfSearch = new ArrayList<>();
    /**
     * Filtered rows on screen. The adapter holds this same list instance and setList is passed
     * it again, so it is cleared and refilled in place, never reassigned.
     */
    private List<ParkingListBean> parkingListOfSearchShow = new ArrayList<>();
    /**
     * The seven plate cells in left-to-right order. clearAll and changeAllTextViewStatue iterate
     * over it, so it stays empty until initTextViewList runs in initData.
     */
    private List<TextView> textViewList = new ArrayList<>();
    CustomPageStatusView pageStatusView;
    SwipeRefreshLayout srl;
    FrameLayout rlContainer;
    RelativeLayout rl1;
    TextView bg54;
    LinearLayout llBacktitle;
    RelativeLayout ivBackspace;
    RelativeLayout rlClear;
    RelativeLayout rlCarnumInput;
    TextView bg22;
    private DialogKeyBroad dialogKeyBroad;
    private FragmentManager fragmentManager;
    /**
     * Read in initData before the first request, because searchCars sends it as villageDeptId.
     */
    private String userManageDistrictId;

    @Override
    public int getContentView() {
        return R.layout.activity_vehicles_on_the_spot;
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads the whole list with an empty plate. The typed prefix is applied
        // again inside the success callback.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchCars("");
            }
        });
    }

    @Override
    public void initData() {
        btnMore.setVisibility(View.GONE);
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        srl.setColorSchemeColors(refreshColorArray);
        // The adapter must exist before searchCars runs, because the request callbacks read its
        // data to choose the status page.
        initRvCarSearchResult();
        userManageDistrictId = UserInformationManager.getInstance().getUserManageDistrictId();
        searchCars("");
        initTextViewList();
        initInputDialog();
    }

    /**
     * Puts the keyboard fragment into rl_container, registers the callbacks that drive plate
     * entry, then hides it. fragmentManager is stored here because dialogKeyBroadShow and
     * dialogKeyBroadDissmiss reuse it, so neither may run before this method.
     */
    private void initInputDialog() {
        dialogKeyBroad = DialogKeyBroad.newInstance(this, "");
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.rl_container, dialogKeyBroad);
        rlContainer.setVisibility(View.INVISIBLE);
        transaction.commit();
        rlContainer.setVisibility(View.VISIBLE);
        dialogKeyBroad.SetCallBackListener(new DialogKeyBroad.OnCallBack() {
            @Override
            public void onletterClick(boolean isChinese, String latter) {
                try {
                    LogUtil.e(latter);
                    Log.i("latterrrrrr", latter);
                    // Each case writes the letter to the current cell, moves the highlight to the
                    // next cell, advances inputIndex and re-filters. Input mode 1 is set once the
                    // first cell is filled and is switched back to 0 only when returning to cell
                    // 1.
                    switch (inputIndex) {
                        case 1:
                            inputIndex = 2;
                            tvCarnum1.setText(latter);
                            dialogKeyBroad.setInputMode(1);
                            tvCarnum1.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum2.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            searchCarsByInput();
                            break;
                        case 2:
                            inputIndex = 3;
                            tvCarnum2.setText(latter);
                            tvCarnum2.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum3.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            searchCarsByInput();
                            break;
                        case 3:
                            inputIndex = 4;
                            tvCarnum3.setText(latter);
                            tvCarnum3.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum4.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            searchCarsByInput();
                            break;
                        case 4:
                            inputIndex = 5;
                            tvCarnum4.setText(latter);
                            tvCarnum4.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum5.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            searchCarsByInput();
                            break;
                        case 5:
                            inputIndex = 6;
                            tvCarnum5.setText(latter);
                            tvCarnum5.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum6.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            searchCarsByInput();
                            break;
                        case 6:
                            inputIndex = 7;
                            tvCarnum6.setText(latter);
                            tvCarnum6.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum7.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                            searchCarsByInput();
                            break;
                        // inputIndex stays at 7, so further letters overwrite the last cell
                        // instead of moving on.
                        case 7:
                            tvCarnum7.setText(latter);
                            searchCarsByInput();
                            String carNum = tvCarnum1.getText().toString() + tvCarnum2.getText().toString() + tvCarnum3.getText().toString() + tvCarnum4.getText().toString() + tvCarnum5.getText().toString() + tvCarnum6.getText().toString() + tvCarnum7.getText().toString();
                            // The length is summed over all cells. For example, seven
                            // one-character cells give 7 and inputFinish is called; a shorter
                            // total returns early without calling it.
                            if (carNum.length() < 7) {
                                return;
                            }
                            dialogKeyBroad.inputFinish();
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastShort("未知的错误发生了");
                }
            }

            @Override
            public void onClearAllClick() {
                LogUtil.e("1");
                clearAll();
                dialogKeyBroad.inputunFinish();
            }

            @Override
            public void onClearClick() {
                LogUtil.e("1");
                dialogKeyBroad.inputunFinish();
                // Backspace. If the current cell holds a letter, that letter is cleared and the
                // index stays. If the cell is already empty, the cursor steps back one cell and
                // clears that cell instead. Example: inputIndex 3 with cell 3 empty sets
                // inputIndex to 2, empties cell 2 and moves the highlight there.
                switch (inputIndex) {
                    // At cell 1 there is no earlier cell to step back to, so the cell is simply
                    // emptied.
                    case 1:
                        tvCarnum1.setText("");
                        searchCarsByInput();
                        break;
                    case 2:
                        if (tvCarnum2.getText().toString().isEmpty()) {
                            // Stepping back into cell 1 also restores input mode 0, the mode used
                            // only for the first cell.
                            inputIndex = 1;
                            tvCarnum1.setText("");
                            dialogKeyBroad.setInputMode(0);
                            tvCarnum2.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
                            tvCarnum1.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                        } else {
                            tvCarnum2.setText("");
                        }
                        searchCarsByInput();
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
                        searchCarsByInput();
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
                        searchCarsByInput();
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
                        searchCarsByInput();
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
                        searchCarsByInput();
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
                        searchCarsByInput();
                        break;
                }
            }

            @Override
            public void onSubmitClick() {
                LogUtil.e("1");
                dialogKeyBroadDissmiss();
            }

            @Override
            public void onDissmissKeyBord() {
                dialogKeyBroadDissmiss();
            }
        });
        // The fragment is added visible, so it is hidden at once. It reappears only when a plate
        // cell is tapped.
        dialogKeyBroadDissmiss();
    }

    /**
     * Resets the plate to its starting state: all cells empty, only cell 1 highlighted, input mode
     * 0 and inputIndex 1. Callers re-filter themselves where needed.
     */
    private void clearAll() {
        changeAllTextViewStatue();
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setText("");
        }
        tvCarnum1.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
        if (dialogKeyBroad.getInputMode() == 1) {
            dialogKeyBroad.setInputMode(0);
        }
        inputIndex = 1;
    }

    private void initRvCarSearchResult() {
        rvSearchResultOfCar.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given parkingListOfSearchShow itself, which is why every other method
        // changes that list in place.
        resultOfSearchCarAdapter = new ResultOfSearchCarAdapter(parkingListOfSearchShow);
        rvSearchResultOfCar.setAdapter(resultOfSearchCarAdapter);
        // 拨打电话
        resultOfSearchCarAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The number is read from the filtered list at the tapped position twice: once for
                // the prompt text and again when the right-hand option is confirmed.
                if (view.getId() == R.id.rl_call_phone) {
                    getStatusDialog().showDialog().SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                        @Override
                        public boolean onDoubleLeftCallback() {
                            return true;
                        }

                        @Override
                        public boolean onDoubleRightCallback() {
                            callPhoneTask(parkingListOfSearchShow.get(position).getPhoneNum());
                            return true;
                        }
                    })
                            .syncDoubleOptionDialog("你确定要拨打" + parkingListOfSearchShow.get(position).getPhoneNum() + "吗？", "取消", "确定");
                }
            }
        });
    }

    /**
     * Sets each row's item type so that only the first row of each entry date shows a date header,
     * then passes the list to the adapter. The date is the first ten characters of inTime, so
     * every inTime must be at least ten characters long or substring throws. Example: rows whose
     * prefixes are X, X, Y get types 0, 1, 0, and type 0 uses the layout with a title.
     */
    private void sortList() {
        for (int i = 0; i < parkingListOfSearchShow.size(); i++) {
            parkingListOfSearchShow.get(i).setCarNum(parkingListOfSearchShow.get(i).getCarNum());
        }
        if (parkingListOfSearchShow == null) {
            return;
        }


        String dateTemp = null;
        if (parkingListOfSearchShow.size() != 0) {
            parkingListOfSearchShow.get(0).setItemType(0);
        }
        // 同一入场日期的第一条显示日期标题
        for (ParkingListBean entity : parkingListOfSearchShow) {
            // dateTemp is null only on the first row, so the first row always gets a header.
            if (null == dateTemp) {
                entity.setItemType(0);
            } else {
                if (TextUtils.isEmpty(entity.getInTime().substring(0, 10))) {
                    entity.setItemType(0);
                } else {
                    if (entity.getInTime().substring(0, 10).equals(dateTemp)) {
                        entity.setItemType(1);
                    } else {
                        entity.setItemType(0);
                    }
                }
            }
            // dateTemp is updated after every row, so each row is compared only with the row
            // directly above it. Equal dates separated by another date each get their own header.
            dateTemp = entity.getInTime().substring(0, 10);
        }
        resultOfSearchCarAdapter.setList(parkingListOfSearchShow);
    }

    private void initTextViewList() {
        textViewList.add(tvCarnum1);
        textViewList.add(tvCarnum2);
        textViewList.add(tvCarnum3);
        textViewList.add(tvCarnum4);
        textViewList.add(tvCarnum5);
        textViewList.add(tvCarnum6);
        textViewList.add(tvCarnum7);
    }

    /**
     * Gives every cell the unselected background; callers then select exactly one cell.
     */
    private void changeAllTextViewStatue() {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
        }
    }

    /**
     * A cell can be focused only when every cell before it is filled, so the plate is always
     * entered left to right. Cell 1 is always reachable and switches the keyboard to mode 0; the
     * other cells switch it to mode 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bg_22:
                dialogKeyBroadDissmiss();
                break;
            case R.id.bg_54:
                dialogKeyBroadDissmiss();
                break;

            case R.id.rl_clear:
                clearAll();
                searchCarsByInput();
                dialogKeyBroad.inputunFinish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_carnum1:
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(0);
                changeAllTextViewStatue();
                tvCarnum1.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 1;
                break;
            case R.id.tv_carnum2:
                if (tvCarnum1.getText().toString().isEmpty()) {
                    return;
                }
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum2.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 2;
                break;
            case R.id.tv_carnum3:
                if (tvCarnum1.getText().toString().isEmpty() || tvCarnum2.getText().toString().isEmpty()) {
                    return;
                }
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum3.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 3;
                break;
            case R.id.tv_carnum4:
                if (tvCarnum1.getText().toString().isEmpty() || tvCarnum2.getText().toString().isEmpty()
                        || tvCarnum3.getText().toString().isEmpty()) {
                    return;
                }
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum4.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 4;
                break;
            case R.id.tv_carnum5:
                if (tvCarnum1.getText().toString().isEmpty() || tvCarnum2.getText().toString().isEmpty()
                        || tvCarnum3.getText().toString().isEmpty() || tvCarnum4.getText().toString().isEmpty()) {
                    return;
                }
                dialogKeyBroadShow();
                changeAllTextViewStatue();
                dialogKeyBroad.setInputMode(1);
                tvCarnum5.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 5;
                break;

            case R.id.tv_carnum6:
                if (tvCarnum1.getText().toString().isEmpty() || tvCarnum2.getText().toString().isEmpty()
                        || tvCarnum3.getText().toString().isEmpty() || tvCarnum4.getText().toString().isEmpty()
                        || tvCarnum5.getText().toString().isEmpty()) {
                    return;
                }
                dialogKeyBroadShow();
                changeAllTextViewStatue();
                dialogKeyBroad.setInputMode(1);
                tvCarnum6.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 6;
                break;

            case R.id.tv_carnum7:
                if (tvCarnum1.getText().toString().isEmpty() || tvCarnum2.getText().toString().isEmpty()
                        || tvCarnum3.getText().toString().isEmpty() || tvCarnum4.getText().toString().isEmpty()
                        || tvCarnum5.getText().toString().isEmpty() || tvCarnum6.getText().toString().isEmpty()) {
                    return;
                }
                dialogKeyBroadShow();
                changeAllTextViewStatue();
                dialogKeyBroad.setInputMode(1);
                tvCarnum7.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 7;
                break;
        }
    }

    /**
     * bg22 is shown together with the keyboard and hidden together with it. Its own click handler
     * dismisses the keyboard.
     */
    private void dialogKeyBroadShow() {
        bg22.setVisibility(View.VISIBLE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(dialogKeyBroad).commit();
    }

    private void dialogKeyBroadDissmiss() {
        bg22.setVisibility(View.GONE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(dialogKeyBroad).commit();
    }

    private String[] perms = {Manifest.permission.CALL_PHONE};
    private String phone = "";

    /**
     * 电话拨打
     */
    @AfterPermissionGranted(REQUEST_CODE_CALL_PHONE)
    private void callPhoneTask() {
        callPhoneTask(phone);
    }

    private void callPhoneTask(String phone) {
        // Kept so the granted permission and the retry button in showFailDialog can dial the
        // same number again.
        this.phone = phone;
        // If the permission is already held, the call starts now. Otherwise the permission is
        // requested, and on grant the annotated method above places the call.
        if (EasyPermissions.hasPermissions(this, perms)) {
            callPhone(phone);
        } else {
            EasyPermissions.requestPermissions(
                    this, getString(R.string.rationale_call_phone),
                    REQUEST_CODE_CALL_PHONE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            EasyPermissions.onRequestPermissionsResult(requestCode, perms, grantResults, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If the user chose not to be asked again, only the system settings screen can grant the
        // permission. Otherwise a non-cancelable dialog offers to ask again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            showFailDialog(Manifest.permission.CALL_PHONE);
        }
    }

    // 拒绝授权
    private void showFailDialog(String value) {
        // Only the call permission has a dialog. Its single button calls callPhoneTask with the
        // saved number, which requests the permission again.
        if (Manifest.permission.CALL_PHONE.equals(value)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("请允许获电话拨打权限")
                    .setMessage("此功能需要获取您的电话权限，请同意授权").setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callPhoneTask(phone);
                }
            });
            dialog.setCancelable(false).create().show();
        }
    }

    /**
     * 电话拨打
     */
    private void callPhone(String phoneNum) {
        // An empty or null number is ignored. ACTION_CALL dials immediately instead of opening the
        // dialer, which is why CALL_PHONE must be granted first.
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Rebuilds the visible rows from the cached full list by prefix match on the cells joined in
     * order. Example: with cells A and B filled and the rest empty, the prefix is AB, and only car
     * numbers starting with AB are kept. With all cells empty the prefix is empty and every row is
     * kept. Each cached getCarNum must be non-null.
     */
    private void searchCarsByInput() {
        String inputString = tvCarnum1.getText().toString() + tvCarnum2.getText().toString() + tvCarnum3.getText().toString() + tvCarnum4.getText().toString() + tvCarnum5.getText().toString() + tvCarnum6.getText().toString() + tvCarnum7.getText().toString();
        parkingListOfSearchShow.clear();
        for (int i = 0; i < parkingListOfSearch.size(); i++) {
            String temp = parkingListOfSearch.get(i).getCarNum();
            if (temp.startsWith(inputString)) {
                parkingListOfSearchShow.add(parkingListOfSearch.get(i));
            }
        }
        if (parkingListOfSearchShow.size() > 10) {
            List<ParkingListBean> parkingList1 = new ArrayList<ParkingListBean>();
            parkingList1.addAll(parkingListOfSearchShow.subList(0, parkingListOfSearchShow.size()));
            parkingListOfSearchShow.clear();
            parkingListOfSearchShow.addAll(parkingList1);
        }
        // tvNoData reflects only the result of the local filter; the page status view is driven by
        // the request callbacks.
        if (parkingListOfSearchShow.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }

        sortList();
    }

    /**
     * 车辆查询
     */
    private void searchCars(String carNum) {
        // Tagging the request with the activity lets OkGo cancel it by tag. carNum is empty at
        // both shown call sites, so filtering by plate happens locally.
        OkGo.<MaterialCarSearchResultBean>post(API.getMaterialCarListURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("carNum", carNum)
                .params("villageDeptId", userManageDistrictId)
                .params("isIn", "0")
                .params("sort", "2")
                .params("pageCount", "500")
                .execute(new JsonCallback<MaterialCarSearchResultBean>(MaterialCarSearchResultBean.class) {
                    @Override
                    public void onSuccess(Response<MaterialCarSearchResultBean> response) {
                        MaterialCarSearchResultBean body = response.body();
                        // The page status helper checks code and status and runs onSuccessCallBack
                        // only for a usable response. The callback's boolean result tells it
                        // whether there are rows to show.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(),
                                body.getResult().getStatus(),
                                resultOfSearchCarAdapter,
                                new DataParserHelper.OnRequestSuccessCallback() {
                                    @Override
                                    public boolean onSuccessCallBack() {
                                        // Replaces the cache in place. The visible list is rebuilt
                                        // from the cache and then filtered again by whatever the
                                        // cells hold, so a refresh keeps the typed prefix.
                                        parkingListOfSearch.clear();
                                        parkingListOfSearch.addAll(body.getResult().getParkingList());
                                        if (parkingListOfSearch.size() > 10) {
                                            parkingListOfSearchShow.clear();
                                            parkingListOfSearchShow.addAll(parkingListOfSearch.subList(0, parkingListOfSearch.size()));
                                        } else {
                                            parkingListOfSearchShow.clear();
                                            parkingListOfSearchShow.addAll(parkingListOfSearch);
                                        }
                                        sortList();
                                        searchCarsByInput();
                                        return resultOfSearchCarAdapter.getData().size() == 0 ? false : true;
                                    }

                                    @Override
                                    public void onError(int type, int code) {
                                        // Status page 114 is shown only when nothing is listed;
                                        // rows already on screen stay visible.
                                        if (resultOfSearchCarAdapter.getData() == null || resultOfSearchCarAdapter.getData().size() == 0) {
                                            pageStatusView.displayStatusPage(114);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onCacheSuccess(Response<MaterialCarSearchResultBean> response) {
                    }

                    @Override
                    public void onError(Response<MaterialCarSearchResultBean> response) {
                        // If rows are already showing, a failure only raises a toast, so the old
                        // results remain.
                        if ((resultOfSearchCarAdapter.getData() == null) || (resultOfSearchCarAdapter.getData().size() == 0)) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<MaterialCarSearchResultBean, ? extends Request> request) {
                        super.onStart(request);
                        srl.setRefreshing(true);
                        if (resultOfSearchCarAdapter.getData() == null || resultOfSearchCarAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        srl.setRefreshing(false);
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * ResultOfSearchCarAdapter
     */
    public class ResultOfSearchCarAdapter extends BaseMultiItemQuickAdapter<ParkingListBean, BaseViewHolder> {
        public ResultOfSearchCarAdapter(List<ParkingListBean> data) {
            super(data);
            addItemType(1, R.layout.item_vehicles_on_the_spot);
            addItemType(0, R.layout.item_vehicles_on_the_spot_with_title);
            addChildClickViewIds(R.id.rl_call_phone);
        }

        @Override
        protected void convert(BaseViewHolder helper, ParkingListBean item) {
            TextView tv_month_rent = helper.getView(R.id.tv_month_rent);
            LinearLayout ll_is_tenant = helper.getView(R.id.ll_is_tenant);
            LinearLayout ll_is_not_tenant = helper.getView(R.id.ll_is_not_tenant);
            TextView tv_normal = helper.getView(R.id.tv_normal);
            TextView tv_expreied = helper.getView(R.id.tv_expreied);
            TextView tv_end_time = helper.getView(R.id.tv_end_time);
            if (item.getIsTenant() == 1) {

                tv_month_rent.setVisibility(View.VISIBLE);
                ll_is_tenant.setVisibility(View.VISIBLE);
                ll_is_not_tenant.setVisibility(View.GONE);
                tv_end_time.setVisibility(View.VISIBLE);
                try {
                    tv_end_time.setText("月租截止时间:" + item.getEndTime());
                } catch (Exception e) {
                    tv_end_time.setText("月租截止时间:");
                    e.printStackTrace();
                }
                // trim requires parkingNo, garageNo and parkingType to be non-null for tenant
                // rows.
                helper.setText(R.id.tv_parking_no, item.getParkingNo().trim() + "");
                helper.setText(R.id.tv_garage_no, item.getGarageNo().trim() + "");
                helper.setText(R.id.tv_parkingtype, item.getParkingType().trim() + "");
                helper.setText(R.id.tv_parking_no, item.getParkingNo().trim() + "");
                if (item.getIsExpire() == 0) {
                    tv_normal.setVisibility(View.VISIBLE);
                    tv_expreied.setVisibility(View.GONE);
                } else {
                    tv_normal.setVisibility(View.GONE);
                    tv_expreied.setVisibility(View.VISIBLE);
                }
            } else {
                tv_end_time.setVisibility(View.GONE);
                tv_month_rent.setVisibility(View.GONE);
                ll_is_tenant.setVisibility(View.GONE);
                tv_normal.setVisibility(View.GONE);
                tv_expreied.setVisibility(View.GONE);
                ll_is_not_tenant.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_parking_in_time, item.getInTime());
                helper.setText(R.id.tv_car_owner_phone, item.getPhoneNum());
            }

            ImageView iv_car = helper.getView(R.id.iv_car);
            String url = "http:aaa";
            if (!TextUtils.isEmpty(item.getImageUrls())) {
                url = item.getImageUrls();
            }
            // Picasso loads the row's image, resizes it to the view through ResizeTransform, and
            // shows banner_default while loading and on failure.
            Picasso.with(VehiclesOnTheSpotActivity.this)
                    .load(url)
                    .transform(new ResizeTransform(iv_car))
                    .placeholder(R.drawable.banner_default)
                    .error(R.drawable.banner_default)
                    .into(iv_car);

            String carNum = item.getCarNum();
            // The first two characters are separated from the rest by a space; for example, AB1234
            // is shown as AB 1234. Empty or one-character numbers are not written.
            if (!TextUtils.isEmpty(carNum) && carNum.length() >= 2) {
                String province = carNum.substring(0, 2);
                String number = carNum.substring(2, carNum.length());
                helper.setText(R.id.tv_car_num, province + " " + number);
            }
            // Only the type 0 layout has tv_date, so the header text is set only for type 0 rows.
            // It uses the same ten-character prefix as sortList.
            if (item.getItemType() == 0) {
                helper.setText(R.id.tv_date, item.getInTime().substring(0, 10));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up the generated ViewBinder and fills the view fields; none of
        // them can be used before this call returns.
        ButterKnife.bind(this);
    }
}
