/*
 * Lets a user add or edit the registration of one person returning home and posts it to the
 * server. The form collects the address, identity, phone, return place and date, vehicle, and four
 * yes/no health answers. initData sets up input filters, shows either the housing-estate or the
 * village address section based on UserInformationManager, prepares the city picker, and, when a
 * "bean" extra is passed, fills the form and stores the record id. Taps arrive through
 * onViewClicked from the ViewBinder: the four set methods keep the 0/1 fields in step with their
 * icons, the pickers write into text views, and tv_commit runs commit() for a new record or
 * update() when an id is present. Both submit methods check fields in order, stop with a toast at
 * the first failure, and send the same form fields, and update() also adds returnPeopleId.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.Util;
import com.elrebex.commonutils.parameterutil.ParameterCheckUtils;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CommitBackPeopleMsgBean;
import com.elrebex.house.bean.backhomepeople.BackHomeListRespBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.calenderselect.CalenderSelectDialog;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.edittextutils.PhoneEditText;
import com.elrebex.house.utils.editutil.KeyBoardUtils;
import com.elrebex.house.utils.ztsc.AndroidBug5497Workaround;

import java.text.ParseException;

/**
 * 新增或修改返乡人员登记信息
 */
public class EditBackHomePeopleMsgActivity extends BaseActivity {
    /**
     * Created with the activity. wheel() configures it and adds its selection listener during
     * initData, while reDisplay() only shows it, so the setup must happen before the return-place
     * row can be tapped.
     */
    private CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Today's date as yyyy-MM-dd, used as the preselected day of the calendar dialog; it stays
     * null if the conversion in initData throws.
     */
    private String dateStr;
    /**
     * Id of the record being edited. When it is null or empty the form is a new record, and
     * onViewClicked uses exactly that test to choose between commit() and update().
     */
    private String mReturnPeopleId;
    /**
     * 0 means no and 1 means yes. It is changed only through setIsFever, which also updates the
     * icons, and it is sent as isFever; isCough, isOnceBeenHubei and isCloseContact work the same
     * way with their own set methods.
     */
    private int isFever = 0;
    private int isCough = 0;
    private int isOnceBeenHubei = 0; //是否去过疫区
    private int isCloseContact = 0; //是否密切接触者
    /**
     * Set, together with the code and county fields below, by the city picker listener in wheel()
     * from the picked province, city and district; a level the picker returns as null is stored as
     * an empty string.
     */
    private String provinceName;
    /**
     * 城市名
     */
    private String cityName;
    private String cityCode;
    private String provinceCode;
    private String countyCode;
    private String countyName;
    /**
     * Index of the vehicle type in the showSingleChoiceDialog list, from 0 to 4. initData maps a
     * saved vehicle name back to this index so the dialog opens on it, and the dialog's positive
     * button reads it.
     */
    private int yourChoice = 0;

