/*
 * Screen that collects a material car's plate, the driver's phone number and photos, then posts
 * them to the car check-in endpoint. onClick sends the plate row to a plate-input screen whose
 * answer comes back through onActivityResult into tvCarNum. The bottom layout runs checkNull and
 * then pictureUpLoad. The photo fragment reports its selection into localMedias. pictureUpLoad
 * sends those compressed files to OSS and, when it gets URLs back, hands them joined to
 * commitCarMsg, which posts them along with the other fields. carNum and phoneNum are only filled
 * by checkNull, so the upload path depends on that call having run first.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.yalantis.ucrop.entity.LocalMedia;
import com.elrebex.commonutils.logcat.LogUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.MaterialCommitMsgResponseBody;
import com.elrebex.house.bean.MaterialListResponseBody;
import com.elrebex.house.bean.MeterialDeleteGoodsResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.common.ConstantValue;
import com.elrebex.house.dailog.PayResultDialog;
import com.elrebex.house.fragment.PhotoTakeFragement;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.OssService;
import com.elrebex.house.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The view fields are package-private so that the generated binder can assign them. The activity
 * itself serves as the click listener for the rows registered in initListener.
 */
public class MaterialCarCheckInActivity extends BaseActivity {

    //页面跳转请求码
    public static final int GET_CARNUM = 10;
    public static final int GET_CARCOLOR = 11;
    public static final int GET_CAR_BRAND = 12;
    public static final int GET_CAR_MODEL = 13;
    public static final int GET_PERSON_HOUSE_NUMBER = 14;

    private MyAdapter myAdapter;
    Button btnCommitMessage;
    TextView btnMore;
    LinearLayout llBacktitle;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView viewType;
    TextView tvCarNum;
    RelativeLayout rlCarNum;
    TextView viewName;
    EditText etPhoneNum;
    RelativeLayout rlPhoneNum;
    FrameLayout framelayoutPhoto;
    RelativeLayout layoutBottomOne;
    /**
     * The private request codes continue the public numbering after 10 to 14, so every case in
     * onActivityResult's switch stays distinct.
     */
    private final int GET_MATERIAL_CODE = 15;
    private final int GET_CREDENTIALS_TYPE = 16;
    private String picPath;
    private PhotoTakeFragement takeFragement;
    private Bitmap bitmap;
    private String phoneNum;
    private String carNum;
    private String sdPath;
    /**
     * Holds the latest selection reported by the photo fragment. It is null until the fragment
     * first reports, and both checkNull and pictureUpLoad treat null the same as an empty list.
     */
    private ArrayList<LocalMedia> localMedias;
    /**
     * Posted as isAgree. It stays 1 because nothing in this class assigns it.
     */
    private int isAgree = 1;
    /**
     * Index picked in the verify-type dialog, posted as verifyType. It is 0 until a choice is
     * made, which is also the index of the first option.
     */
    private int acceptWay;
    /**
     * Backing list for MyAdapter rows; it starts empty.
     */
    private List<MaterialListResponseBody.ResultBean.PropertySecurityLorryGoodsListBean> propertySecurityLorryGoodsList = new ArrayList<>();
    /**
     * A value of 0 hides each row's delete button and 1 shows it. Any other value leaves the
     * button's current visibility unchanged when a row is bound.
     */
    private int DELETING_TAG = 0;
    /**
     * Set from the check-in response, together with inGoodsListId, only when the result status is
     * 0.
     */
    private String lorryId;
    private String inGoodsListId;
    private PayResultDialog payResultDialog;
    private int PICTURE_IS_OK;

    //车辆分类
    private String carClassify = "2000";
    /**
     * carClassify starts equal to MATERIAL_CLASSIFY and is posted as carUsage.
     */
    public final static String CAR_CLASSIFY = "1000";
    public final static String MATERIAL_CLASSIFY = "2000";

