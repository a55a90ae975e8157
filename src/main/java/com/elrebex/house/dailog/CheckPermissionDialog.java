/*
 * Checks the coarse location, external storage write and phone state permissions and, when any is
 * missing, shows a non-cancelable centered dialog listing only the missing ones with a next
 * button. Callers build it with a CallBack, call CheckPermissionStatus to fill the shared map of
 * missing-permission labels, then call dialogShow. onCreate reads that map, so the check must come
 * before showing. When nothing is missing, hasPermissition fires during the check and dialogShow
 * does nothing.
 */
package com.elrebex.house.dailog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrebex.house.R;

import java.util.HashMap;

public class CheckPermissionDialog extends Dialog {


    public static int ACCESS_COARSE_LOCATION = 1; //访问粗糙定位
    public static int WRITE_EXTERNAL_STORAGE = 10; //写存储器
    public static int READ_PHONE_STATE = 100; //阅读电话状态

    /**
     * Set true only by CheckPermissionStatus when no label was recorded; dialogShow reads it to
     * skip showing.
     */
    private boolean hasAllPermisstion;
    //权限缓存的map
    private HashMap<String, Boolean> permisstionMap = new HashMap<>();
    private CallBack mCallBack;

    public CheckPermissionDialog(Context context, CallBack confirmCallBack) {
        super(context);
        this.mCallBack = confirmCallBack;
    }

    /**
     * Clears the map, then adds one label key per permission not granted; the value is always true
     * and only key presence is read later. Returns this so dialogShow can be chained.
     */
    public CheckPermissionDialog CheckPermissionStatus(Context context) {
        permisstionMap.clear();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //缺少定位权限
            permisstionMap.put("位置信息", true);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permisstionMap.put("存储空间", true);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permisstionMap.put("设备信息", true);
        }
        //如果这三项权限都有的话  可以不用显示 直接回调
        if (permisstionMap.get("位置信息") == null && permisstionMap.get("存储空间") == null && permisstionMap.get("设备信息") == null) {
            // All three keys absent means every permission is granted: the callback runs
            // synchronously before the method returns, and the flag makes dialogShow a no-op.
            if (mCallBack != null) mCallBack.hasPermissition(this);
            hasAllPermisstion = true;
        }
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        setContentView(R.layout.layout_check_permission);
        this.setCancelable(false);
        //对话框显示在屏幕中间
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        setCanceledOnTouchOutside(false);
        LinearLayout ll_location = (LinearLayout) findViewById(R.id.ll_location);
        LinearLayout ll_file = (LinearLayout) findViewById(R.id.ll_file);
        LinearLayout ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        TextView tv_next = (TextView) findViewById(R.id.tv_next);
        initView(ll_location, ll_file, ll_phone);
        // The dialog never dismisses itself here; userConfirm receives it so the caller decides
        // what to request and when to close it.
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) mCallBack.userConfirm(CheckPermissionDialog.this);
            }
        });

    }

    //根据权限状态初始化显示哪一项
    private void initView(LinearLayout ll_location, LinearLayout ll_file, LinearLayout ll_phone) {
        // Rows whose label is absent from the map are hidden; for example with only storage
        // missing, just ll_file is visible.
        ll_location.setVisibility(permisstionMap.get("位置信息") == null ? View.GONE : View.VISIBLE);
        ll_file.setVisibility(permisstionMap.get("存储空间") == null ? View.GONE : View.VISIBLE);
        ll_phone.setVisibility(permisstionMap.get("设备信息") == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows only if the last check found a missing permission; before any check the flag is still
     * false, so it shows.
     */
    public void dialogShow() {
        if (!hasAllPermisstion) show();
    }

    /**
     * userConfirm fires from the next button; hasPermissition fires from CheckPermissionStatus
     * when all three permissions are granted.
     */
    public interface CallBack {
        void userConfirm(Dialog dialog);

        void hasPermissition(Dialog dialog);
    }
}
