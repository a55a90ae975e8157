/*
 * Registers one vehicle's entry into a chosen garage. initData sets the title, prepares a
 * temporary picture path and loads the car-usage dictionary, while initListener embeds a photo
 * fragment whose callback keeps the selected images. The user must pick a garage before a plate. A
 * plate result for a lease car is redirected to a rental screen, and that screen's success closes
 * this one. Submitting runs checkNull, uploads the images to OSS in pictureUpLoad, and only after
 * the upload succeeds posts the form in commitMessage. Fields set by clicks and results
 * (mGarageId, carClassify, localMedias) are read at submit time.
 */
package com.elrebex.house.ui;

import android.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.yalantis.ucrop.entity.LocalMedia;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.CarCheckInResponseBody;
import com.elrebex.house.bean.CarOnceEnteredBean;
import com.elrebex.house.bean.CharacterBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.fragment.PhotoTakeFragement;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.OssService;
import com.elrebex.house.utils.Util;
import com.elrebex.house.utils.edittextutils.PhoneEditText;
import com.elrebex.house.utils.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 单个车辆入场登记
 */

public class HomeCarCheckInActivity extends BaseActivity {

    /**
     * 车辆类型， 默认为车辆（1000）,物资车（2000）
     */
    public final String CAR_CLASSIFY = "1000";
    public final String MATERIAL_CLASSIFY = "2000";
    /**
     * Holds one of the two codes above; the two classify rows switch it, and commitMessage sends
     * it.
     */
    private String carClassify = CAR_CLASSIFY;

    /**
     * 车牌号
     */
    private String carNum;

    /**
     * 司机手机号
     */
    private String phoneNum;

    /**
     * 车辆颜色
     */
    private String carColor = "黑色";

    /**
     * 车辆用途
     */
    private String carUsage= "私家车";

    /**
     * 车辆用途字典
     */
    private List<CharacterBean.ResultBean.DictItemListBean> usageList = new ArrayList<>();
    private static final int REQUEST_CODE_CAMERA = 600;

    /**
     * 车牌号
     */
    public static final int GET_CARNUM = 10;
    public static final int GET_CARCOLOR = 11;
    public static final int GET_CAR_BRAND = 12;
    public static final int GET_CAR_MODEL = 13;
    public static final int GET_PERSON_HOUSE_NUMBER = 14;
    public static final int CHECKIN_RENT_CAR = 15;
    /**
     * Request codes must stay distinct because onActivityResult switches on them. The lease-car
     * screen is started with CHECKIN_RENT_CAR, so its result lands in that case.
     */
    public static final int GET_GARAGE_NUM = 16;
    /**
     * 车辆品牌
     */
    String carBrand = "--";
    /**
     * 车辆型号
     */
    String carModel = "--";

    /**
     * 司机姓名
     */
    String driverName = "--";
    /**
     * 证件类型
     */
    String credentialsType = "--";
    /**
     * 证件号码
     */
    String credentialsNumber = "--";
    /**
     * 门牌号
     */
    String houseNum = "--";
    /**
     * 联系人姓名
     */
    String personName = "--";
    /**
     * 部门
     */
    String carDept = "--";


    private static final int REQUEST_ORIGINAL = 2;

    /**
     * 选择的车辆图片
     */
    private ArrayList<LocalMedia> localMedias =new ArrayList<>();


    private int PICTURE_IS_OK;


    private Bitmap bitmap;

    /**
     * 临时本地照片路径
     */
    private String picPath;

    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ImageView iv1;
    TextView tvCarNum;
    RelativeLayout rlCarNum;
    PhoneEditText etPhoneNum;
    RelativeLayout rlPhoneNum;
    ImageView ivCar;
    TextView tvCalssifyCar;
    RelativeLayout rlCalssifyCar;
    ImageView ivMaterialCar;
    TextView tvClassifyMaterial;
    RelativeLayout rlClassifyMaterial;
    RelativeLayout rlCarClassify;
    FrameLayout framelayoutPhoto;
    /**
     * Created and attached in initPhotoSelectFragment; its callback replaces localMedias.
     */
    private PhotoTakeFragement takeFragement;
    TextView btnCommit;
    ImageView iv2;
    private String garageId;

