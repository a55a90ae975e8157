/*
 * Collects a new village's name and position and submits it. The region's province, city, county
 * and street codes and names come from the launching intent's extras. The street can be chosen
 * again from a dialog whose list is loaded from the address endpoint, and the coordinates are
 * taken from the map's current center. initData reads the extras, starts the map and prefetches
 * the street list. The add button checks the name, posts every field as JSON with user and device
 * headers, and on success returns villageId and villageName to the caller through setResult before
 * finishing.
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
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.parameterutil.ParameterCheckUtils;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.application.MApplicationInfo;
import com.elrebex.house.bean.AddressResposeBean;
import com.elrebex.house.bean.register.EnterHamletAddVillageBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.address.StreetSelectDialog;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.DeviceMessageUtils;
import com.elrebex.house.utils.editutil.KeyBoardUtils;

import java.util.List;

import org.json.JSONObject;

public class UserAddHamlatActivity extends BaseActivity {

    /**
     * The view fields are package-private because the generated ViewBinder in the same package
     * assigns them directly.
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
    ImageView iv3;
    TextView tvStreet;
    RelativeLayout rlSelectStreet;
    EditText etDetailAddress;

    MapView mMapView;
    TextView btnAdd;


    /**
     * The region fields are filled from the intent extras in initData, and they stay null if the
     * extras are missing. Only streetCode and streetName change later, when the user picks from
     * the street dialog.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String streetCode;
    private String streetName;
    private AMap aMap=null;
    /**
     * Holds the onCreate bundle so that mMapView.onCreate in initData can restore the map's saved
     * state.
     */
    private Bundle savedMapState;


    /**
     * Holds the street list from the last address response that had code 200. It stays null until
     * that first response arrives.
     */
    private List<AddressResposeBean.ResultBean.AdminListBean> adminListBeans;
    private StreetSelectDialog selectDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_user_add_hamlat;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                finishAct();
                break;
            case R.id.btn_more:
                KeyBoardUtils.hideInputForAct(this);

                break;
            case R.id.btn_add:
                KeyBoardUtils.hideInputForAct(this);

                //addCountryUrl
                commitData();
                break;
            case R.id.rl_select_street:
                // A cached non-empty list opens the dialog right away. Otherwise the list is
                // fetched with isShow true, so the dialog opens once the data arrives.
                if(adminListBeans!=null&&adminListBeans.size()>0){
                    selectDialog.setData(adminListBeans);
                    selectDialog.show();
                }else{
                    // The lookup code is the most specific region code that is not null or empty.
                    // For example, with countyCode empty and cityCode set, the city code is sent;
                    // with both empty, provinceCode is sent, even if that is null.
                    loadData(countyCode == null || countyCode.isEmpty() ? (cityCode == null || cityCode.isEmpty() ? provinceCode : cityCode) : countyCode, true);
                }

                break;
        }

    }

    @Override
    public void initListener() {
        InputFilterHelper.setTitleFilterOnlyCharLetterNum(etVillageName);


    }


    private  void  initMapview(){

        // aMap is fetched only once, so later calls reuse the same map controller.
        if(aMap==null){
            aMap=mMapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        //初始化定位蓝点样式类
        myLocationStyle.interval(2000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);

        // The zoom is postponed until the map reports it has loaded, so zoom level 17 is applied
        // to a map that is ready for it.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                //设置缩放级别
                aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            }
        });

    }
    @Override
    public void initData() {
        textTitle.setText("新增村");
        btnMore.setVisibility(View.GONE);
        getIntent();
        try {
            // If the activity was started without extras, getExtras returns null and the first
            // getString throws. The catch below then leaves every region field null and the area
            // text unchanged, while the map setup after the try still runs.
            Bundle bundle = getIntent().getExtras();
            provinceCode = bundle.getString("provinceCode");
            provinceName = bundle.getString("provinceName");
            cityCode = bundle.getString("cityCode");
            cityName = bundle.getString("cityName");
            countyCode = bundle.getString("countyCode");
            countyName = bundle.getString("countyName");
            streetCode = bundle.getString("streetCode");
            streetName = bundle.getString("streetName");

            // Names that are null or empty are skipped, and each name kept is followed by a
            // semicolon. For example, province "A", an empty city and county "C" give "A;C;".
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(provinceName)) {
                sb.append(provinceName);
                sb.append(";");
            }
            if (!TextUtils.isEmpty(cityName)) {
                sb.append(cityName);
                sb.append(";");
            }
            if (!TextUtils.isEmpty(countyName)) {
                sb.append(countyName);
                sb.append(";");
            }
            if (!TextUtils.isEmpty(streetName)) {
                sb.append(streetName);
                sb.append(";");
            }
            tvVillageArea.setText(sb.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The MapView gets its onCreate, with the saved state, before initMapview asks it for the
        // map.
        mMapView.onCreate(savedMapState);
        initMapview();


        // The dialog has to exist before loadData runs, because the success callback calls
        // selectDialog.setData.
        selectDialog = new StreetSelectDialog(this).setOnItemClick(new StreetSelectDialog.OnCallback() {
            @Override
            public void onItemSelect(AddressResposeBean.ResultBean.AdminListBean bean) {
                // The picked street replaces the street fields from the intent, and commitData
                // later sends those fields.
                streetName = bean.getName();
                streetCode = bean.getCode();
                tvStreet.setText(streetName);
            }
        });
        // Prefetches the street list without showing the dialog, so the first tap on the street
        // row can usually open it straight from the cache.
        loadData(countyCode == null || countyCode.isEmpty() ? (cityCode == null || cityCode.isEmpty() ? provinceCode : cityCode) : countyCode, false);
    }


    //获取地图中心点的经纬度

    public LatLng  getMapCenterPoint(){

        // The center is computed in the map view's own coordinates, as half its width and half its
        // height. For example, left 0, right 1080, top 200 and bottom 1400 give the point (540,
        // 600). The map's current projection then converts that pixel to a latitude and longitude.
        int left = mMapView.getLeft();
        int top = mMapView.getTop();
        int right = mMapView.getRight();
        int bottom = mMapView.getBottom();
        // 获得中心点屏幕坐标
        int x =(right-left)/2;
        int y = (bottom-top)/2;
        Projection projection=aMap.getProjection();
        LatLng pt= projection .fromScreenLocation(new Point(x,y));

        return  pt;

    }



    private void loadData(String districtCode, boolean isShow) {
                OkGo.<AddressResposeBean>get(API.getAddressListUrl())
                        .tag("AddressResposeBean")
                .params("adcode", districtCode
                ).execute(new JsonCallback<AddressResposeBean>(AddressResposeBean.class) {
            @Override
            public void onSuccess(Response<AddressResposeBean> response) {
                AddressResposeBean info = response.body();
                // A response whose code is not 200 leaves both the cached list and the dialog's
                // data unchanged.
                if (info.getCode() == 200) {
                    adminListBeans = info.getResult().getAdminList();
                    selectDialog.setData(adminListBeans);
                    if(isShow){
                        selectDialog.show();
                    }
                }
            }

            @Override
            public void onError(Response<AddressResposeBean> response) {
                super.onError(response);
                // This logs the exception from the response, which may be absent.
                Log.e("",String.valueOf(response.getException()));
            }

            @Override
            public void onStart(Request<AddressResposeBean, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog shown here is closed in onFinish, which OkGo calls after both
                // success and error.
                createLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
               dissmissLoadingDialog();
            }
        });
    }

       private  void   commitData(){

           // The coordinates are whatever point sits at the map's center when the button is
           // pressed, so the user places the village by panning the map.
           LatLng point  =getMapCenterPoint();
           Log.e("gaodeeeee","当前中间点的坐标是"+ point.longitude+"#######"+point.latitude);
           try{

              String  villageName=etVillageName.getText().toString().trim();
              etDetailAddress.getText().toString().trim();

               // Any exception thrown from here to the end of the request setup, including a
               // failed name check or a JSONException from put, is caught below and shown as a
               // toast with its message.
               ParameterCheckUtils.checkStrNullOrShortLength(villageName, "请输入村名需在两字以上",2 ,"村名需不少于2位长度") ;
               JSONObject data = new JSONObject();
               data.put("villageName", villageName);
               data.put("streetCode", streetCode);
               data.put("streetName", streetName);
               data.put("areaCode", countyCode);
               data.put("areaName", countyName);
               data.put("cityCode", cityCode);
               data.put("cityName", cityName);
               data.put("provinceCode", provinceCode);
               data.put("provinceName", provinceName);
               // x carries the longitude and y the latitude.
               data.put("x", point.longitude );
               data.put("y", point.latitude);
               OkGo.<EnterHamletAddVillageBean>post(API.getAddCountryUrl())// 请求方式和请求url
                       .tag(this)// 请求的 tag, 主要用于取消对应的请求
                       .headers("userId", UserInformationManager.getInstance().getUserId())
                       .headers("token", UserInformationManager.getInstance().getToken())
                       .headers("clientType", "1")
                       .headers("machineId", DeviceMessageUtils.getIMEI(MApplicationInfo.sAppContext))
                       .headers("machineName", DeviceMessageUtils.getMobileInfo(MApplicationInfo.sAppContext))
                       .upJson(data.toString())
                       .execute(new JsonCallback<EnterHamletAddVillageBean>( EnterHamletAddVillageBean.class) {
                           @Override
                           public void onStart(Request<EnterHamletAddVillageBean, ? extends Request> request) {
                               super.onStart(request);
                               createLoadingDialog("信息提交中，请稍后...");

                           }

                           @Override
                           public void onFinish() {
                               super.onFinish();
                               dissmissLoadingDialog();
                           }

                           @Override
                           public void onSuccess(Response< EnterHamletAddVillageBean> response) {
                               EnterHamletAddVillageBean body= response.body();
                               // A submission succeeds only when code is 200 and result status is
                               // 0. A non-zero status shows the result's information text, and any
                               // other code shows the top-level message.
                               if(body.getCode()==200){
                                     if(body.getResult().getStatus()==0){
                                         ToastUtils.showToastShort("添加成功");
                                         // The launching intent is reused as the result, so the
                                         // caller gets its own extras back together with villageId
                                         // and villageName.
                                         Intent intent = getIntent();
                                         intent.putExtra("villageId", body.getResult().getVillageBase().getVillageId());
                                         intent.putExtra("villageName", villageName);
                                         setResult(RESULT_OK, intent);
                                         finish();
                                     }else{
                                            ToastUtils.showToastShort(""+body.getResult().getInformation());
                                     }


                               }else{
                                   ToastUtils.showToastShort(""+ body.getMessage());
                               }

                           }

                           @Override
                           public void onError(Response<EnterHamletAddVillageBean> response) {
                               super.onError(response);
                               ToastUtils.showToastShort("网络出问题了");
                           }
                       });

           }catch(Exception e){
               ToastUtils.showToastShort(e.getMessage());
           }


       }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is saved before super.onCreate, so anything that super.onCreate triggers
        // already sees it.
        savedMapState = savedInstanceState;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
