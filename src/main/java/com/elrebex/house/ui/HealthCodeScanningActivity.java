/*
 * Runs a screen that takes codes from a scan gun, lists each scan, uploads it, and marks the row
 * uploaded when the server echoes the row's local id. Key events pass through dispatchKeyEvent to
 * ScanGunKeyEventHelper, which hands barcodes to the listener built in initData. That listener
 * adds a status "1" row at the top and calls upLoadHealthCode, whose success callback flips the
 * matching row to "0". Each resume either asks for a scan gun or draws a test QR code that, when
 * scanned, only hides the test panel.
 */
package com.elrebex.house.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.Util;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CommitHealthCodeResultBean;
import com.elrebex.house.bean.ScanHealthCodeResultBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.dailog.ADialog;
import com.elrebex.house.helper.ScanGunKeyEventHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//健康码扫描


public class HealthCodeScanningActivity extends BaseActivity {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;


    ImageView ivQuickMark;
    RecyclerView rvList;
    LinearLayout llNotice;
    RelativeLayout rlCode;
    LinearLayout llTestScanner;
    /**
     * Rows are ScanHealthCodeResultBean items, newest first; both the scan listener and the upload
     * callback change them through this adapter.
     */
    private BaseQuickAdapter<ScanHealthCodeResultBean, BaseViewHolder> baseQuickAdapter;

    LinearLayout llFoldCode;
    ImageView ivStatus;
    TextView tvStatus;
    // 是不是点了折叠
    private boolean isFold = false;
    // 整体的生成二维码任务了
    private AsyncTask<Void, Void, Bitmap> execute;
    /**
     * Stays null until initData runs, yet dispatchKeyEvent, checkBlueTeeth and onDestroy all
     * dereference it.
     */
    private ScanGunKeyEventHelper mScanGunKeyEventHelper;
    // 重写按键方法
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // 事件优先交由分析类判定
        if (mScanGunKeyEventHelper.isScanGunEvent(event)) {
            mScanGunKeyEventHelper.analysisKeyEvent(event);
            // 不再向下传递，消耗此事件
            return true;
        }