    //车牌输入页面最终提交的信息
    String carBrand = "--";
    /**
     * Stored from the brand screen's "brandCode" extra. It is not among the parameters that
     * commitCarMsg posts.
     */
    private String mBrandCode;
    String carModel = "--";
    String driverName = "--";
    String credentialsType = "--";
    String credentialsNumber = "--";
    String houseNum = "--";
    String personName = "--";
    String carDept = "--";
    String carColor = "--";


    //车牌拍照权限
    private static final int REQUEST_CODE_CAMERA = 0x258;
    private static final int REQUEST_ORIGINAL = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated binder for this class. The finder looks the ids up in the activity's
        // views, so the content view must already exist here, and any use of the view fields must
        // come after this line.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentView() {
        // This layout must contain every id that the generated binder requires, or binding fails.
        return R.layout.activity_material_car_check_in;
    }

    @Override
    public void initListener() {
        // These clicks reach this activity's onClick. btnCommitMessage is not registered; the
        // submit action comes from layoutBottomOne instead.
        rlBack.setOnClickListener(this);
        rlCarNum.setOnClickListener(this);
        layoutBottomOne.setOnClickListener(this);
        initPhotoSelectFragment();
    }

    @Override
    public void initData() {
        // The extra key must match the caller's spelling exactly. If the extra is missing, setText
        // receives null and the title shows as empty.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
    }

    /**
     * 初始化拍照Fragment
     */
    private void initPhotoSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        takeFragement = PhotoTakeFragement.newInstance("PhotoTakeFragement", "照片选择", 3);
        // Puts the fragment into the framelayout_photo container. commit only schedules the
        // transaction, so the fragment's views exist only after it runs.
        fTransaction.add(R.id.framelayout_photo, takeFragement);
        fTransaction.commit();
        // Setting the callback after commit still reaches the same instance, because the
        // transaction has only been scheduled.
        takeFragement.setOnPhoneChangCallBack(new PhotoTakeFragement.onPhotoChangeCallBack() {
            @Override
            public void onPhotoChange(ArrayList<LocalMedia> localMedias) {
                // Replaces any earlier list with the reference handed over; checkNull and
                // pictureUpLoad read this field.
                MaterialCarCheckInActivity.this.localMedias = localMedias;

            }
        });
    }

    private void setStep2() {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:

                finish();
                break;
            case R.id.btn_more:
                finish();
                break;
            case R.id.rl_car_num:
                // Opens the plate-input screen; its reply arrives in onActivityResult under
                // GET_CARNUM.
                Intent carNumIntent = new Intent(MaterialCarCheckInActivity.this, HomeCheckInCarNumInputActivity.class);
                startActivityForResult(carNumIntent, GET_CARNUM);
                break;
            case R.id.layout_bottom_one:
                // checkNull returns true once it has already shown a toast for a missing or bad
                // input, so nothing is uploaded. Otherwise the upload starts, and the commit
                // follows only if the upload returns URLs.
                if (checkNull()) {
                    return;
                } else {
                    pictureUpLoad();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are read only for RESULT_OK, so a cancelled screen keeps the earlier values.
        // data is used without a null check, so a RESULT_OK reply must carry an Intent.
        switch (requestCode) {
            case GET_CARNUM:
                //跳转到车牌号输入页面
                if (resultCode == RESULT_OK) {
                    String resultCarNum = data.getStringExtra("carNum");
                    // checkNull later reads the plate back from this view into carNum, so the view
                    // itself is the place where the plate is stored.
                    tvCarNum.setText(resultCarNum);
                }
                break;
            case GET_CAR_BRAND:
                //跳转到车牌品牌选择页面
                if (resultCode == RESULT_OK) {
                    String brand = data.getStringExtra("brand");
                    mBrandCode = data.getStringExtra("brandCode");

                }
                break;
            case GET_CAR_MODEL:
                //跳转到车牌型号选择页面
                if (resultCode == RESULT_OK) {
                    String model = data.getStringExtra("model");
                }
                break;
            case GET_PERSON_HOUSE_NUMBER:
                //跳转到人员房间信息选择页面
                if (resultCode == RESULT_OK) {
                    String resultHouseNum = data.getStringExtra("houseNum");
                }
                break;
            case GET_CREDENTIALS_TYPE:
                if (resultCode == RESULT_OK) {
                    String itemName = data.getStringExtra("itemName");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 将选择的图片上传到阿里云OSS
     */
    public void pictureUpLoad() {
        // A null or an empty selection both end in a toast, without contacting OSS.
        if (localMedias != null && localMedias.size() != 0) {
            ArrayList<String> imgs = new ArrayList<>();
            for (int j = 0; j < localMedias.size(); j++) {
                // The compressed path of each item is uploaded, not the original file, in the
                // order the fragment reported the items.
                imgs.add(localMedias.get(j).getCompressPath());
            }
            // A new OssService is built for each upload, from the application-wide OSS client and
            // the configured bucket name.
            OssService ossService = new OssService(MApplicationInfo.getInstance().getOss(), ConstantValue.AliOSSconfig.bucketName);
            ossService.asyncImagesUpLoad(imgs, false, new OssService.ImageUpLoadCallback() {
                @Override
                public void onSuccess(ArrayList<String> fileUrlList) {
                    // An empty or null URL list returns quietly, with no commit and no toast.
                    if (fileUrlList == null || fileUrlList.size() == 0) {
                        return;
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < fileUrlList.size(); i++) {
                            // Every URL gets a trailing comma, including the last. For example,
                            // URLs a and b give "a,b,", and commitCarMsg posts that string as
                            // fileUrl unchanged.
                            buffer.append(fileUrlList.get(i)).append(",");
                        }
                        LogUtil.e("文件上传完成");
                        commitCarMsg(buffer.toString());
                    }
                }

                @Override
                public void onError(ClientException clientExcepion, ServiceException serviceException) {
                    // An upload failure is told and does not commit the entry.
                    ToastUtils.showToastShort("图片上传失败，请稍后再试");
                }

                @Override
                public void onProgress(long currentSize, long totalSize) {
                    LogUtil.e("当前进度" + currentSize + "______" + totalSize);
                }

                @Override
                public void onStart() {
                    // onStart and onFinish show and then dismiss the loading dialog around the
                    // upload.
                    createLoadingDialog();
                    return;
                }

                @Override
                public void onFinish() {
                    dissmissLoadingDialog();
                    return;
                }

            });
        } else {
            ToastUtils.showToastShort("请添加图片");
        }
    }


    /**
     * 判断用户输入的手机号车牌号及车牌照片不能为空
     *
     * @return boolean
     */
    private boolean checkNull() {
        // The trimmed values are stored in the carNum and phoneNum fields that commitCarMsg posts
        // later. The checks stop at the first failure: for example, an empty plate shows one toast
        // and the phone check is skipped.
        carNum = tvCarNum.getText().toString().trim();
        phoneNum = etPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(carNum)) {
            ToastUtils.showToastShort("请填写车牌号");
            return true;
        }
        // Util.checkPhone decides the phone format; a trimmed empty string goes through the same
        // check.
        if (!Util.checkPhone(phoneNum)) {
            ToastUtils.showToastShort("司机手机号格式错误");
            return true;
        }
        // Returns true, meaning stop, for a null or an empty photo list.
        if (localMedias == null || (localMedias != null && localMedias.size() == 0)) {
            ToastUtils.showToastShort("请拍照上传");
            return true;
        }
        return false;
    }


    /*
     * 提交录入车信息
     * */
    private void commitCarMsg(String imgStr) {

        // The request is tagged with this activity so that OkGo can cancel it by that tag.
        // houseDesc is always "1", carUsage takes carClassify, verifyType takes the dialog index
        // acceptWay, and the user id and token come from UserInformationManager.
        PostRequest<MaterialCommitMsgResponseBody> request = OkGo.<MaterialCommitMsgResponseBody>post(API.getCarCheckInURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("owner", driverName)
                .params("ownerDept", carDept)
                .params("ownerIDType", credentialsType)
                .params("ownerIDNumber", credentialsNumber)
                .params("carNum", carNum)
                .params("carBrand", carBrand)
                .params("ownerTel", phoneNum)
                .params("carModel", carModel)
                .params("carColor", carColor)
                .params("houseId", houseNum)
                .params("houseDesc", "1")
                .params("carUsage", carClassify)
                .params("houseOwner", personName)
                .params("isAgree", isAgree)
                .params("verifyType", acceptWay)
                .params("fileUrl", imgStr);
        // JsonCallback parses the reply into MaterialCommitMsgResponseBody. onStart and onFinish
        // call super and then show or dismiss the loading dialog.
        request.execute(new JsonCallback<MaterialCommitMsgResponseBody>
                (MaterialCommitMsgResponseBody.class) {

            @Override
            public void onSuccess(Response<MaterialCommitMsgResponseBody> response) {
                MaterialCommitMsgResponseBody body = response.body();
                MaterialCommitMsgResponseBody.ResultBean result = body.getResult();
                // The status is checked at two levels. A code other than 200 shows the body's
                // message. With 200, a nonzero result status shows the result's information, and
                // status 0 stores the returned inGoodsListId and lorryId.
                if (body.getCode() != 200) {
                    ToastUtils.showToastShort(body.getMessage());
                } else {
                    if (result.getStatus() != 0) {
                        ToastUtils.showToastShort(result.getInformation());
                    } else {
                        inGoodsListId = result.getInGoodsListId();
                        lorryId = result.getLorryId();
                    }
                }
            }

            @Override
            public void onError(Response<MaterialCommitMsgResponseBody> response) {
                // A network or parse failure shows a generic retry toast and leaves the stored ids
                // unchanged.
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<MaterialCommitMsgResponseBody, ? extends Request> request) {
                super.onStart(request);
                createLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }
        });
    }

    /**
     * 点击删除物资
     */
    private void deleteGoods(String goodsId) {
        // Posts the goods id with the user's id and token. Only a result status of 0 counts as
        // deleted, and the row list is not changed here.
        PostRequest<MeterialDeleteGoodsResponseBody> request = OkGo.<MeterialDeleteGoodsResponseBody>post(API.getMaterialDeleteGoodsURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("goodsId", goodsId);
        request.execute(new JsonCallback<MeterialDeleteGoodsResponseBody>
                (MeterialDeleteGoodsResponseBody.class) {
            @Override
            public void onSuccess(Response<MeterialDeleteGoodsResponseBody> response) {
                MeterialDeleteGoodsResponseBody body = response.body();
                MeterialDeleteGoodsResponseBody.ResultBean resultBean = body.getResult();
                if (resultBean.getStatus() == 0) {
                    ToastUtils.showToastShort("删除成功");
                } else {
                    ToastUtils.showToastShort("删除失败");
                }
            }

            // This override is empty, so a response served from the cache produces no toast.
            @Override
            public void onCacheSuccess(Response<MeterialDeleteGoodsResponseBody> response) {
            }

            @Override
            public void onError(Response<MeterialDeleteGoodsResponseBody> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<MeterialDeleteGoodsResponseBody, ? extends Request> request) {
                super.onStart(request);
                createLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }
        });

    }


    /**
     * Binds goods rows from PropertySecurityLorryGoodsListBean items. As an inner class, it reads
     * the activity's DELETING_TAG each time a row is bound.
     */
    public class MyAdapter extends BaseQuickAdapter<MaterialListResponseBody.ResultBean.PropertySecurityLorryGoodsListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<MaterialListResponseBody.ResultBean.PropertySecurityLorryGoodsListBean> data) {
            super(layoutResId, data);
            // Registers btn_delete and rl_all so that taps on them go to the adapter's child-click
            // listener.
            addChildClickViewIds(R.id.btn_delete, R.id.rl_all);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MaterialListResponseBody.ResultBean.PropertySecurityLorryGoodsListBean item) {

            helper.setText(R.id.tv_meterial_name, item.getGoodsName())
                    .setText(R.id.tv_meterial_model, item.getGoodsModel())
                    .setText(R.id.tv_color, item.getGoodsColor());

            final ImageView imageView = helper.getView(R.id.iv_meterial);
            Button btnDelete = helper.getView(R.id.btn_delete);
            // Visibility is set again on every bind because rows are recycled; otherwise one
            // item's button state would carry over to the next.
            switch (DELETING_TAG) {
                case 0:
                    btnDelete.setVisibility(View.GONE);
                    break;
                case 1:
                    btnDelete.setVisibility(View.VISIBLE);
                    break;
            }

            Transformation transformation = new Transformation() {


                @Override
                public Bitmap transform(Bitmap source) {
                    // targetWidth is the ImageView's current width, which is 0 before layout. In
                    // that case targetHeight also becomes 0 and the source is returned unscaled.
                    int targetWidth = imageView.getWidth();
                    if (source.getWidth() == 0) {
                        return source;
                    }
                    // Images narrower than the view are kept as they are. Wider ones are scaled
                    // down at the same aspect ratio: a 1000x500 source in a 250-pixel view gives a
                    // ratio of 0.5 and a 250x125 result.
                    if (source.getWidth() < targetWidth) {
                        return source;
                    } else {
                        //如果图片大于默认宽度，则等比例缩放
                        double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                        int targetHeight = (int) (targetWidth * aspectRatio);
                        if (targetHeight != 0 && targetWidth != 0) {
                            Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                            // Picasso's Transformation contract requires recycling the source when
                            // a different bitmap is returned, and forbids recycling it when it is
                            // the one returned.
                            if (result != source) {
                                source.recycle();
                            }
                            return result;
                        } else {
                            return source;
                        }
                    }
                }

                @Override
                public String key() {
                    // Constant key shared by the transformation on every row.
                    return "transformation" + " desiredWidth";
                }
            };
            // An item with no image URL loads the placeholder drawable directly, still through the
            // same transformation.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                Picasso.with(MaterialCarCheckInActivity.this).load(item.getImageUrl()).placeholder(R.drawable.banner_default).transform(transformation).error(R.drawable.banner_default).into(imageView);

            } else {
                Picasso.with(MaterialCarCheckInActivity.this).load(R.drawable.banner_default).placeholder(R.drawable.banner_default).transform(transformation).error(R.drawable.banner_default).into(imageView);
            }


        }
    }

    /**
     * 审核方式选择界面
     */
    private void showVerifyTypeDialog() {
        // The chosen position, 0 to 2, is stored as acceptWay. Dismissing the dialog without
        // picking leaves the previous value.
        final String[] items = {"业主核实确认", "中控室核实确认", "服务中心核实确认"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
        listDialog.setTitle("选择确认方式");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                acceptWay = which;
            }
        });
        listDialog.show();
    }


    /**
     * 提交成功提示框
     */
    private void toStep2Dialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("提交成功，请录入货物信息");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // setStep2 runs only when the user confirms with the positive button.
                        setStep2();
                    }
                });
        normalDialog.show();
    }

    private void step1FailDialog() {
        // Its only button closes the dialog and does nothing else.
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("提交失败，请稍后重试");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.show();
    }

    private void showGoodsDeleteDialog(String goodName, final String goodsId) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        // The goods name appears in the message. Only the positive button calls deleteGoods, with
        // the id captured as a final value.
        normalDialog.setMessage("确定要删除" + goodName + "吗?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteGoods(goodsId);
                    }
                });
        normalDialog.show();
    }

}
