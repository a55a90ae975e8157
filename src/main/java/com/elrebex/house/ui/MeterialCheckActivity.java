/*
 * Shows the goods of one outbound record so a user can check them against the physical items, and
 * returns that record's id once it is confirmed. The first record comes in through the launching
 * intent; a QR scan started from here or a typed verification code can replace it. Each path
 * copies the record id, goods list and picture list into shared fields and refreshes both
 * adapters. The confirm button requires a non-empty goods list before it sends the record id back
 * with RESULT_OK.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.QueryGoodsOutRecordByIdBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class MeterialCheckActivity extends BaseActivity {
    /**
     * Request code for the scanner; onActivityResult acts only on this code paired with RESULT_OK.
     */
    public static final int GET_GOODS_LIST = 11;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.btn_more)
    TextView btnMore;
    @Bind(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @Bind(R.id.rv_goods_pic)
    RecyclerView rvGoodsPic;
    private MyAdapter myGoodsMsgAdapter;
    /**
     * Rows of the currently shown record; the confirm button reads this field to decide whether a
     * check has taken place.
     */
    private List<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean.GoodsListBean> goodsList;
    private MyPicAdapter myPicAdapter;
    /**
     * Kept as a field so the picture click handler can pass the whole list, not just the tapped
     * item, to the viewer.
     */
    private ArrayList<String> normalPicList;

    @Override
    public int getContentView() {
        return R.layout.activity_meterial_check;
    }

    @Override
    public void initListener() {
    }


    @Override
    public void initData() {
        textTitle.setText("核对物资信息");
        btnMore.setVisibility(View.GONE);
        // Both adapters start with no data and are filled once the intent's record is read below.
        myGoodsMsgAdapter = new MyAdapter(R.layout.item_good_out_simple, null);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list passes scroll gestures to its parent.
        rvGoodsList.setNestedScrollingEnabled(false);
        rvGoodsList.setAdapter(myGoodsMsgAdapter);
        myPicAdapter = new MyPicAdapter(R.layout.item_goods_out_pic, null);
        // Three pictures per row, so for example seven pictures take three rows.
        rvGoodsPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvGoodsPic.setNestedScrollingEnabled(false);
        rvGoodsPic.setAdapter(myPicAdapter);
        myPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PictureLookActivity.startActivity(MeterialCheckActivity.this, normalPicList, position);
            }
        });

        Intent data = getIntent();
        // The caller must put a serializable ResultBean under "bean"; without extras, or with an
        // empty record list, the lines below throw, because only the first record is read and
        // nothing is checked.
        QueryGoodsOutRecordByIdBean.ResultBean bean = (QueryGoodsOutRecordByIdBean.ResultBean) data.getExtras().getSerializable("bean");
        List<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean> goodsRecordsList = bean.getGoodsRecordsList();
        QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean goodsRecordsListBean = goodsRecordsList.get(0);
        mRecordId = goodsRecordsListBean.getRecordId();
        goodsList = goodsRecordsListBean.getGoodsList();
        myGoodsMsgAdapter.setNewData(goodsList);
        // Image URLs are turned into a plain list of strings, which both the grid and the viewer
        // use.
        normalPicList = ImageDecodeUtils.getNormalPicList(goodsRecordsListBean.getImageUrls());
        myPicAdapter.setNewData(normalPicList);

    }


    @Override
    public void onClick(View v) {

    }

    public class MyPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyPicAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView ivGoods = helper.getView(R.id.iv_goods);
            // Picasso shows the default banner while loading and resizes the bitmap to fit the
            // target view.
            Picasso.with(MeterialCheckActivity.this).load(item).placeholder(R.drawable.banner_default).transform(new ResizeTransform(ivGoods)).into(ivGoods);

        }
    }

    public class MyAdapter extends BaseQuickAdapter<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean.GoodsListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean.GoodsListBean item) {
            // Builds the row text from name and count, e.g. name "Cement" and count 3 give "Cement
            // ×3".
            helper.setText(R.id.tv_goods_name, item.getGoodsName() + "     ×" + item.getGoodsCount());
        }
    }

    /**
     * Looks up a record by a typed code and, if every check passes, replaces the shown record with
     * it. The user id, token and village id sent with the code come from the stored user settings.
     */
    private void messageVerify(String checkCode) {
        OkGo.<QueryGoodsOutRecordByIdBean>post(API.getQueryGoodsOutRecordByCodeUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("checkCode", checkCode)
                .execute(new JsonCallback<QueryGoodsOutRecordByIdBean>(QueryGoodsOutRecordByIdBean.class) {
                    @Override
                    public void onSuccess(Response<QueryGoodsOutRecordByIdBean> response) {
                        QueryGoodsOutRecordByIdBean body = response.body();
                        // A response code other than 200 is shown as a failure dialog with the
                        // server's message.
                        if (body.getCode() != 200) {
                            showSingleBtnFailDialog("验证失败" + body.getMessage());
                        } else {
                            // Even with code 200 the result itself must report status 0; otherwise
                            // its information text is shown.
                            if (body.getResult().getStatus() != 0) {
                                showSingleBtnFailDialog("验证失败" + body.getResult().getInformation());
                            } else {
                                QueryGoodsOutRecordByIdBean.ResultBean bean = body.getResult();
                                List<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean> goodsRecordsList = bean.getGoodsRecordsList();
                                // No matching record is reported by toast rather than a dialog,
                                // and the current data stays as it was.
                                if (goodsRecordsList.size() == 0) {
                                    ToastUtils.showToastShort(bean.getInformation());
                                    return;
                                }
                                QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean goodsRecordsListBean = goodsRecordsList.get(0);
                                // As in the scanner, a slip that is no longer waiting is refused.
                                if (goodsRecordsListBean.getStatus() != 0) {
                                    showSingleBtnFailDialog("验证失败" + goodsRecordsListBean.getStatusStr());
                                    return;
                                }
                                // The same three fields and two adapters are updated as in
                                // initData and onActivityResult, so the confirm button returns
                                // this record's id.
                                mRecordId = goodsRecordsListBean.getRecordId();
                                goodsList = goodsRecordsListBean.getGoodsList();
                                myGoodsMsgAdapter.setNewData(goodsList);
                                normalPicList = ImageDecodeUtils.getNormalPicList(goodsRecordsListBean.getImageUrls());
                                myPicAdapter.setNewData(normalPicList);
                            }
                        }
                    }

                    // A network or parse failure only shows a toast; the shown record is kept.
                    @Override
                    public void onError(Response<QueryGoodsOutRecordByIdBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    // A loading dialog covers the request from start to finish; onFinish dismisses
                    // it on success and on error alike.
                    @Override
                    public void onStart(Request<QueryGoodsOutRecordByIdBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Id of the record now shown; it is set on every load path and returned on confirm.
     */
    private String mRecordId;

    /**
     * btn_more has no case in the switch, so its click does nothing; initData also hides it.
     */
    @OnClick({R.id.btn_more, R.id.rl_back, R.id.rl_qrcode, R.id.btn_ok, R.id.rl_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // The scanner's result comes back through onActivityResult under GET_GOODS_LIST.
            case R.id.rl_qrcode:
                Intent intent = new Intent(this, MeterialQRcodeScannerActivity.class);
                startActivityForResult(intent, GET_GOODS_LIST);
                break;
            case R.id.btn_ok:
                // Confirming is refused until a record with at least one goods row has been
                // loaded.
                if (goodsList == null || goodsList.size() == 0) {
                    ToastUtils.showToastShort("尚未完成核对");
                } else {

                    // The caller gets the record id under "outGoodsRecordId" along with RESULT_OK.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("outGoodsRecordId", mRecordId);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            case R.id.rl_verification_code:
                showVerificationCodeCheckDialog();
                break;
        }
    }


    private void showVerificationCodeCheckDialog() {
        // A bare EditText serves as the dialog body, so no layout is needed for the input.
        final EditText editText = new EditText(this);
        AlertDialog.Builder inputDialog =
                new AlertDialog.Builder(this);
        inputDialog.setTitle("请输入验证码").setView(editText);
        inputDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String verificationCode = editText.getText().toString();
                        // Empty input just closes the dialog without sending a request.
                        if (!TextUtils.isEmpty(verificationCode)) {
                            messageVerify(verificationCode);
                        }
                    }
                }).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the shown record stays unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case GET_GOODS_LIST:
                        // The scanner must return a ResultBean under "bean" with at least one
                        // record, since the first one is read without a check.
                        Bundle extras = data.getExtras();
                        QueryGoodsOutRecordByIdBean.ResultBean bean = (QueryGoodsOutRecordByIdBean.ResultBean) extras.getSerializable("bean");
                        QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean goodsRecordsListBean = bean.getGoodsRecordsList().get(0);
                        mRecordId = goodsRecordsListBean.getRecordId();
                        goodsList = goodsRecordsListBean.getGoodsList();
                        myGoodsMsgAdapter.setNewData(goodsList);
                        normalPicList = ImageDecodeUtils.getNormalPicList(goodsRecordsListBean.getImageUrls());
                        myPicAdapter.setNewData(normalPicList);
                        break;
                }
                break;

        }
    }

}