        // Keys the helper does not claim as scan-gun input keep the activity's normal handling.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_health_code_scanning;
    }

    @Override
    public void initListener() {
        // The status bar is made transparent with dark icons, for a light background.
        setStatusBar();
    }

    public void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initData() {
        // The title comes from the launching intent under the key "funtionTitle"; a missing extra
        // yields null.
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setText("弹出确认二维码");
        btnMore.setVisibility(View.GONE);
        // The receiver registered here is unregistered in onDestroy, so the two calls stay paired.
        registerBoradcastReceiver();
        //监听虚拟按键
        mScanGunKeyEventHelper = new ScanGunKeyEventHelper(new ScanGunKeyEventHelper.OnScanSuccessListener() {
            @Override
            public void onScanSuccess(String barcode) {

                // This text equals the content of the test QR code built in
                // createChineseQRCodeWithLogo, so scanning that code only hides the test panel and
                // uploads nothing.
                if ("ZTSC".equals(barcode)) {
                    closeTestQcScan(View.GONE, R.drawable.pop_icon_xiala_blue, "展开测试码");
                } else {
                    ScanHealthCodeResultBean item = new ScanHealthCodeResultBean();
                    item.setScanTime(Util.getDateStr());
                    item.setScanResultCode(barcode);
                    item.setScanStatus("1"); //正在上传
                    // The current time in milliseconds becomes the row's local id and is sent as
                    // tmpId; the upload callback matches the server's echoed tmpId against it to
                    // find this row.
                    item.setScanResultLocalId(System.currentTimeMillis() + "");
                    Log.e("本地的id为：", System.currentTimeMillis() + "");
                    // Inserting at index 0 keeps the newest scan first, and the scroll keeps it in
                    // view.
                    baseQuickAdapter.addData(0, item);
                    rvList.scrollToPosition(0);
                    upLoadHealthCode(barcode, item.getScanResultLocalId());
                    // This hides the test panel without changing isFold, so the fold toggle's next
                    // state follows clicks only.
                    closeTestQcScan(View.GONE, R.drawable.pop_icon_xiala_blue, "展开测试码");
                }

            }
        });

        baseQuickAdapter = new BaseQuickAdapter<ScanHealthCodeResultBean, BaseViewHolder>(R.layout.item_health_code_scan_result, null) {
            @Override
            protected void convert(BaseViewHolder helper, ScanHealthCodeResultBean item) {

                // Department and nickname are read from the current user at bind time, not stored
                // with the row.
                helper.setText(R.id.tv_code, "扫码信息-" + item.getScanResultCode())
                        .setText(R.id.tv_scanner, "扫码人：" + UserInformationManager.getInstance().getUserDeptmentName() + "-" + UserInformationManager.getInstance().getNickName())
                        .setText(R.id.tv_scan_time, "扫码时间：" + getTime(item.getScanTime()));

                TextView textView = helper.getView(R.id.tv_scan_status);
                String scanStatus = item.getScanStatus();
                // Status "1" draws the orange in-progress badge and "0" the blue uploaded badge;
                // any other value leaves the recycled view as it was.
                switch (scanStatus) {
                    case "1":
                        //上传中
                        textView.setText("上传中");
                        textView.setTextColor(Color.parseColor("#fffb9a53"));
                        textView.setBackground(HealthCodeScanningActivity.this.getResources().getDrawable(R.drawable.bg_shangchuan_orange));
                        break;
                    case "0":
                        textView.setText("已上传");
                        textView.setTextColor(Color.parseColor("#ff0b89ff"));
                        textView.setBackground(HealthCodeScanningActivity.this.getResources().getDrawable(R.drawable.bg_wancheng_blue));
                        //已上传
                        break;
                }
            }

            // Parses a "yyyy-MM-dd HH:mm:ss" string and formats it again with slashes, so only the
            // date separators change and the time part passes through unchanged.
            private String getTime(String shijianchuo) {
                //String类型转成date类型
                String pattern = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                Date dt2 = null;
                try {
                    dt2 = sdf.parse(shijianchuo);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long lTime = dt2.getTime();
                // 得到毫秒数
                long lEndTime = lTime;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                return simpleDateFormat.format(new Date(lEndTime));
            }
        };

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(baseQuickAdapter);
    }

    /**
     * 测试二维码的显隐
     */
    private void closeTestQcScan(int gone, int gunBlue, String 展开测试码) {
        // Sets the test panel's visibility, the fold row's arrow icon and its label in one step,
        // so the three always agree.
        llTestScanner.setVisibility(gone);
        ivStatus.setImageDrawable(getResources().getDrawable(gunBlue));
        tvStatus.setText(展开测试码);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from the Bluetooth settings screen, so the
        // scan-gun check repeats after the user connects a device.
        checkBlueTeeth();
    }

    /*
    * 上传健康码的服务器
    * healthCode 健康码的内容
    * */
    private void upLoadHealthCode(String healthCode, String tmpId) {
        // The body carries the district id, the row's local id as tmpId and the raw code; a
        // JSONException skips the upload and leaves the row at status "1".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());
            jsonObject.put("tmpId", tmpId);
            jsonObject.put("codeContent", healthCode);

            // The user id and token go in headers; the scanTime header is read at send time,
            // separately from the row's own scan time.
            OkGo.<CommitHealthCodeResultBean>post(API.getUploadHealthCodeUrl())
                    .tag(this)
                    .headers("userId", UserInformationManager.getInstance().getUserId())
                    .headers("token", UserInformationManager.getInstance().getToken())
                    .headers("machineId", "1")
                    .headers("machineName", "1")
                    .headers("clientType", "1")
                    .headers("scanTime", Util.getDateStr())
                    .upJson(jsonObject.toString())
                    .execute(new JsonCallback<CommitHealthCodeResultBean>(CommitHealthCodeResultBean.class) {
                        @Override
                        public void onStart(Request<CommitHealthCodeResultBean, ? extends Request> request) {

                        }

                        @Override
                        public void onSuccess(Response<CommitHealthCodeResultBean> response) {
                            CommitHealthCodeResultBean body = response.body();
                            // Two checks run in order: a response code other than 200 shows the
                            // message, then a result status other than 0 shows the server's
                            // information; only status 0 updates the list.
                            if (body.getCode() != 200) {
                                ToastUtils.showToastShort("" + body.getMessage());
                            } else {
                                if (body.getResult().getStatus() != 0) {
                                    ToastUtils.showToastShort("" + body.getResult().getInformation());
                                } else {
                                    ToastUtils.showToastShort("登记成功");
                                    List<ScanHealthCodeResultBean> data = baseQuickAdapter.getData();
                                    String tmpId = body.getResult().getTmpId();
                                    for (int i = 0; i < data.size(); i++) {
                                        // Only the first row whose local id equals the echoed
                                        // tmpId and that still shows status "1" is updated; if
                                        // rows share an id, the newest wins because the list is
                                        // newest first.
                                        if (data.get(i).getScanResultLocalId().equals(tmpId) && data.get(i).getScanStatus() == "1") {
                                            data.get(i).setScanStatus("0");
                                            //已经上传了
                                            baseQuickAdapter.setData(i, data.get(i));
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<CommitHealthCodeResultBean> response) {
                            // On failure the row stays at status "1", and no retry is made.
                            ToastUtils.showToastShort("网路不稳定，请稍后重试");
                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void checkBlueTeeth() {
        // 本地蓝牙适配器(非空判定)
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without an adapter gets the failure dialog, and the scan-gun check below still
        // runs.
        if (mBluetoothAdapter == null) {
            showSingleBtnFailDialog("设备不支持蓝牙功能", true);
        }
        // Without a connected scan gun, the user chooses between leaving the screen and opening
        // Bluetooth settings; with one, the test QR code is generated.
        if (!mScanGunKeyEventHelper.hasScanGun()) {
            //建立连接
            getStatusDialog().showDialog()
                    .SetOnDoubuleOptionClickCallBack(new ADialog.onDoubleOptionClickCallBack() {
                        @Override
                        public boolean onDoubleLeftCallback() {
                            finishAct();
                            return true;
                        }

                        @Override
                        public boolean onDoubleRightCallback() {
                            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                            startActivity(intent);
                            return true;
                        }
                    })
                    .syncDoubleOptionDialog("请先开启蓝牙并连接扫码枪", "退出", "去连接");
        } else {
            //暂时生成了二维码
            createChineseQRCodeWithLogo();
        }
    }

    /**
     * 生成测试二维码
     */
    private void createChineseQRCodeWithLogo() {
        // The loading dialog opened here is closed in onPostExecute; execute keeps only the latest
        // task, which onDestroy cancels.
        createLoadingDialog();

        execute = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                // 参数3、4是二维码的前景色和背景色，若不指定则默认为黑色和白色。
                //Color.parseColor("#00ffffff") 透明式
                Bitmap logoBitmap = BitmapFactory.decodeResource(HealthCodeScanningActivity.this.getResources(), R.drawable.start_icon_n);
                String message = "ZTSC";
                // Encodes the fixed text checked in onScanSuccess at 150 dp square, with the start
                // icon drawn as the logo.
                return QRCodeEncoder.syncEncodeQRCode(message, BGAQRCodeUtil.dp2px(HealthCodeScanningActivity.this, 150), Color.parseColor("#0B89FF"), Color.parseColor("#00ffffff"), logoBitmap);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                dissmissLoadingDialog();
                // A null bitmap from the encoder shows the failure dialog instead of the image.
                if (bitmap != null) {
                    ivQuickMark.setVisibility(View.VISIBLE);
                    ivQuickMark.setImageBitmap(bitmap);
                } else {
                    showSingleBtnFailDialog("二维码生成失败");
                }
            }
        }.execute();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; after this the helper is released and any
        // pending QR task is cancelled.
        unregisterReceiver(stateChangeReceiver);
        mScanGunKeyEventHelper.onDestroy();
        if (execute != null) {
            execute.cancel(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields through the generated binder; they are null before this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                //返回页面
                finishAct();
                break;
            case R.id.ll_fold_code:
                // isFold starts false, so the first click hides the panel and shows the expand
                // label; the next click shows it again with the collapse label.
                if (isFold) {
                    isFold = false;
                    closeTestQcScan(View.VISIBLE, R.drawable.pop_icon_shouqi_blue, "收起测试码");
                } else {
                    isFold = true;
                    closeTestQcScan(View.GONE, R.drawable.pop_icon_xiala_blue, "展开测试码");
                }
                break;
        }
    }

    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        IntentFilter connectedFilter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);

        // One receiver instance handles both adapter state changes and connection state changes.
        registerReceiver(stateChangeReceiver, stateChangeFilter);
        registerReceiver(stateChangeReceiver, connectedFilter);
    }


    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both actions show the same toast; nothing else on the screen reacts to Bluetooth
            // changes.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                Toast.makeText(HealthCodeScanningActivity.this, "蓝牙设备连接状态已变更", Toast.LENGTH_SHORT).show();
            } else if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
                Toast.makeText(HealthCodeScanningActivity.this, "蓝牙设备连接状态已变更", Toast.LENGTH_SHORT).show();
            }
        }
    };


}