    @Override
    public int getContentView() {

        return R.layout.activity_edit_back_home_people_msg;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {
        // The filter rules for the village number field live in InputFilterHelper.
        InputFilterHelper.setTitleFilterOnlyCharLetterNum(etVillageNum);

    }

    @Override
    public void initData() {

        // Passes the root layout, the same view the ViewBinder binds as activity, to the keyboard
        // resize workaround.
        AndroidBug5497Workaround.assistActivity(findViewById(R.id.activity));
        textTitle.setText("新增");
        // The more button is hidden here, so its empty case in onViewClicked receives no taps
        // while it stays gone.
        btnMore.setVisibility(View.GONE);
        InputFilterHelper.setUserNameChineseLetterFilter(etUserName);
        InputFilterHelper.setFilterOnlyCharLetterNum(etTrainNumber);
        // Runs before the form is filled so that only the estate or the village section is
        // visible. commit() and update() check the same flag to decide which address fields to
        // check and send.
        initHouseTab();
        // Sets up the city picker once, before any tap on the return-place row can call
        // reDisplay().
        wheel();
        try {
            // Util.longToString declares ParseException; if it throws, dateStr stays null.
            dateStr = Util.longToString(System.currentTimeMillis(), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Edit mode is signalled by a PeopleListBean under the "bean" extra. Without extras,
        // getExtras() returns null and b.get throws, which the catch below absorbs, so the add
        // form keeps its title and defaults.
        Intent it = getIntent();
        Bundle b = it.getExtras();
        try {
            // An extra of another type makes this cast throw ClassCastException, which the same
            // catch absorbs.
            BackHomeListRespBean.ResultBean.ListBean.PeopleListBean bean = (BackHomeListRespBean.ResultBean.ListBean.PeopleListBean) b.get("bean");
            if (bean != null) {
                textTitle.setText("修改登记信息");

                // Same flag as in initHouseTab: true fills the estate fields (building, unit and
                // room), false fills the village fields.
                if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
                    //小区
                    etBuildingNum.setText(bean.getBuildingNo());
                    etUnitNum.setText(bean.getUnitNo());
                    // Rebuilds the room field from floor and room. A one-digit room gets a leading
                    // zero so that the last two digits are always the room: floor "12" and room
                    // "3" give "1203", and room "15" gives "1215". commit() and update() split the
                    // field back the same way.
                    if (bean.getRoomNo().length() < 2) {
                        etHouseNum.setText(bean.getFloorNo() + "0" + bean.getRoomNo());
                    } else {
                        etHouseNum.setText(bean.getFloorNo() + bean.getRoomNo());
                    }


                } else {
                    //村
                    etVillageNum.setText(bean.getSubvillage());
                    etVillageHouseNum.setText(bean.getSubvillageNo());
                }
                etUserName.setText(bean.getPeopleName());
                etIdCardNum.setText(bean.getIdNumber());
                etPhoneNum.setText(bean.getPhoneNum());
                tvBackFromWhere.setText(bean.getReturnAddress());
                tvTrafficType.setText(bean.getVehicle());
                etTrainNumber.setText(bean.getCarNum());
                // Maps the saved vehicle name to the dialog index and sets the number label and
                // hint to match. Two names map to index 3 and two to index 4. An unknown name
                // leaves yourChoice at its initial 0 and keeps the default label and hint.
                switch (bean.getVehicle()) {
                    case "火车":
                        yourChoice = 0;
                        tvTrafficTypeTip.setText("车次");
                        etTrainNumber.setHint("请输入火车车次");
                        break;
                    case "私家车":
                        yourChoice = 1;
                        tvTrafficTypeTip.setText("车牌号码");
                        etTrainNumber.setHint("请输入车牌号码");
                        break;
                    case "飞机":
                        yourChoice = 2;
                        tvTrafficTypeTip.setText("航班号码");
                        etTrainNumber.setHint("请输入航班号码");
                        break;
                    case "汽车":
                    case "客运汽车":
                        yourChoice = 3;
                        tvTrafficTypeTip.setText("车牌号码");
                        etTrainNumber.setHint("请输入车牌号码");
                        break;
                    case "轮渡":
                    case "其他":
                        yourChoice = 4;
                        tvTrafficTypeTip.setText("交通工具备注");
                        etTrainNumber.setHint("请输入备注信息");
                        break;
                    default:
                        break;
                }
                tvBackTime.setText(bean.getReturnTime());
                // The set methods treat 0 as no and any other value as yes, which also sets the
                // matching icons for the loaded record.
                setIsFever(bean.getIsFever());
                setIsBeenToHuBei(bean.getIsSojournHistory());
                setIsCough(bean.getIsCough());
                setIsBeenCloseContant(bean.getIsCloseContact());
                // Storing the id makes tv_commit call update() for this screen. Because this is
                // the last step, a failure earlier in the block leaves it unset.
                mReturnPeopleId = bean.getId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows exactly one of the two address sections; the fields of the hidden section are neither
     * checked nor sent.
     */
    private void initHouseTab() {
        if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
            llCommentHouse.setVisibility(View.VISIBLE);
            llCountryHouse.setVisibility(View.GONE);
        } else {
            llCommentHouse.setVisibility(View.GONE);
            llCountryHouse.setVisibility(View.VISIBLE);

        }

    }


    /**
     * View containing all the views of this layout.
     */
    LinearLayout activity;

    /**
     * View representing a ImageView.
     */
    ImageView iv1;

    /**
     * View representing a ImageView.
     */
    ImageView iv2;

    /**
     * View representing a ImageView.
     */
    ImageView iv3;

    /**
     * View representing a TextView.
     */
    TextView tvClassifyMaterial;

    /**
     * View representing a TextView.
     */
    TextView tvCalssifyCar;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlIsFever;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rl1;

    /**
     * View representing a ImageView.
     */
    ImageView ivBack;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlBack;

    /**
     * View representing a TextView.
     */
    TextView textTitle;

    /**
     * View representing a TextView.
     */
    TextView btnMore;

    /**
     * View representing a LinearLayout.
     */
    LinearLayout llBacktitle;

    /**
     * View representing a EditText.
     */
    EditText etBuildingNum;

    /**
     * View representing a EditText.
     */
    EditText etUnitNum;

    /**
     * View representing a EditText.
     */
    EditText etHouseNum;

    /**
     * View representing a LinearLayout.
     */
    LinearLayout llCommentHouse;

    /**
     * View representing a EditText.
     */
    EditText etVillageNum;

    /**
     * View representing a EditText.
     */
    EditText etVillageHouseNum;

    /**
     * View representing a LinearLayout.
     */
    LinearLayout llCountryHouse;

    /**
     * View representing a EditText.
     */
    EditText etUserName;

    /**
     * View representing a EditText.
     */
    EditText etIdCardNum;

    /**
     * View representing a PhoneEditText.
     */
    PhoneEditText etPhoneNum;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlPhoneNum;

    /**
     * View representing a TextView.
     */
    TextView tvBackFromWhere;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlBackFromWhere;

    /**
     * View representing a TextView.
     */
    TextView tvBackTime;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlBackTime;

    /**
     * View representing a TextView.
     */
    TextView tvTrafficType;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlSelectTrafficType;

    /**
     * View representing a TextView.
     */
    TextView tvTrafficTypeTip;

    /**
     * View representing a EditText.
     */
    EditText etTrainNumber;

    /**
     * View representing a ImageView.
     */
    ImageView ivNotFever;

    /**
     * View representing a TextView.
     */
    TextView tvNotFever;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlIsNotFever;

    /**
     * View representing a ImageView.
     */
    ImageView ivIsFever;

    /**
     * View representing a TextView.
     */
    TextView tvIsFever;

    /**
     * View representing a ImageView.
     */
    ImageView ivIsNotCough;

    /**
     * View representing a TextView.
     */
    TextView tvIsNotCough;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlIsNotCough;

    /**
     * View representing a ImageView.
     */
    ImageView ivIsCough;

    /**
     * View representing a TextView.
     */
    TextView tvIsCough;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlIsCough;

    /**
     * View representing a ImageView.
     */
    ImageView ivIsNotOnceBeenHubei;

    /**
     * View representing a TextView.
     */
    TextView tvIsNotOnceBeenHubei;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlIsNotOnceBeenHubei;

    /**
     * View representing a ImageView.
     */
    ImageView ivIsOnceBeenHubei;

    /**
     * View representing a TextView.
     */
    TextView tvIsOnceBeenHubei;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlIsOnceBeenHubei;

    /**
     * View representing a ImageView.
     */
    ImageView ivIsNotLoseContact;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlIsNotCloseContact;

    /**
     * View representing a ImageView.
     */
    ImageView ivIsCloseContact;

    /**
     * View representing a RelativeLayout.
     */
    RelativeLayout rlIsCloseContact;

    /**
     * View representing a TextView.
     */
    TextView tvCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the ViewBinder after super.onCreate; the fields are null
        // until this call.
        ButterKnife.bind(this);
    }

    /**
     * One handler for every tappable view bound in the ViewBinder, dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finishAct();
                break;
            case R.id.rl_is_not_fever:
                //不发热
                setIsFever(0);
                break;
            case R.id.rl_is_fever:
                //发热
                setIsFever(1);
                break;
            case R.id.btn_more:
                break;
            case R.id.rl_is_not_close_contact:
                //不是密切接触者
                setIsBeenCloseContant(0);
                break;
            case R.id.rl_is_close_contact:
                setIsBeenCloseContant(1);
                break;
            case R.id.tv_commit:
                //判断是新增还是编辑
                if (TextUtils.isEmpty(mReturnPeopleId)) {
                    commit();
                } else {
                    update();
                }
                break;
            case R.id.rl_is_not_once_been_hubei:
                //没有去过疫区
                setIsBeenToHuBei(0);
                break;
            case R.id.rl_is_once_been_hubei:
                //去过疫区
                setIsBeenToHuBei(1);
                break;
            case R.id.tv_traffic_type:
                showSingleChoiceDialog();
                break;
            case R.id.rl_is_not_cough:
                setIsCough(0);
                break;
            case R.id.rl_is_cough:
                //咳嗽
                setIsCough(1);
                break;
            case R.id.rl_back_from_where:
                // Hides the soft keyboard first so it does not cover the picker that reDisplay()
                // opens.
                KeyBoardUtils.hideInputForAct(EditBackHomePeopleMsgActivity.this);
                reDisplay();
                //从哪里返回
                break;
            case R.id.rl_back_time:
                //返回时间
                try {
                    // The dialog allows dates from 1970-01-01 up to the current moment and opens
                    // on today's date held in dateStr.
                    new CalenderSelectDialog(EditBackHomePeopleMsgActivity.this, "日期选择")
                            .setStartTime("1970-01-01 00:00:00")
                            .setEndTime(Util.longToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"))
                            .setDefaultime(dateStr)
                            .SetOnSelectCallBack(new CalenderSelectDialog.OnClickCallBack() {
                                @Override
                                public void onCallClick(CalenderSelectDialog calenderSelectDialog, String time) {
                                    // An empty result leaves the previous date in place; the
                                    // dialog is dismissed either way.
                                    if (!TextUtils.isEmpty(time)) {
                                        // Keeps the first ten characters, the yyyy-MM-dd part of a
                                        // returned yyyy-MM-dd HH:mm:ss value, so a string shorter
                                        // than ten characters would throw here.
                                        time = time.substring(0, 10);
                                        tvBackTime.setText(time);
                                    }
                                    calenderSelectDialog.dismiss();
                                }
                            }).show();
                } catch (Exception e) {
                    // Any exception from building or showing the dialog is only printed, and the
                    // shown date stays unchanged.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * All four set methods follow this pattern: 0 selects the "no" option and any other value
     * selects "yes". The chosen icon gets list_ic_yes_selected and the other gets
     * list_ic_no_selected, so exactly one icon of the pair shows as selected.
     */
    private void setIsFever(int i) {
        if (i == 0) {
            isFever = 0;
            ivIsFever.setImageResource(R.drawable.list_ic_no_selected);
            ivNotFever.setImageResource(R.drawable.list_ic_yes_selected);
        } else {
            isFever = 1;
            ivNotFever.setImageResource(R.drawable.list_ic_no_selected);
            ivIsFever.setImageResource(R.drawable.list_ic_yes_selected);

        }
    }

    private void setIsCough(int i) {
        //咳嗽
        if (i == 0) {
            isCough = 0;
            ivIsCough.setImageResource(R.drawable.list_ic_no_selected);
            ivIsNotCough.setImageResource(R.drawable.list_ic_yes_selected);
        } else {
            isCough = 1;
            ivIsNotCough.setImageResource(R.drawable.list_ic_no_selected);
            ivIsCough.setImageResource(R.drawable.list_ic_yes_selected);
        }
    }

    private void setIsBeenToHuBei(int i) {
        if (i == 0) {
            isOnceBeenHubei = 0;
            ivIsOnceBeenHubei.setImageResource(R.drawable.list_ic_no_selected);
            ivIsNotOnceBeenHubei.setImageResource(R.drawable.list_ic_yes_selected);
        } else {
            isOnceBeenHubei = 1;
            ivIsNotOnceBeenHubei.setImageResource(R.drawable.list_ic_no_selected);
            ivIsOnceBeenHubei.setImageResource(R.drawable.list_ic_yes_selected);
        }
    }

    /**
     * 传入状态判断是不是密切接触者
     */
    private void setIsBeenCloseContant(int i) {
        // Uses the icon fields ivIsNotLoseContact and ivIsCloseContact, which the ViewBinder binds
        // to iv_is_not_lose_contact and iv_is_close_contact.
        if (i == 0) {
            isCloseContact = 0;
            ivIsCloseContact.setImageResource(R.drawable.list_ic_no_selected);
            ivIsNotLoseContact.setImageResource(R.drawable.list_ic_yes_selected);
        } else {
            isCloseContact = 1;
            ivIsNotLoseContact.setImageResource(R.drawable.list_ic_no_selected);
            ivIsCloseContact.setImageResource(R.drawable.list_ic_yes_selected);
        }
    }


    /**
     * 提交表单
     */
    private void commit() {
        // Each check returns after a toast at its first failure. Exceptions thrown inside this
        // try, such as those from ParameterCheckUtils or from a parseInt on non-numeric input,
        // reach the catch at the end and show their message as a toast, and no request is sent.
        try {
            String name = etUserName.getText().toString().trim();
            String buildingNum = etBuildingNum.getText().toString().trim();
            String unitNum = etUnitNum.getText().toString().trim();
            String houseNum = etHouseNum.getText().toString().trim();
            String villageNum = etVillageNum.getText().toString().trim();
            String villageHouseNum = etVillageHouseNum.getText().toString().trim();
            String floorNum = null;
            String idCardNum = etIdCardNum.getText().toString().trim();
            // The phone text is read through PhoneEditText.getPhoneText rather than getText.
            String phoneNum = etPhoneNum.getPhoneText();
            String time = tvBackTime.getText().toString();
            String trafficType = tvTrafficType.getText().toString();
            String trainNumber = etTrainNumber.getText().toString();
            String backFromWhere = tvBackFromWhere.getText().toString();

            // Minimum length passed to ParameterCheckUtils for the village house number and for
            // the name.
            int miniCount = 2;

            //小区需填写楼号、单元号和房间号
            if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
                if (TextUtils.isEmpty(buildingNum)) {
                    ToastUtils.showToastShort("请输入楼号");
                    return;
                } else {
                    // The building and unit numbers must parse as integers above zero. "0" is
                    // rejected with a toast, while "abc" or a value beyond int range makes
                    // parseInt throw and ends in the catch at the bottom.
                    if (Integer.parseInt(buildingNum) <= 0) {
                        ToastUtils.showToastShort("请输入正确的楼号");
                        return;
                    }
                }
                if (TextUtils.isEmpty(unitNum)) {
                    ToastUtils.showToastShort("请输入单元号");
                    return;
                } else {
                    if (Integer.parseInt(unitNum) <= 0) {
                        ToastUtils.showToastShort("请输入正确的单元号");
                        return;
                    }
                }
                // The room field joins the floor and a two-digit room, so it needs at least three
                // characters. "1203" gives floor "12" below and room "03" in the request, and
                // "305" gives floor "3" and room "05".
                if (houseNum.length() < 3) {
                    ToastUtils.showToastShort("房间号请输入至少三位");
                    return;
                }

                floorNum = houseNum.substring(0, houseNum.length() - 2);
            } else {
                // In village mode only the house number is checked; the village number may be
                // empty and is then sent as "".
                ParameterCheckUtils.checkStrNullOrShortLength(villageHouseNum, "请输入房子户号", miniCount, "户号至少两位长度");
            }

            //公共判断
            ParameterCheckUtils.checkStrNullOrShortLength(name, "请输入姓名", miniCount, "返乡人员姓名至少2位长度");
            if (TextUtils.isEmpty(idCardNum)) {
                ToastUtils.showToastShort("请输入身份证号");
                return;
            }
            // An ID number is accepted when it has 15 or 18 characters; its content is not
            // checked.
            if (idCardNum.length() != 18 && idCardNum.length() != 15) {
                ToastUtils.showToastShort("请输入正确的身份证号");
                return;
            }
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.showToastShort("请输入手机号");
                return;
            }
            // A phone number must have exactly 11 characters and start with "1".
            if (phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
                ToastUtils.showToastShort("请输入正确的手机号");
                return;
            }

            if (TextUtils.isEmpty(time)) {
                ToastUtils.showToastShort("请选择返回时间");
                return;
            }
            if (TextUtils.isEmpty(trafficType)) {
                ToastUtils.showToastShort("请选择交通工具");
                return;
            }
            // This field holds the train number, plate, flight number or note, whichever label
            // tvTrafficTypeTip shows.
            if (TextUtils.isEmpty(trainNumber)) {
                ToastUtils.showToastShort("请输入车次");
                return;
            }
            if (TextUtils.isEmpty(backFromWhere)) {
                ToastUtils.showToastShort("请选择返回地址");
                return;
            }


            // tag(this) tags the request with this activity, which OkGo uses to cancel requests by
            // tag.
            PostRequest<CommitBackPeopleMsgBean> request = OkGo.<CommitBackPeopleMsgBean>post(API.getReturnPeopleRegisterUrl())
                    .tag(this)
                    .params("userId", UserInformationManager.getInstance().getUserId())
                    .params("token", UserInformationManager.getInstance().getToken())
                    .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                    .params("name", name);

            // Checks the mode flag again to add either the four estate fields or the two village
            // fields. The estate values have already passed the checks above, so with these checks
            // their empty-string fallbacks are never used.
            if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
                request
                        .params("buildingNo", TextUtils.isEmpty(buildingNum) ? "" : buildingNum)
                        .params("unitNo", TextUtils.isEmpty(unitNum) ? "" : unitNum)
                        .params("floorNo", TextUtils.isEmpty(floorNum) ? "" : floorNum)
                        .params("roomNo", TextUtils.isEmpty(houseNum) ? "" : houseNum.substring(houseNum.length() - 2))
                ;
            } else {
                request
                        .params("subvillage", TextUtils.isEmpty(villageNum) ? "" : villageNum)
                        .params("subvillageNo", TextUtils.isEmpty(villageHouseNum) ? "" : villageHouseNum)
                ;
            }
            // Fields shared by both modes. The four health answers are sent as 0 or 1 from the
            // fields kept by the set methods, and isOnceBeenHubei is sent under the name
            // isSojournHistory.
            request
                    .params("idNumber", idCardNum)
                    .params("phoneNum", phoneNum)
                    .params("returnTime", time)
                    .params("vehicle", trafficType)
                    .params("carNum", trainNumber)
                    .params("returnAddress", backFromWhere)
                    .params("isFever", isFever)
                    .params("isCough", isCough)
                    .params("isSojournHistory", isOnceBeenHubei)
                    .params("isCloseContact", isCloseContact)

                    .execute(new JsonCallback<CommitBackPeopleMsgBean>(CommitBackPeopleMsgBean.class) {

                        @Override
                        public void onStart(Request<CommitBackPeopleMsgBean, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onSuccess(Response<CommitBackPeopleMsgBean> response) {
                            CommitBackPeopleMsgBean bean = response.body();
                            // Code 200 means the call was handled, and result status 0 means the
                            // record was saved. Other statuses show the result information in a
                            // dialog, a non-200 code shows the message as a toast, and onError
                            // shows a failure toast.
                            if (bean.getCode() == 200) {
                                //判断是提交成功还是失败
                                if (bean.getResult().getStatus() == 0) {
                                    showSingleBtnSuccessfulDialog("提交成功", true);
                                } else {
                                    showSingleBtnFailDialog("提交失败：" + bean.getResult().getInformation());
                                }
                            } else {
                                ToastUtils.showToastShort("错误：" + bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<CommitBackPeopleMsgBean> response) {
                            ToastUtils.showToastShort("提交失败，请检查网络");
                        }
                    });
        } catch (Exception e) {
            ToastUtils.showToastShort(e.getMessage());

            e.printStackTrace();
        }


    }

    //编辑更新信息
    private void update() {
        // Sends the same form as commit() to the update URL, adding returnPeopleId. Here the
        // building and unit numbers and the ID number are only checked for being non-empty, and
        // each ParameterCheckUtils call has its own try that shows the message as a toast and
        // returns.
        String name = etUserName.getText().toString().trim();
        String buildingNum = etBuildingNum.getText().toString().trim();
        String unitNum = etUnitNum.getText().toString().trim();
        String houseNum = etHouseNum.getText().toString().trim();
        String villageNum = etVillageNum.getText().toString().trim();
        String villageHouseNum = etVillageHouseNum.getText().toString().trim();
        String floorNum = null;
        String idCardNum = etIdCardNum.getText().toString().trim();
        String phoneNum = etPhoneNum.getPhoneText();
        String time = tvBackTime.getText().toString();
        String trafficType = tvTrafficType.getText().toString();
        String trainNumber = etTrainNumber.getText().toString();
        String backFromWhere = tvBackFromWhere.getText().toString();

        int miniCount = 2;
        //小区需填写楼号、单元号和房间号
        if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
            if (TextUtils.isEmpty(buildingNum)) {
                ToastUtils.showToastShort("请输入楼号");
                return;
            }
            if (TextUtils.isEmpty(unitNum)) {
                ToastUtils.showToastShort("请输入单元号");
                return;
            }
            if (houseNum.length() < 3) {
                ToastUtils.showToastShort("房间号请输入至少三位");
                return;
            }

            // Same split as in commit(): everything except the last two characters is the floor.
            floorNum = houseNum.substring(0, houseNum.length() - 2);
        } else {
            // ParameterCheckUtils reports a failed check by throwing; the message becomes the
            // toast, and update() returns before any request is built.
            try {
                ParameterCheckUtils.checkStrNullOrShortLength(villageHouseNum, "请输入房子户号", miniCount, "户号至少两位长度");
            } catch (Exception e) {
                ToastUtils.showToastShort(e.getMessage());
                return;
            }
        }

        //公共判断
        try {
            ParameterCheckUtils.checkStrNullOrShortLength(name, "请输入姓名", miniCount, "返乡人员姓名至少2位长度");
        } catch (Exception e) {
            ToastUtils.showToastShort(e.getMessage());
            return;
        }
        if (TextUtils.isEmpty(idCardNum)) {
            ToastUtils.showToastShort("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToastShort("请输入手机号");
            return;
        }
        if (phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
            ToastUtils.showToastShort("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(time)) {
            ToastUtils.showToastShort("请选择返回时间");
            return;
        }
        if (TextUtils.isEmpty(trafficType)) {
            ToastUtils.showToastShort("请选择交通工具");
            return;
        }
        if (TextUtils.isEmpty(trainNumber)) {
            ToastUtils.showToastShort("请输入车次或车牌号");
            return;
        }
        if (TextUtils.isEmpty(backFromWhere)) {
            ToastUtils.showToastShort("请选择返回地址");
            return;
        }


        // Posts to the update URL with the same tag and credentials as commit().
        PostRequest<CommitBackPeopleMsgBean> request = OkGo.<CommitBackPeopleMsgBean>post(API.getReturnPeopleUpdateUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("name", name);

        // floorNum is set at this point, because the estate branch above either computed it or
        // returned.
        if (UserInformationManager.getInstance().gettUserManageDistrictIsVillage()) {
            request
                    .params("buildingNo", buildingNum)
                    .params("unitNo", unitNum)
                    .params("floorNo", floorNum)
                    .params("roomNo", houseNum.substring(houseNum.length() - 2))
            ;
        } else {
            request
                    .params("subvillage", TextUtils.isEmpty(villageNum) ? "" : villageNum)
                    .params("subvillageNo", TextUtils.isEmpty(villageHouseNum) ? "" : villageHouseNum)
            ;
        }
        // Same shared fields as in commit(), plus returnPeopleId, which names the record whose id
        // initData stored.
        request
                .params("idNumber", idCardNum)
                .params("phoneNum", phoneNum)
                .params("returnTime", time)
                .params("vehicle", trafficType)
                .params("carNum", trainNumber)
                .params("returnAddress", backFromWhere)
                .params("isFever", isFever)
                .params("isCough", isCough)
                .params("isSojournHistory", isOnceBeenHubei)
                .params("isCloseContact", isCloseContact)
                .params("returnPeopleId", mReturnPeopleId)


                .execute(new JsonCallback<CommitBackPeopleMsgBean>(CommitBackPeopleMsgBean.class) {

                    @Override
                    public void onStart(Request<CommitBackPeopleMsgBean, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<CommitBackPeopleMsgBean> response) {
                        CommitBackPeopleMsgBean bean = response.body();
                        // Reads the response the same way as commit(): code 200 with result status
                        // 0 is a success, another status opens the failure dialog with the result
                        // information, and any other code shows the message as a toast.
                        if (bean.getCode() == 200) {
                            //判断是提交成功还是失败
                            if (bean.getResult().getStatus() == 0) {
                                showSingleBtnSuccessfulDialog("修改成功", true);
                            } else {
                                showSingleBtnFailDialog("修改失败：" + bean.getResult().getInformation());
                            }
                        } else {
                            ToastUtils.showToastShort("错误：" + bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<CommitBackPeopleMsgBean> response) {
                        ToastUtils.showToastShort("修改失败，请检查网络");
                    }
                });
    }

    /**
     * Shows a single-choice list of five vehicle types. Tapping an entry only updates yourChoice,
     * and the positive button applies it to tvTrafficType and sets the matching label and hint for
     * etTrainNumber.
     */
    private void showSingleChoiceDialog() {
        // The order of these items must match the indices 0 to 4 that initData assigns in its
        // vehicle switch and that the cases below handle.
        final String items[] = {"火车", "私家车", "飞机", "客运汽车", "其他"};//资源数组
        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(this);
        singleChoiceDialog.setTitle("请选择交通工具");
        // 第二个参数是默认选项
        singleChoiceDialog.setSingleChoiceItems(items, yourChoice,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tapping an entry records it but does not close the dialog. Closing the
                        // dialog without the positive button keeps the new yourChoice while
                        // tvTrafficType stays as it was.
                        yourChoice = which;
                    }
                });
        singleChoiceDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If yourChoice is -1 the first entry is shown, while the label switch
                        // below falls through to its default and changes nothing.
                        if (yourChoice != -1) {
                            tvTrafficType.setText(items[yourChoice]);
                        } else {
                            tvTrafficType.setText(items[0]);
                        }

                        // Indices 1 and 3 share the plate-number label, and index 4 asks for a
                        // free-text note instead of a number.
                        switch (yourChoice) {
                            case 0:
                                tvTrafficTypeTip.setText("车次");
                                etTrainNumber.setHint("请输入火车车次");
                                break;
                            case 1:
                                tvTrafficTypeTip.setText("车牌号码");
                                etTrainNumber.setHint("请输入车牌号码");
                                break;
                            case 2:
                                tvTrafficTypeTip.setText("航班号码");
                                etTrainNumber.setHint("请输入航班号码");
                                break;
                            case 3:
                                tvTrafficTypeTip.setText("车牌号码");
                                etTrainNumber.setHint("请输入车牌号码");
                                break;
                            case 4:
                                tvTrafficTypeTip.setText("交通工具备注");
                                etTrainNumber.setHint("请输入备注信息");
                                break;
                            default:
                                break;
                        }

                    }
                });
        singleChoiceDialog.show();
    }

    /**
     * Only shows the picker; its config and listener come from wheel(), which initData runs first.
     */
    private void reDisplay() {
        mCityPickerView.showCityPicker();

    }

    /**
     * Configures the city picker once. It opens on the given default province, city and district,
     * shows five rows per wheel without wrap-around, and on selection writes the place into
     * tvBackFromWhere and stores the names and codes in fields.
     */
    private void wheel() {
        mCityPickerView.init(this);
        String defaultProvinceName = "北京市";
        String defaultCityName = "北京市";
        String defaultDistrict = "海淀区";
        int visibleItems = 5;
        //设置样式
        CityConfig cityConfig = new CityConfig.Builder()
                .city(defaultCityName)
                .district(defaultDistrict)
                .province(defaultProvinceName)
                .visibleItemsCount(visibleItems)
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .title("选择城市")
                .build();
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // Builds "province,city,district" and skips null levels: a full pick gives
                // "A,B,C", while a pick without a district gives "A,B," with a trailing comma.
                StringBuilder sb = new StringBuilder();
                if (province != null) {
                    sb.append(province.getName() + ",");
                }
                if (city != null) {
                    sb.append(city.getName() + ",");
                }
                if (district != null) {
                    sb.append(district.getName());
                }
                // Codes come from getUpid of each level; a null level stores "" as both its name
                // and its code.
                provinceName = province != null ? province.getName() : "";
                provinceCode = province != null ? province.getUpid() : "";
                cityName = city != null ? city.getName() : "";
                cityCode = city != null ? city.getUpid() : "";
                countyCode = district != null ? district.getUpid() : "";
                countyName = district != null ? district.getName() : "";
                // This text is what commit() and update() send as returnAddress and what their
                // empty check tests.
                tvBackFromWhere.setText(sb.toString());
            }

            // Cancelling keeps the previous text and fields unchanged.
            @Override
            public void onCancel() {
            }
        });

    }


}
