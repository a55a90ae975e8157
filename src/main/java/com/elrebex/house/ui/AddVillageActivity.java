/*
 * Lets the user add a village under a region passed in by the caller, takes its position from the
 * map's center, and hands the new village's id and name back to the caller. initData reads the
 * region names and codes from the intent, shows them as one label, starts the AMap view and
 * preloads the street list for the narrowest region code it has. Picking a street in the dialog
 * overwrites streetName and streetCode. commitData then sends those, the typed name and address,
 * and the map center to the add endpoint. A successful reply returns through setResult(RESULT_OK)
 * and closes the screen, while the map view receives the activity's lifecycle calls throughout.
 */
package com.elrebex.house.ui;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.AddVillageResultBean;
import com.elrebex.house.bean.AddressResposeBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.address.StreetSelectDialog;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;

import java.util.List;

public class AddVillageActivity extends BaseActivity {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and cleared again by the
     * binder's unbind.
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
    ImageView iv3;
    TextView tvStreet;
    RelativeLayout rlSelectStreet;

    private String userId;
    private String token;
    private String provinceName;
    private String provinceCode;
    private String cityName;
    private String cityCode;
    private String countyName;
    private String countyCode;
    /**
     * The street starts as whatever the intent supplied and is replaced when the user picks one in
     * selectDialog.
     */
    private String streetCode;
    private String streetName;
    private StreetSelectDialog selectDialog;
    /**
     * Cache of the last street list fetched; a non-empty cache lets the street row open the dialog
     * without another request.
     */
    private List<AddressResposeBean.ResultBean.AdminListBean> adminListBeans;
    private AMap aMap = null;
    /**
     * Bundle from onCreate, kept so initData can hand it to mMapView.onCreate.
     */
    private Bundle savedMapState;

    @Override

    public int getContentView() {
        return R.layout.activity_add_village;
    }


    /**
     * Left empty because taps on this screen arrive through onViewClicked, which the binder wires
     * up.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {
        //小区名称筛选字
        InputFilterHelper.setFilterOnlyCharLetterNum(etVillageName);
        //详细地址筛选字符
        InputFilterHelper.setTitleOnlyCharLetterNumberSymbolFilter(etDetailAddress);
    }

    @Override
    public void initData() {
        textTitle.setText("添加小区");
        btnMore.setVisibility(View.GONE);
        Intent intent=getIntent();
        userId = intent.getStringExtra("userId");
        token = intent.getStringExtra("token");
        provinceCode = intent.getStringExtra("provinceCode");
        provinceName = intent.getStringExtra("provinceName");
        cityCode = intent.getStringExtra("cityCode");
        cityName = intent.getStringExtra("cityName");
        countyName = intent.getStringExtra("countyName");
        countyCode = intent.getStringExtra("countyCode");
        streetCode = intent.getStringExtra("streetCode");
        streetName = intent.getStringExtra("streetName");

        // Joins the non-empty names with commas, e.g. province "A", city "B", no county, street
        // "S" gives "A,B,S;"; with no street the text would be "A,B,;".
        StringBuilder sb=new StringBuilder();
        if (!TextUtils.isEmpty(provinceName)){
            sb.append(provinceName).append(",");
        }
        if (!TextUtils.isEmpty(cityName)){
            sb.append(cityName).append(",");
        }
        if (!TextUtils.isEmpty(countyName)){
            sb.append(countyName).append(",");
        }
        if (!TextUtils.isEmpty(streetName)){
            sb.append(streetName);
        }
        tvVillageArea.setText(sb.toString()+";");
        //加载地图
        mMapView.onCreate(savedMapState);
        initMapview();
        //街道选择对话框
        selectDialog = new StreetSelectDialog(this).setOnItemClick(new StreetSelectDialog.OnCallback() {
            @Override
            public void onItemSelect(AddressResposeBean.ResultBean.AdminListBean itemBean) {
                try {

                    streetName = itemBean.getName();
                    streetCode = itemBean.getCode();
                    tvStreet.setText(streetName);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Picks the narrowest known code: countyCode if non-empty, else cityCode, else
        // provinceCode, e.g. county "" and city "X" queries "X". false only fills the dialog
        // without opening it.
        loadData(TextUtils.isEmpty(countyCode)?(TextUtils.isEmpty(cityCode)?provinceCode:cityCode):countyCode,false);
    }

    //初始化AMap对象
    private void initMapview() {
        // Fetched once and reused, so later calls keep the same map object.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // LOCATE mode finds the device position and moves the camera there; the interval is in
        // milliseconds, here two seconds.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        //设置可视缩放比例
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            }
        });
    }

    /**
     * 获取地图中心点
     */
    public LatLng getMapCenterPoint() {
            // The view's edges are read only to get its width and height; the center is taken in
            // the map view's own pixel space.
            int left = mMapView.getLeft();
            int top = mMapView.getTop();
            int right =mMapView.getRight();
            int bottom = mMapView.getBottom();
           // 地图中心的屏幕坐标
         int x = (right - left) / 2;
         int y = (bottom - top) / 2;
         Projection projection = aMap.getProjection();

         LatLng pt = projection.fromScreenLocation(new Point(x, y));
         return pt;
    }


