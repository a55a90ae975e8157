/*
 * Screen for adding a managed area. The user types a name, picks province, city, county and street
 * through a dialog, may add a detail address, and pans the map so its centre marks the spot. The
 * dialog callback stores the chosen codes and names in fields and writes a multi-line summary into
 * tvVillageArea. commitData reads those fields, validates the name and area text, and posts them
 * with the map-centre coordinates. A reply with a result returns the new village id and name to
 * the caller and closes the screen. The MapView receives the saved bundle in initData and is
 * forwarded resume, pause, save and destroy.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.parameterutil.ParameterCheckUtils;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.AddVillageResultBean;
import com.elrebex.house.bean.AddressResposeBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.address.AddressSelectDialog;
import com.elrebex.house.dailog.address.StreetSelectDialog;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.editutil.KeyBoardUtils;

import java.util.List;

/**
 * 委员会进驻 新增管理区
 */
public class EnterCouncilNewVillageDeptActivity extends BaseActivity {

    /**
     * View fields filled by the view binder through package access. They are null before bind runs
     * and again after unbind.
     */
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TextView tv1;
    ImageView iv1;
    EditText etVillageName;
    RelativeLayout rlSelectArea;
    ImageView iv2;
    TextView tvVillageArea;
    RelativeLayout rlSelectVillage;
    EditText etDetailAddress;
    MapView mMapView;
    TextView btnAdd;



    @Override
    public int getContentView() {
        return R.layout.activity_enter_council_new_village_dept;
    }

    @Override
    public void initListener() {
        // Tints the status bar with the theme colour at alpha 0, so no extra dark overlay is
        // drawn, then switches the status bar to dark mode.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.apptheme),0);
        StatusBarUtil.setDarkMode(this);

        // The dialog is built once here and reused. onClick only shows it, so it must exist before
        // rl_select_village can be tapped.
        initAddressDialog();



    }

    @Override
    public void initData() {
        textTitle.setText("新增管理区");
        btnMore.setText("退出");
        // mMapView.onCreate receives the bundle captured in onCreate so the map can restore its
        // state. It runs before initMapview asks the view for its map.
        mMapView.onCreate(savedMapState);

        initMapview();

    }
    private StreetSelectDialog selectDialog;
    private List<AddressResposeBean.ResultBean.AdminListBean> adminListBeans;
    private AMap aMap;
    /**
     * Bundle passed to onCreate, held until initData hands it to the map. It is null on a fresh
     * start.
     */
    private Bundle savedMapState;

