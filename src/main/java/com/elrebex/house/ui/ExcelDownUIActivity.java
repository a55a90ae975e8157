/*
 * Downloads a file from a URL given in the intent, saves it under the Excel download directory
 * with the given name, and then lets the user open it in another app or send it through WeChat.
 * startAct packs url and fileName into the intent, and initData reads them, builds the local path
 * and starts the download. The OkGo callback shows a loading dialog, fills the name and size
 * views, and on success enables the open and share rows. onClick then uses the saved path, the
 * nested FileTypeHelper for the MIME type, and the api created in initListener.
 */
package com.elrebex.house.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elrebex.commonutils.file.FileSizeUtil;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.utils.utils.FileUtils;
import com.elrebex.house.wxapi.WechartShareUtil;

import java.io.File;
import java.util.HashMap;

public class ExcelDownUIActivity extends BaseActivity implements IWXAPIEventHandler {
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    ImageView ivIcon;
    TextView tvName;
    TextView tvFileSize;
    ImageView ivIcon2;
    RelativeLayout rlOpen;
    ImageView ivIcon3;
    RelativeLayout rlShare;
    /**
     * These belong to each instance; initData sets them from the intent.
     */
    private String mUrl;
    private String fileName;

    /**
     * These extra keys must match the ones initData reads.
     */
    public static void startAct(Context context, String fileName, String url) {
        Intent intent = new Intent(context, ExcelDownUIActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_excel_down_ui;
    }

    @Override
    public void initListener() {
        // Both rows stay disabled until onSuccess enables them, so neither click branch runs
        // before the download has completed.
        rlOpen.setEnabled(false);
        rlShare.setEnabled(false);
//        file 存放的文件目录
        fileDir = FileUtils.getPrimaryDirPath();
        textTitle.setText("人员导出");
        btnMore.setVisibility(View.GONE);
        // The false argument turns off the WeChat SDK's signature check. api is the handle that
        // the share branch passes on.
        api = WXAPIFactory.createWXAPI(this, WXAPPId, false);
    }

    @Override
    public void initData() {
        mUrl = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("fileName");
        // A null fileName would turn into the literal text "null" in this path through string
        // concatenation.
        excelDataDownPath = FileUtils.getExcelDataDownPath() + "/" + fileName;

        downFile();
    }

    private void downFile() {
        File localFile = new File(excelDataDownPath);
        // The parent directory is created first because FileCallback writes into it by folder and
        // name.
        if (!localFile.getParentFile().exists()) {
            localFile.getParentFile().mkdirs();
        }
        // Tagging the request with the activity lets it be cancelled by that tag.
        OkGo.<File>get(mUrl)
                .tag(ExcelDownUIActivity.this)
                .execute(new FileCallback(localFile.getParent(), localFile.getName()) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        ToastUtils.showToastShort("下载成功");
                        rlOpen.setEnabled(true);
                        rlShare.setEnabled(true);
                        response.getRawResponse().body();
                        // The size is read from the written file on disk, not from the response.
                        tvFileSize.setText(FileSizeUtil.FormetFileSize(new File(excelDataDownPath).length()));
                        tvName.setText("" + fileName);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        ToastUtils.showToastShort("下载失败！");
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opened here is closed in onFinish, which OkGo calls
                        // after either onSuccess or onError.
                        createLoadingDialog("正在导出请稍后...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    private String excelDataDownPath;
    private String fileDir;

    private IWXAPI api;

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        int errCode = baseResp.errCode;
    }

    private Uri uri(File f) {
        Uri data;
        // On Android N and later a file Uri cannot be handed to another app, so a content Uri is
        // built through FileProvider. Its authority must match the provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(this, "com.elrebex.house.FileProvider", f);
        } else
            data = Uri.fromFile(f);
        return data;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finishAct();
                break;
            case R.id.rl_open:
                File file1 = new File(excelDataDownPath);
                // When the file is gone, nothing happens and no message is shown.
                if (file1.exists()) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // On N and later the receiving app also gets read permission on the
                        // content Uri. FLAG_ACTIVITY_NEW_TASK is set in both branches.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //通过FileProvider创建一个content类型的Uri
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } else {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        intent.setDataAndType(uri(new File(excelDataDownPath)), new FileTypeHelper().getMIMEType(new File(excelDataDownPath)));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToastShort("没有可以打开此文件的应用");
                    }
                }
                break;
            case R.id.rl_share:
                // run() is called directly, so the share executes synchronously on the click's
                // thread and no new thread is started.
                new Runnable() {
                    @Override
                    public void run() {
                        String filePath = excelDataDownPath;
                        WechartShareUtil.ShareFileToWeiXin(fileName, fileName, fileName, filePath, api);
                    }
                }.run();
                break;
        }
    }

    /**
     * Maps lowercase extensions, dot included, to MIME types. A fresh instance and map are built
     * for each open.
     */
    public class FileTypeHelper {

        /* 建構得到文件mime類型關聯*/
        HashMap<String, String> hashMap = new HashMap<String, String>();

        public FileTypeHelper() {
            super();
            hashMap.put(".doc", "application/msword");
            hashMap.put(".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            hashMap.put(".xls", "application/vnd.ms-excel");
            hashMap.put(".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            hashMap.put(".pdf", "application/pdf");
            hashMap.put(".pps", "application/vnd.ms-powerpoint");
            hashMap.put(".ppt", "application/vnd.ms-powerpoint");
            hashMap.put(".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
            hashMap.put(".z", "application/x-compress");
            hashMap.put(".zip", "application/x-zip-compressed");
        }

        /**
         * 獲取文件的MIME類型
         */
        public String getMIMEType(File file) {
            String type = "*/*";
            String fName = file.getName();
            int dotIndex = fName.lastIndexOf(".");
            if (dotIndex < 0) {
                return type;
            }
            /* 獲取文件的擴展名*/
            String end = fName.substring(dotIndex, fName.length()).toLowerCase();
            if (TextUtils.isEmpty(end)) {
                return type;
            }
            /* 與MIME類型表匹配*/
            type = hashMap.get(end) == null ? type : hashMap.get(end);
            return type;
        }
    }

    /**
     * App id passed to createWXAPI in initListener.
     */
    private static String WXAPPId = "YOUR_WECHAT_APP_ID";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super.onCreate runs before the binder, and every view field stays null until bind has
        // run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
