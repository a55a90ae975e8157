/*
 * Shows the vehicles loaded from the material car list endpoint and lets the user narrow the list
 * by typing a plate into seven single-character slots through a custom keyboard fragment.
 * searchCars fetches the full list into parkingListOfSearch. searchCarsByInput rebuilds
 * parkingListOfSearchShow, the adapter's backing list, from the entries whose plate starts with
 * the joined slot text, and sortList marks which rows carry a date header. inputIndex, the slot
 * backgrounds and the keyboard's input mode are shared by the keyboard callbacks, the slot taps in
 * onClick and clearAll, so a change to one must keep the others in step. Tapping a row opens a
 * detail screen for a result, and a RESULT_OK reply reloads the list and resets the slots.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.MaterialCarSearchResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.dailog.DialogKeyBroad;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 物资车辆数据
 */
public class MaterialCarCheckOutActivity extends BaseActivity {
    /**
     * The view fields down to bg22 are assigned by the generated ViewBinder during
     * ButterKnife.bind in onCreate and cleared by its unbind. They stay package-private because
     * the binder writes them directly.
     */
    CustomPageStatusView pageStatusView;

    LinearLayout llBacktitle;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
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
    EditText etCarnum;
    TextView tvNoData;
    RecyclerView rvSearchResultOfCar;
    RelativeLayout rl1;
    SwipeRefreshLayout srl;
    FrameLayout rlContainer;
    RelativeLayout activityMaterialCarCheckOut;
    ImageView ivBack;
    TextView bg54;
    TextView bg22;


    /**
     * Request code passed to startActivityForResult when a row is opened; onActivityResult reloads
     * only for replies carrying this code.
     */
    public static final int NEXT_STEP_CODE = 0x0A;
    //输入字符的index
    private int inputIndex = 1;
    //自定义输入法
    private DialogKeyBroad dialogKeyBroad;
    //碎片管理器
    private FragmentManager fragmentManager;
    //搜索到的车辆信息UI展示会用到数据
    private List<MaterialCarSearchResultBean.ResultBean.ParkingListBean> parkingListOfSearch =
            new ArrayList<>();
    //搜索到的车信息数据，需要进过各种逻辑处理
    private List<MaterialCarSearchResultBean.ResultBean.ParkingListBean> parkingListOfSearchShow =
            new ArrayList<>();
    //车牌TextView的控件
    private List<TextView> textViewList = new ArrayList<>();

    //adapter
    private ResultOfSearchCarAdapter resultOfSearchCarAdapter;
    //当前用户管理的片区
    private String userManageDistrictId;