    /**
     * Region codes and names written by the dialog callback and sent as request parameters by
     * commitData.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyName;
    private String countyCode;
    private String streetCode;
    private String streetName;


    private AddressSelectDialog addressSelectDialog;

    /**
     * Builds the region dialog and registers a callback. Each pick overwrites every region field
     * and rebuilds the text shown in tvVillageArea.
     */
    private void initAddressDialog(){
        addressSelectDialog = new AddressSelectDialog(EnterCouncilNewVillageDeptActivity.this);
        addressSelectDialog.setOnAddressSelectedList(new AddressSelectDialog.IOnAddressSelected() {
            @Override
            public void onAddressSelect(com.elrebex.house.bean.address.AddressResposeBean.ResultBean.AdminListBean provinceBean, com.elrebex.house.bean.address.AddressResposeBean.ResultBean.AdminListBean cityBean, com.elrebex.house.bean.address.AddressResposeBean.ResultBean.AdminListBean countyBean, com.elrebex.house.bean.address.AddressResposeBean.ResultBean.AdminListBean streetBean) {

                try {
                    // A null level is stored as an empty string, so a shallower pick also clears
                    // any value left from an earlier, deeper one.
                    provinceCode = provinceBean==null ? "" : provinceBean.getCode();
                    provinceName = provinceBean==null ? "" : provinceBean.getName();
                    cityCode = cityBean==null ? "" : cityBean.getCode();
                    cityName = cityBean==null ? "" : cityBean.getName();
                    countyCode = countyBean==null ? "" : countyBean.getCode();
                    countyName = countyBean==null ? "" : countyBean.getName();
                    streetCode = streetBean==null ? "" : streetBean.getCode();
                    // The street name is also emptied when it equals the fixed placeholder
                    // literal, while streetCode still takes the bean's code. The summary text
                    // built below still shows that placeholder.
                    streetName = (streetBean==null || "暂不选择".equals(streetBean.getName())) ? "" : streetBean.getName();

                    // Levels with a non-empty name are joined by newlines. For example, province
                    // P, a null city and county C give "P\nC".
                    StringBuilder adress = new StringBuilder();
                    if (provinceBean != null && !TextUtils.isEmpty(provinceBean.getName()))
                        adress.append(provinceBean.getName());
                    if (cityBean != null && !TextUtils.isEmpty(cityBean.getName()))
                        adress.append("\n").append(cityBean.getName());
                    if (countyBean != null && !TextUtils.isEmpty(countyBean.getName()))
                        adress.append("\n").append(countyBean.getName());
                    if (streetBean != null && !TextUtils.isEmpty(streetBean.getName()))
                        adress.append("\n").append(streetBean.getName());
                    tvVillageArea.setText(adress.toString());
                }catch (Exception e){

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches the four ids wired by the binder. Any other id falls through to the empty
        // default.
        switch (v.getId()){
            case R.id.rl_back:
                finishActivity();
                break;
            case R.id.rl_select_village:
                // Closes the soft keyboard before the dialog opens over the form.
                KeyBoardUtils.hideInputForAct(this);
                addressSelectDialog.show();
                break;
            case R.id.btn_commit:
                // The keyboard is hidden before validation, so an error toast is not drawn behind
                // it.
                KeyBoardUtils.hideInputForAct(this);
                commitData();
                break;
            // btn_more (titled "退出") hides the keyboard and closes the screen.
            case R.id.btn_more:
                KeyBoardUtils.hideInputForAct(this);
                finishActivity();
                break;
            default:
                break;
        }
    }


    private void initMapview(){
        // 初始化地图控制器对象
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示，非必需设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // 缩放级别
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            }
        });

    }

    /**
     * 获取中心点
     */
    public LatLng getMapCenterPoint() {

        // The map view's midpoint in its own coordinates, as the projection expects. For example,
        // width 1081 gives x = 1081/2 = 540 after integer division.
        int left = mMapView.getLeft();
        int top = mMapView.getTop();
        int right = mMapView.getRight();
        int bottom = mMapView.getBottom();

        // 获得中心点坐标
        int x = (right - left) / 2;
        // fromScreenLocation turns that pixel into a latitude and longitude, so the result follows
        // wherever the user has panned the map.
        int y = (bottom - top) / 2;
        Projection projection = aMap.getProjection();
        LatLng pt = projection.fromScreenLocation((new Point(x, y)));

        return pt;

    }

    /**
     * Collects the form, validates it and posts a new managed area. If a read or check throws, the
     * request is never built, and the catch below shows the exception message as a toast.
     */
    private void commitData(){
        try {
            String villageName = etVillageName.getText().toString().trim();
            String adress = tvVillageArea.getText().toString().trim();
            String detailAddress = etDetailAddress.getText().toString().trim();
            // The centre is read at tap time, so the coordinates sent are those of the current map
            // position.
            LatLng mapCenterPoint = getMapCenterPoint();
            Log.e("gaodeeeee","当前中间点的坐标是"+mapCenterPoint.longitude+"#######"+mapCenterPoint.latitude);

            // The name check takes a minimum length of 2 along with its messages. The area check
            // runs on the summary text, not on the stored codes.
            ParameterCheckUtils.checkStrNullOrShortLength(villageName, "请输入管理区名称", 2, "管理区名称需2个字符以上");
            ParameterCheckUtils.checkStrNull(adress, "请选择地区");

            // tag(this) labels the request with this activity, so OkGo can cancel it by that tag.
            PostRequest<AddVillageResultBean> request = OkGo.<AddVillageResultBean>post(API.getPropServiceUrl()).tag(this);
            // service and function choose the backend operation behind the shared property service
            // URL.
            request.params("service", "villageBaseDataService");
            request.params("function", "appVillageAdd");


            request.params("provinceCode", provinceCode);
            request.params("cityCode", cityCode);
            request.params("streetCode", streetCode);
            request.params("streetName", streetName);
            // The county level goes out under the keys areaCode and area.
            request.params("areaCode", countyCode);
            request.params("province", provinceName);
            request.params("city", cityName);
            request.params("area", countyName);
            request.params("userId", UserInformationManager.getInstance().getUserId());
            request.params("token", UserInformationManager.getInstance().getToken());
            request.params("villageName", villageName);
            request.params("longitude",mapCenterPoint.longitude);
            request.params("latitude",mapCenterPoint.latitude);
            // address is added only when the trimmed detail text is non-empty. Otherwise the key
            // is omitted.
            if(!TextUtils.isEmpty(detailAddress)) {
                request.params("address", detailAddress);
            }

            request.execute(new JsonCallback<AddVillageResultBean>(AddVillageResultBean.class) {
                @Override
                public void onStart(Request<AddVillageResultBean, ? extends Request> request) {
                    super.onStart(request);
                    // The loading dialog opens when the request starts and is dismissed in
                    // onFinish, which follows both success and error.
                    createLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dissmissLoadingDialog();
                }

                @Override
                public void onSuccess(Response<AddVillageResultBean> response) {
                    AddVillageResultBean body = response.body();
                    // A null body or null result leaves the screen open and shows no message.
                    if (null != body) {
                        AddVillageResultBean.ResultBean result = body.getResult();
                        if (null != result) {
                            Intent intent = new Intent();
                            intent.putExtra("villageId",result.getVillageBase().getVillageId());
                            intent.putExtra("villageName",result.getVillageBase().getVillageName());
                            // Hands the new village id and name back to the activity that started
                            // this one, then closes this screen.
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        }
                    }
                }
                @Override
                public void onError(Response<AddVillageResultBean> response) {
                    super.onError(response);
                    // Shows a single generic network message whatever the error was.
                    ToastUtils.showToastShort("网络出问题了");
                }
            });
        }catch (Exception e){
            // The exception message becomes the toast text, so validation messages reach the user
            // unchanged.
            e.printStackTrace();
            ToastUtils.showToastShort(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed together with the activity so that it releases its resources.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 此方法必须重写
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // 此方法必须重写
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its own state into the same bundle that later returns through onCreate
        // and initData.
        mMapView.onSaveInstanceState(outState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate, so any initData call made from inside super.onCreate
        // already sees the saved state.
        savedMapState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Fills the view fields and click listeners through the ViewBinder.
        ButterKnife.bind(this);
    }
}