    /**
     * Dispatches the three debounced taps by view id; other ids fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finishAct();
                break;
            case R.id.btn_add:
                commitData();
                break;
            case R.id.rl_select_street:
                // Uses the cached list when it has entries; otherwise it fetches it with isShow
                // true so the dialog opens once the data arrives.
                if (adminListBeans != null && adminListBeans.size()>0){//直接弹窗
                    selectDialog.setData(adminListBeans);
                    selectDialog.show();
                }else {
                    loadData(TextUtils.isEmpty(countyCode)?(TextUtils.isEmpty(cityCode)?provinceCode:cityCode):countyCode,true);
                }
                break;
        }
    }

    /**
     * 加载街道数据
     */
    private void loadData(String adcode,boolean isShow) {
        // Asks the address endpoint for the areas under adcode. A reply with code 200 replaces the
        // cache and the dialog data, and any other code is ignored silently.
        OkGo.<AddressResposeBean>get(API.getAddressListUrl())//
                .tag("AddressResposeBean")
                .params("adcode",adcode)
                .execute(new JsonCallback<AddressResposeBean>(AddressResposeBean.class) {
                    @Override
                    public void onSuccess(Response<AddressResposeBean> response) {
                        AddressResposeBean addressResposeBean=response.body();
                        if (addressResposeBean.getCode()==200){
                            adminListBeans =addressResposeBean.getResult().getAdminList();
                            selectDialog.setData(adminListBeans);
                            // isShow separates the silent preload from initData and the tap-driven
                            // fetch that should open the dialog.
                            if (isShow) {
                                selectDialog.show();
                            }
                        }
                    }
                    @Override
                    public void onError(Response<AddressResposeBean> response) {
                        super.onError(response);
                        Log.e("",""+response.getException());
                    }

                    @Override
                    public void onStart(Request<AddressResposeBean, ? extends Request> request) {
                        super.onStart(request);
                        // Each request shows the loading dialog on start and hides it in onFinish,
                        // which runs after both success and error.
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
     * 添加小区
     */
    private void commitData() {
        // Both inputs are trimmed, so a name of spaces only counts as empty.
        String villageName=etVillageName.getText().toString().trim();
        String detailAddress=etDetailAddress.getText().toString().trim();
        // The map center is read and logged before the name check, so it is taken even when the
        // submit is rejected.
        LatLng latLng=getMapCenterPoint();
        Log.e("gaodeeeee","当前中间点的坐标是"+latLng.longitude+"#######"+latLng.latitude);
        // The name needs at least two characters: "A" is rejected with a toast and no request, and
        // "AB" passes.
        if (TextUtils.isEmpty(villageName) || villageName.length()<=1) {
            ToastUtils.showToastShort("小区名称需在两字以上");
            return;
        }
        // Tagging with the activity lets requests be looked up by this screen's tag.
        GetRequest<AddVillageResultBean> request=OkGo.<AddVillageResultBean>get(API.getAppVillageAddUrl())//
                .tag(this);
        request.params("provinceCode",provinceCode);
        request.params("cityCode",cityCode);
        request.params("streetCode",streetCode);
        request.params("streetName",streetName);
        request.params("areaCode",countyCode);
        request.params("province",provinceName);
        request.params("city",cityName);
        request.params("area",countyName);
        request.params("userId",userId);
        request.params("token",token);
        request.params("villageName",villageName);
        request.params("longitude",latLng.longitude);
        request.params("latitude",latLng.latitude);
        // The address is sent only when typed; the other parameters go even when their values are
        // null.
        if (!TextUtils.isEmpty(detailAddress)){
            request.params("address",detailAddress);
        }
        request.execute(new JsonCallback<AddVillageResultBean>(AddVillageResultBean.class) {
                    @Override
                    public void onStart(Request<AddVillageResultBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<AddVillageResultBean> response) {
                        AddVillageResultBean addVillageResultBean=response.body();
                        // Two levels of failure: a non-200 code shows the message, and a 200 code
                        // whose result status is not 0 shows the result's information; only status
                        // 0 goes on.
                        if (addVillageResultBean.getCode()!=200){
                            ToastUtils.showToastShort(""+addVillageResultBean.getMessage());
                            return;
                        }
                        if (addVillageResultBean.getResult().getStatus()!=0){
                            ToastUtils.showToastShort(""+addVillageResultBean.getResult().getInformation());
                            return;
                        }
                        //返回小区id和名称
                        try {
                            AddVillageResultBean.ResultBean resultBean=addVillageResultBean.getResult();
                            Intent intent=new Intent();
                            intent.putExtra("villageId",resultBean.getVillageBase().getVillageId());
                            intent.putExtra("villageName",resultBean.getVillageBase().getVillageName());
                            // The caller receives villageId and villageName as extras together
                            // with RESULT_OK.
                            setResult(RESULT_OK, intent);
                            finish();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<AddVillageResultBean> response) {
                        super.onError(response);
                        ToastUtils.showToastShort("网络出问题了");
                    }
                });
    }

    /**
     * Each lifecycle call is forwarded to the AMap view after the superclass call, as the map view
     * needs for its rendering and state.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate so the bundle is already set if initData is reached during
        // that call.
        savedMapState = savedInstanceState;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