    /**
     * The ViewBinder looks up its ids in this layout, so every bound id must exist in it.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_material_car_check_out;
    }

    /**
     * initRvCarSearchResult runs first because it creates resultOfSearchCarAdapter, which the item
     * click listener is attached to right after.
     */
    @Override
    public void initListener() {
        initRvCarSearchResult();
        //车牌点击
        resultOfSearchCarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data. The extra below reads
                // parkingListOfSearchShow at the same position, which is the list the adapter was
                // built on.
                MaterialCarSearchResultBean.ResultBean.ParkingListBean parkingListBean =
                        (MaterialCarSearchResultBean.ResultBean.ParkingListBean) adapter.getData().get(position);
                Intent intent = null;
                // The target screen depends on carUsage and isTenant. For example, carUsage "2000"
                // with isTenant 1 opens MonthlyMaterialCarCheckoutCheckActivity, while "1000" with
                // isTenant 0 opens HomeParkingCarDetailMessageActivity. Any other carUsage leaves
                // intent null, and the tap does nothing.
                switch (parkingListBean.getCarUsage()) {
                    case "1000":
                        if (parkingListBean.getIsTenant() == 0) {
                            intent = new Intent(MaterialCarCheckOutActivity.this, HomeParkingCarDetailMessageActivity.class);
                        } else {
                            intent = new Intent(MaterialCarCheckOutActivity.this, HomeMonthlyCarDetailActivity.class);
                        }
                        break;
                    case "2000":
                        if (parkingListBean.getIsTenant() == 0) {
                            intent = new Intent(MaterialCarCheckOutActivity.this, MaterialCarCheckoutCheckActivity.class);
                        } else {
                            intent = new Intent(MaterialCarCheckOutActivity.this, MonthlyMaterialCarCheckoutCheckActivity.class);
                        }
                        break;
                }
                if (intent != null) {
                    Bundle bundle = new Bundle();
                    // The row's bean goes under the key "carMessage". The cast requires the bean
                    // to implement Serializable, otherwise it throws.
                    bundle.putSerializable("carMessage", (Serializable) parkingListOfSearchShow.get(position));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, NEXT_STEP_CODE);
                }
            }
        });

        //下拉刷新
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // A pull reloads the whole list with an empty carNum. The success callback then
            // reapplies the typed prefix, so a refresh does not clear the slots.
            @Override
            public void onRefresh() {
                searchCars("");
            }
        });
        //错误点击
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            // Retry hides the keyboard and its backdrop bg22 before reloading, so the status page
            // and the list are not covered.
            @Override
            public void onErrorRetryCilck(int erroType) {
                dialogKeyBroadDissmiss();
                bg22.setVisibility(View.GONE);
                searchCars("");
            }
        });
    }

    @Override
    public void initData() {
        // The screen title comes from the "funtionTitle" extra of the launching intent.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        srl.setColorSchemeColors(refreshColorArray);

        // Must be read before searchCars, which sends it as villageDeptId.
        userManageDistrictId = UserInformationManager.getInstance().getUserManageDistrictId();

        //搜索数据
        searchCars("");
        // textViewList is filled here. clearAll and changeAllTextViewStatue iterate it and would
        // touch no slot while it is empty.
        initTextViewList();
        initInputDialog();
    }

    /**
     * 初始化输入法弹窗
     */
    private void initInputDialog() {
        // The keyboard fragment is created once, placed into rl_container by replace, and shown at
        // the end of this method. The transactions are committed in that order, so the fragment is
        // already added when the show runs. Its callbacks below are the only place non-empty
        // characters are written into the slots.
        dialogKeyBroad = DialogKeyBroad.newInstance(this, "");
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.rl_container, dialogKeyBroad);
        transaction.commit();
        dialogKeyBroad.SetCallBackListener(new DialogKeyBroad.OnCallBack() {
            @Override
            public void onletterClick(boolean ischinese, String latter) {
                try {
                    LogUtil.e(latter);
                    Log.i("latterrrrrr", latter);
                    switch (inputIndex) {
                        case 1:
                            inputIndex = 2;
                            tvCarnum1.setText(latter);
                            // Only the first character switches the keyboard to mode 1. Slots 2 to
                            // 7 all use that mode, and mode 0 is restored whenever input returns
                            // to slot 1.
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
                        // The last slot does not advance: inputIndex stays 7, so further keys
                        // overwrite tvCarnum7.
                        case 7:
                            tvCarnum7.setText(latter);
                            searchCarsByInput();
                            String inputText = tvCarnum1.getText().toString() +
                                    tvCarnum2.getText().toString() +
                                    tvCarnum3.getText().toString() +
                                    tvCarnum4.getText().toString() +
                                    tvCarnum5.getText().toString() +
                                    tvCarnum6.getText().toString() +
                                    tvCarnum7.getText().toString();

                            // The joined text reaches seven characters only when every slot holds
                            // one; if any slot is still empty, inputFinish is skipped.
                            if (inputText.length() < 7) {
                                return;
                            }
                            dialogKeyBroad.inputFinish();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastShort("未知的错误发生了");
                }
            }

            // Resets all slots through clearAll and tells the keyboard that input is unfinished
            // again.
            @Override
            public void onClearAllClick() {
                LogUtil.e("1");
                clearAll();
                dialogKeyBroad.inputunFinish();
            }

            // Backspace. If the current slot is filled, it is cleared and inputIndex stays. If it
            // is empty, the previous slot is cleared and becomes current. Example: inputIndex 4
            // with tvCarnum4 empty and tvCarnum3 holding "B" clears tvCarnum3, sets inputIndex to
            // 3 and moves the highlight back to it. At slot 1 it only clears tvCarnum1.
            @Override
            public void onClearClick() {
                LogUtil.e("1");
                dialogKeyBroad.inputunFinish();
                switch (inputIndex) {
                    case 1:
                        tvCarnum1.setText("");
                        searchCarsByInput();
                        break;
                    case 2:
                        if (tvCarnum2.getText().toString().isEmpty()) {
                            inputIndex = 1;
                            tvCarnum1.setText("");
                            // Returning to slot 1 restores keyboard mode 0, the same mode set when
                            // slot 1 is tapped.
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
                    default:
                        break;
                }
            }

            // Submit and dismiss both only hide the keyboard; the slots and the list are left as
            // they are.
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
        // The keyboard is visible as soon as the screen opens, with slot 1 current because
        // inputIndex starts at 1.
        dialogKeyBroadShow();
    }

    /**
     * Resets input to its start state: all slots empty and unhighlighted, then slot 1 highlighted,
     * keyboard mode 0 and inputIndex 1. It does not refilter; the list changes only where a caller
     * also runs searchCarsByInput or searchCars.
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

    /**
     * 初始化出场车辆信息
     */
    private void initRvCarSearchResult() {
        // The adapter is built on parkingListOfSearchShow, so filling that list and calling
        // sortList is how rows reach the screen.
        rvSearchResultOfCar.setLayoutManager(new LinearLayoutManager(this));

        resultOfSearchCarAdapter = new ResultOfSearchCarAdapter(parkingListOfSearchShow);
        rvSearchResultOfCar.setAdapter(resultOfSearchCarAdapter);
    }

    /**
     * Keeps the received order and assigns item types. Type 0 (row with a date header) goes to the
     * first row and to any row whose first ten characters of inTime differ from the row before;
     * every other row gets 1. Example: rows whose inTime prefixes are A, A, B get types 0, 1, 0.
     * Only neighbours are compared, so rows from the same day share one header only when adjacent.
     * Each inTime needs at least ten characters, or substring throws.
     */
    private void sortList() {
        for (int i = 0; i < parkingListOfSearchShow.size(); i++) {
            parkingListOfSearchShow.get(i).setCarNum(parkingListOfSearchShow.get(i).getCarNum());
        }
        if (parkingListOfSearchShow == null) {
            return;
        }
        if (parkingListOfSearchShow.size() != 0) {
            parkingListOfSearchShow.get(0).setItemType(0);
        }
        // null marks that no row has been seen yet, so the first row always gets a header.
        String checkInTime = null;
        for (MaterialCarSearchResultBean.ResultBean.ParkingListBean entity : parkingListOfSearchShow) {
            //第一条数据
            if (checkInTime == null) {
                entity.setItemType(0);
                //比较年月日
            } else if (!TextUtils.isEmpty(entity.getInTime().substring(0, 10)) && entity.getInTime().substring(0, 10)
                    .equals(checkInTime)) {
                //无需显示日期标头
                entity.setItemType(1);
            } else {
                //需要显示日期标头
                entity.setItemType(0);
            }
            checkInTime = entity.getInTime().substring(0, 10);
        }
        // Hands the list to the adapter so the rows and their new types are redrawn.
        resultOfSearchCarAdapter.setList(parkingListOfSearchShow);
    }

    /**
     * Slots are added in order 1 to 7, the order in which clearAll clears them and
     * changeAllTextViewStatue resets them.
     */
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
     * Gives every slot the unselected outline; callers then highlight exactly one slot.
     */
    private void changeAllTextViewStatue() {
        for (int i = 0; i < textViewList.size(); i++) {
            textViewList.get(i).setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_unselect));
        }
    }

    /**
     * Two row layouts keyed by the item type that sortList sets: 0 uses the layout with a date
     * title, 1 the plain row.
     */
    public class ResultOfSearchCarAdapter extends BaseMultiItemQuickAdapter<MaterialCarSearchResultBean.ResultBean.ParkingListBean, BaseViewHolder> {
        public ResultOfSearchCarAdapter(List<MaterialCarSearchResultBean.ResultBean.ParkingListBean> data) {
            super(data);
            addItemType(0, R.layout.item_parking_list_search_with_title);
            addItemType(1, R.layout.item_parking_list_search);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialCarSearchResultBean.ResultBean.ParkingListBean item) {
            // The plate is shown with a space after its first two characters, so "AB12345" becomes
            // "AB 12345".
            String carNumber = item.getCarNum();

            if (!TextUtils.isEmpty(carNumber) && !TextUtils.isEmpty(carNumber)) {
                if (carNumber.length() >= 2) {
                    String carNumFirstTwo = carNumber.substring(0, 2);
                    String carNumAfterTwo = carNumber.substring(2, carNumber.length());
                    helper.setText(R.id.tv_car_num, carNumFirstTwo + " " + carNumAfterTwo);
                }
            }
            helper.setText(R.id.tv_check_in_time, item.getInTime());

            // Only type 0 rows, those that start a new day, get tv_date, filled with the first ten
            // characters of inTime.
            if (item.getItemType() == 0) {
                helper.setText(R.id.tv_date, item.getInTime().substring(0, 10));
            }


            // carUsage "1000" gets one icon, and any other value, including null, gets the other,
            // since "1000".equals tolerates null.
            if ("1000".equals(item.getCarUsage())) {
                helper.setImageResource(R.id.iv_car_color, R.drawable.list_ic_linting_car);

            } else {
                helper.setImageResource(R.id.iv_car_color, R.drawable.list_ic_wuzi_car);

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to NEXT_STEP_CODE reloads; any other reply leaves the list and
        // the slots untouched.
        if (requestCode == NEXT_STEP_CODE && resultCode == Activity.RESULT_OK) {
            //提交成功后，要刷新列表
            searchCars("");
            clearAll();
        }

    }

    /**
     * Handles the views wired by the ViewBinder. A slot can be selected only when every slot
     * before it holds a character, which keeps the typed text contiguous. For example, with slots
     * 1 and 2 filled, tapping slot 4 is ignored because slot 3 is empty. Selecting a slot does not
     * clear it; the next key overwrites it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dialogKeyBroadDissmiss();
                finish();
                break;
            // Clear resets the slots and refilters with the now empty prefix, so every loaded car
            // shows again, then hides the keyboard.
            case R.id.rl_clear:
                clearAll();
                searchCarsByInput();
                dialogKeyBroadDissmiss();
                dialogKeyBroad.inputunFinish();
                break;
            // Slot 1 is always selectable and uses keyboard mode 0; slots 2 to 7 use mode 1.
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
                if (tvCarnum1.getText().toString().isEmpty() || tvCarnum2.getText().toString().isEmpty() ||
                        tvCarnum3.getText().toString().isEmpty()) {
                    return;
                }
                dialogKeyBroadShow();
                dialogKeyBroad.setInputMode(1);
                changeAllTextViewStatue();
                tvCarnum4.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 4;
                break;
            case R.id.tv_carnum5:
                if (tvCarnum1.getText().toString().isEmpty() || tvCarnum2.getText().toString().isEmpty() ||
                        tvCarnum3.getText().toString().isEmpty() || tvCarnum4.getText().toString().isEmpty()) {
                    return;
                }
                dialogKeyBroadShow();
                changeAllTextViewStatue();
                dialogKeyBroad.setInputMode(1);
                tvCarnum5.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 5;

                break;
            case R.id.tv_carnum6:
                if (tvCarnum1.getText().toString().isEmpty() || tvCarnum2.getText().toString().isEmpty() ||
                        tvCarnum3.getText().toString().isEmpty() || tvCarnum4.getText().toString().isEmpty()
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
                if (tvCarnum1.getText().toString().isEmpty() || tvCarnum2.getText().toString().isEmpty() ||
                        tvCarnum3.getText().toString().isEmpty() || tvCarnum4.getText().toString().isEmpty()
                        || tvCarnum5.getText().toString().isEmpty() || tvCarnum6.getText().toString().isEmpty()) {
                    return;
                }
                dialogKeyBroadShow();
                changeAllTextViewStatue();
                dialogKeyBroad.setInputMode(1);
                tvCarnum7.setBackground(getResources().getDrawable(R.drawable.input_stoke_shape_select));
                inputIndex = 7;
                break;
            // A tap on either backdrop hides the keyboard; bg22 is the one made visible in
            // dialogKeyBroadShow.
            case R.id.bg_54:
                dialogKeyBroadDissmiss();
                break;
            case R.id.bg_22:
                dialogKeyBroadDissmiss();
                break;
        }
    }

    /**
     * Keyboard visibility and the bg22 backdrop always change together. Each call commits its own
     * transaction on the fragment added in initInputDialog, so fragmentManager and dialogKeyBroad
     * must be set before any show or hide.
     */
    private void dialogKeyBroadShow() {
        bg22.setVisibility(View.VISIBLE);
        FragmentTransaction userActionTransaction = fragmentManager.beginTransaction();
        userActionTransaction.show(dialogKeyBroad).commit();
    }

    private void dialogKeyBroadDissmiss() {
        bg22.setVisibility(View.GONE);
        FragmentTransaction userActionTransaction = fragmentManager.beginTransaction();
        userActionTransaction.hide(dialogKeyBroad).commit();
    }

    /**
     * 当键盘输入的时候
     */
    private void searchCarsByInput() {
        // Rebuilds the displayed list from the full server list, keeping each entry whose carNum
        // starts with the joined slot text, in server order. An empty input matches every entry;
        // input "AB" keeps "AB123" but not "XAB12".
        String input = tvCarnum1.getText().toString() + tvCarnum2.getText().toString() + tvCarnum3.getText().toString()
                + tvCarnum4.getText().toString() + tvCarnum5.getText().toString() + tvCarnum6.getText().toString() +
                tvCarnum7.getText().toString();
        parkingListOfSearchShow.clear();

        for (int i = 0; i < parkingListOfSearch.size(); i++) {
            String carNumberFromSever = parkingListOfSearch.get(i).getCarNum();
            //如果大于input的长度。那么前半段的长度跟输入额长度相同
            if (carNumberFromSever.startsWith(input)) {
                parkingListOfSearchShow.add(parkingListOfSearch.get(i));
            }
        }

        if (parkingListOfSearchShow.size() > 10) {
            List<MaterialCarSearchResultBean.ResultBean.ParkingListBean> parkingList1 = new ArrayList<>();
            parkingList1.addAll(parkingListOfSearchShow.subList(0, parkingListOfSearchShow.size()));
            parkingListOfSearchShow.clear();
            parkingListOfSearchShow.addAll(parkingList1);
        }


        // tvNoData shows whenever no entry matches, including when nothing has been loaded yet.
        if (parkingListOfSearchShow.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
        // sortList assigns the header types and pushes the list to the adapter.
        sortList();
    }

    /**
     * 检索车辆
     *
     * @param carNum 检索的字符
     */
    private void searchCars(String carNum) {
        // Every call in this class passes an empty carNum, so narrowing by plate is done locally
        // in searchCarsByInput. tag(this) ties the request to this activity so it can be cancelled
        // by tag.
        OkGo.<MaterialCarSearchResultBean>post(API.getMaterialCarListURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("carNum", carNum)
                .params("villageDeptId", userManageDistrictId)
                .params("isIn", "0")
                .params("sort", "2")
                .params("pageCount", "500")
                .execute(new JsonCallback<MaterialCarSearchResultBean>(MaterialCarSearchResultBean.class) {


                    @Override
                    public void onStart(Request<MaterialCarSearchResultBean, ? extends Request> request) {
                        super.onStart(request);
                        // Status page 102 is shown only when no rows are displayed, so a reload
                        // over existing rows keeps them visible.
                        if (resultOfSearchCarAdapter.getData() == null ||
                                resultOfSearchCarAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onSuccess(final Response<MaterialCarSearchResultBean> response) {
                        final MaterialCarSearchResultBean body = response.body();
                        // DataParserHelper receives the response code, the result status and the
                        // adapter. The success callback below is where the lists are replaced.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(),
                                body.getResult().getStatus(), resultOfSearchCarAdapter,
                                new DataParserHelper.OnRequestSuccessCallback() {
                                    @Override
                                    public boolean onSuccessCallBack() {
                                        // The full list is replaced and then refiltered by
                                        // searchCarsByInput, so a reload keeps whatever prefix is
                                        // typed in the slots.
                                        parkingListOfSearch.clear();
                                        parkingListOfSearch.addAll(body.getResult().getParkingList());
                                        if (parkingListOfSearch.size() > 10) {
                                            parkingListOfSearchShow.clear();
                                            parkingListOfSearchShow.addAll(parkingListOfSearch.subList(0,
                                                    parkingListOfSearch.size()));
                                        } else {
                                            parkingListOfSearchShow.clear();
                                            parkingListOfSearchShow.addAll(parkingListOfSearch);
                                        }
                                        sortList();
                                        searchCarsByInput();
                                        // Returns whether any row remains after filtering.
                                        return resultOfSearchCarAdapter.getData().size() == 0 ? false : true;
                                    }

                                    @Override
                                    public void onError(int pageStatus, int resultStatus) {
                                        // Status page 114 appears only when nothing is displayed.
                                        if (resultOfSearchCarAdapter.getData() == null || resultOfSearchCarAdapter.getData().size() == 0) {
                                            pageStatusView.displayStatusPage(114);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either outcome: stops the pull-to-refresh spinner and
                        // switches the status view to 100, ignoring any exception from that call.
                        srl.setRefreshing(false);
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<MaterialCarSearchResultBean> response) {
                        // On network failure with no rows shown, status page 109 appears; its
                        // retry listener is set in initListener. Otherwise the rows stay and only
                        // a toast is shown.
                        if (resultOfSearchCarAdapter.getData() == null ||
                                resultOfSearchCarAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs MaterialCarCheckOutActivity$$ViewBinder.bind, filling the view
        // fields and click listeners; code that reads those fields needs this call to have run.
        ButterKnife.bind(this);
    }
}