    TextView tvGarageNum;
    RelativeLayout rlGarageNum;

    /**
     * The layout must contain every id the generated binder looks up, or binding throws.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_home_car_check_in;
    }

    @Override
    public void initListener() {

        // Installing the photo fragment is the only setup here; click handling comes from the
        // binder.
        initPhotoSelectFragment();
    }

    @Override
    public void initData() {
        // A missing extra gives null, which TextView shows as empty text.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
        // The folder is created if missing; the file name then adds the current time, giving for
        // example folder + "/ 1700000000000zt.png".
        picPath = FileUtils.getImageDownPath()+"/tempCar";
        File file = new File(picPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        picPath = file.getPath() + "/ " + System.currentTimeMillis() + "zt.png";
        // The dictionary request is asynchronous; usageList fills only when it succeeds.
        search("carusage");
    }


    /**
     * 照片选择的fragment
     */
    private void initPhotoSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        // The arguments are passed through as given to the fragment's factory.
        takeFragement = PhotoTakeFragement.newInstance("PhotoTakeFragement", "照片选择", 3);
        fTransaction.add(R.id.framelayout_photo, takeFragement);
        // commit only schedules the transaction; the callback below is set on the instance
        // straight away, so it is in place before the fragment can report any change.
        fTransaction.commit();
        takeFragement.setOnPhoneChangCallBack(new PhotoTakeFragement.onPhotoChangeCallBack() {
            @Override
            public void onPhotoChange(ArrayList<LocalMedia> localMedias) {
                // Keeps the list reference the fragment hands over, so checkNull and pictureUpLoad
                // see the latest selection.
                HomeCarCheckInActivity.this.localMedias = localMedias;
            }
        });

    }

    /**
     * Empty on purpose: the binder routes this screen's clicks to onViewClicked instead.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Receives every click from the generated binder and dispatches on the view id; ids without a
     * case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                //返回箭头
                finish();
                break;
            case R.id.rl_garage_num:
                //车库号
                startActivityForResult(new Intent(this, QueryGarageListActivity.class), GET_GARAGE_NUM);
                break;
            case R.id.rl_car_num:
                //车牌号
                if (TextUtils.isEmpty(mGarageId)) {
                    ToastUtils.showToastShort("请先选择车库");
                    break;
                }
                Intent carNumIntent = new Intent(HomeCarCheckInActivity.this, HomeCheckInCarNumInputActivity.class);
                carNumIntent.putExtra("garageId", mGarageId);
                startActivityForResult(carNumIntent, GET_CARNUM);
                break;
            case R.id.rl_calssify_car:
                //车辆
                tvCalssifyCar.setTextColor(0xff666666);
                tvClassifyMaterial.setTextColor(0xffdcdcdc);
                ivCar.setImageResource(R.drawable.list_ic_car_selected);
                ivMaterialCar.setImageResource(R.drawable.list_ic_trucks);
                carClassify = CAR_CLASSIFY;
                break;
            case R.id.rl_classify_material:
                //物资车
                ivCar.setImageResource(R.drawable.list_ic_car);
                ivMaterialCar.setImageResource(R.drawable.list_ic_trucks_selected);
                tvCalssifyCar.setTextColor(0xffdcdcdc);
                tvClassifyMaterial.setTextColor(0xff666666);
                carClassify = MATERIAL_CLASSIFY;
                break;
            case R.id.btn_commit:
                //提交信息
                if (checkNull()) {
                    return;
                }

                // The form is not posted here; it is posted from the upload's success callback
                // once image URLs exist.
                pictureUpLoad();

                break;
        }
    }

    /**
     * 车库id
     */
    private String mGarageId;

    /**
     * Returns true at the first failed rule, checked in order: garage, plate, empty phone, phone
     * format, photos. It also refreshes carNum and phoneNum, which commitMessage then sends, so it
     * must run before each submit.
     */
    private boolean checkNull() {
        carNum = tvCarNum.getText().toString().trim();
        phoneNum = etPhoneNum.getPhoneText();
        if (TextUtils.isEmpty(mGarageId)) {
            ToastUtils.showToastShort("请选择车库");
            return true;
        }
        // Both empty text and the literal 车牌号 count as no plate entered.
        if ("车牌号".equals(carNum) || TextUtils.isEmpty(carNum)) {
            ToastUtils.showToastShort("请填写车牌号");
            return true;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToastShort("司机手机号不能为空");
            return true;
        }
        if (!Util.checkPhone(phoneNum)) {
            ToastUtils.showToastShort("司机手机号格式错误");
            return true;
        }
        // Covers both a null list from the fragment callback and an empty selection.
        if (localMedias == null || localMedias.size() == 0) {
            ToastUtils.showToastShort("请添加车辆图片");
            return true;
        }
        return false;
    }

    /**
     * imgs is the comma-joined URL string from pictureUpLoad. Brand, model, house number and the
     * other "--" fields keep their initial values, because nothing in this class assigns them.
     * tag(this) marks the request with this activity.
     */
    private void commitMessage(String imgs) {
        OkGo.<CarCheckInResponseBody>post(API.getCarCheckInURL())
                .tag(this)
                .params("userId",UserInformationManager.getInstance().getUserId())
                .params("token",UserInformationManager.getInstance().getToken())
                .params("userName",UserInformationManager.getInstance().getNickName())
                .params("villageDeptId",UserInformationManager.getInstance().getUserManageDistrictId())
                .params("carNum",carNum)
                .params("carBrand", carBrand)
                .params("carModel",carModel)
                .params("carColor",carColor)
                .params("carUsage",carUsage)
                .params("houseNum",houseNum)
                .params("phoneNum",phoneNum)
                .params("carUsage",carClassify)
                .params("garageId", mGarageId)
                .params("fileUrl",imgs)
                .params("isTenant",0)
                .execute(new JsonCallback<CarCheckInResponseBody>(CarCheckInResponseBody.class) {
                    @Override
                    public void onSuccess(Response<CarCheckInResponseBody> response) {
                        CarCheckInResponseBody carCheckInResponseBody = response.body();
                        // A response code other than 200 shows the server message and stops; a
                        // status other than 0 shows the server's information text in a failure
                        // dialog; only code 200 with status 0 reaches the success dialog.
                        if (carCheckInResponseBody.getCode()!=200){
                            ToastUtils.showToastShort(carCheckInResponseBody.getMessage());
                            return;
                        }
                        CarCheckInResponseBody.ResultBean resultBean = carCheckInResponseBody.getResult();
                        if (resultBean.getStatus()!=0){
                            showSingleBtnFailDialog(response.body().getResult().getInformation()+"");
                            return;
                        }
                        showSingleBtnSuccessfulDialog("提交成功",true);
                    }

                    @Override
                    public void onStart(Request<CarCheckInResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        // Dismissed in onFinish, which follows both success and error, so the
                        // loading dialog cannot stay open.
                        createLoadingDialog("正在提交");
                    }

                    @Override
                    public void onError(Response<CarCheckInResponseBody> response) {
                        // A transport or parse failure shows a retry message; the uploaded image
                        // URLs are not reused, so a new submit uploads again.
                        showSingleBtnFailDialog("提交失败,请重试");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }
    //车牌号判断正则
    public static boolean checkCarNum(String carNumber) {
        String regEx = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";
        // String.matches tests the whole string, and a null argument throws NullPointerException.
        boolean result = carNumber.matches(regEx);
        if (!result) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class still gets every result before the request codes below are handled.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_CARNUM: {
                if (resultCode == RESULT_OK) {
                    // With RESULT_OK the plate screen must return both "carNum" and a serializable
                    // "result"; either one missing throws NullPointerException here.
                    String resultCarNum = data.getStringExtra("carNum");
                    tvCarNum.setText(resultCarNum.trim());


                    //跳转租赁车相关
                    CarOnceEnteredBean.ResultBean carOnceEnteredBean = (CarOnceEnteredBean.ResultBean) data.getExtras().getSerializable("result");


                    // For a lease car, the same bean and the garage id go to the rental screen,
                    // and the plate text is cleared so a commit from this screen is rejected until
                    // a new plate is chosen.
                    boolean isLeaseCar = carOnceEnteredBean.isIsLeaseCar();
                    if (isLeaseCar) {

                        //是租赁车
                        Intent intent = new Intent(this, CarOfRentalParkingSpaceActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putSerializable("result", carOnceEnteredBean);
                        intent.putExtra("garageId", mGarageId);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, CHECKIN_RENT_CAR);
                        tvCarNum.setText("");
                    }
                }
            }
            break;
            case GET_PERSON_HOUSE_NUMBER:
                if (resultCode == RESULT_OK) {
                    data.getStringExtra("houseNum");
                }
                break;
            case CHECKIN_RENT_CAR:
                if (resultCode == RESULT_OK) {
                    // When the rental screen reports RESULT_OK, this screen closes as well.
                    finish();
                }
                break;
            case GET_GARAGE_NUM:
                if (resultCode == RESULT_OK) {
                    // Stores the id that checkNull and the plate screen need. For example, name
                    // "B1" and count "12" display "B1（剩余车位数：12）"; a missing extra shows as "null".
                    mGarageId = data.getStringExtra("garageId");
                    String garageName = data.getStringExtra("garageName");
                    String parkingfreingnum = data.getStringExtra("parkingfreingnum");

                    tvGarageNum.setText(garageName + "（剩余车位数：" + parkingfreingnum + "）");
                }

        }
    }


    /**
     * 将图片加密上传到OSS
     */
    public void pictureUpLoad() {
        // Collects each selected item's compressed path, in selection order, as the upload list.
        ArrayList<String> imgs = new ArrayList<>();
        for (int j = 0; j < localMedias.size(); j++) {
            imgs.add(localMedias.get(j).getCompressPath());

        }
        new OssService(MApplicationInfo.getInstance().getOss(), ConstantValue.AliOSSconfig.bucketName)
                .asyncImagesUpLoad(imgs, false, new OssService.ImageUpLoadCallback() {
                    @Override
                    public void onStart() {
                        // This dialog covers only the upload; commitMessage then opens its own
                        // dialog for the post.
                        createLoadingDialog("正在加密上传");
                    }

                    @Override
                    public void onFinish() {
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ArrayList<String> fileUrlList) {
                        LogUtil.e("文件上传完成");
                        // Each URL is followed by a comma, so ["u1","u2"] becomes "u1,u2,".
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < fileUrlList.size(); i++) {
                            buffer.append(fileUrlList.get(i)).append(",");
                        }
                        commitMessage(buffer.toString());
                    }

                    @Override
                    public void onError(ClientException clientExcepion, ServiceException serviceException) {
                        // Nothing is posted after a failed upload; the user has to press commit
                        // again.
                        ToastUtils.showToastShort("附件上传失败，请重试");
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                        LogUtil.e("当前进度" + currentSize + "______" + totalSize);
                    }
                });

    }

    /**
     * 根据字典类型查询字典
     */
    private void search(String dictType) {


        // Posts the dictionary type with the user's credentials; each successful response appends
        // its items to usageList without clearing it first.
        OkGo.<CharacterBean>post(API.getCharacterURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dictType", dictType)
                .execute(new JsonCallback<CharacterBean>(CharacterBean.class) {
                    @Override
                    public void onSuccess(Response<CharacterBean> response) {
                        CharacterBean characterBean = response.body();
                        CharacterBean.ResultBean resultBean = characterBean.getResult();
                        usageList.addAll(resultBean.getDictItemList());
                        int characterSize = usageList.size();


                    }

                    // Cached responses are ignored; only a network success fills the list.
                    @Override
                    public void onCacheSuccess(Response<CharacterBean> response) {

                    }

                    @Override
                    public void onError(Response<CharacterBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");

                    }
                });

    }



    /**
     * Shows a one-button notice; pressing it closes this screen only when the text is exactly
     * 车辆入场已登记, and otherwise just dismisses the dialog.
     */
    private void showCommitResultDialog(String text){

        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setTitle("通知");
        normalDialog.setMessage(text);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if ("车辆入场已登记".equals(text)){
                            finish();
                        }
                    }
                });
        normalDialog.show();
    }


    /**
     * 绑定ButterKnife
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the layout must already be set by then for the
        // binder's required lookups to succeed.
        ButterKnife.bind(this);
    }




}
