/*
 * Shows the goods and photos of one outbound goods record passed in through the launching Intent,
 * and lets the user confirm that record with the server. initData fills a goods list and a
 * three-column photo grid from the first record of the "bean" extra and keeps that record's id.
 * Tapping OK posts the id with the user's id, token and district id. A success status sets
 * RESULT_OK and shows a success dialog, while other outcomes show a failure dialog or a toast. The
 * view fields must already be set by the binder when initData runs.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.QueryGoodsOutRecordByIdBean;
import com.elrebex.house.bean.UpdateGoodOutNoteStatusBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.ImageDecodeUtils;

import java.util.ArrayList;
import java.util.List;

public class MaerialCheckOutGoodsListConfirmActivity extends BaseActivity {

    /**
     * These fields are package-private so the binder can assign them in bind and null them in
     * unbind.
     */
    TextView textTitle;
    TextView btnMore;
    RecyclerView rvGoodsList;
    RecyclerView rvGoodsPic;

    private MyAdapter myGoodsMsgAdapter;
    @Override
    public int getContentView() {
        return R.layout.activity_maerial_check_out_goods_list_confirm;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Set in initData and sent by messageVerify; it stays null if initData never read a record.
     */
    private String mRecordId;
    private List<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean.GoodsListBean> goodsList;
    private MyPicAdapter myPicAdapter;
    @Override
    public void initData() {
        textTitle.setText("核对物资信息");
        btnMore.setVisibility(View.GONE);

        //物资列表
        myGoodsMsgAdapter = new MyAdapter(R.layout.item_good_out_simple,null);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        rvGoodsList.setNestedScrollingEnabled(false);
        rvGoodsList.setAdapter(myGoodsMsgAdapter);
        //物资照片
        myPicAdapter = new MyPicAdapter(R.layout.item_goods_out_pic,null);
        // Lays the photos out three per row.
        rvGoodsPic.setLayoutManager(new GridLayoutManager(this,3));
        rvGoodsPic.setNestedScrollingEnabled(false);
        rvGoodsPic.setAdapter(myPicAdapter);
        myPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // normalPicList is also the photo adapter's data, so the tapped position indexes
                // the same URL in the viewer.
                PictureLookActivity.startActivity(MaerialCheckOutGoodsListConfirmActivity.this, normalPicList, position);
            }
        });

        Intent intent = getIntent();
        // Throws if the Intent has no extras, and also if the "bean" entry is missing or is not a
        // ResultBean.
        QueryGoodsOutRecordByIdBean.ResultBean serializable = (QueryGoodsOutRecordByIdBean.ResultBean)intent.getExtras().getSerializable("bean");

        List<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean> goodsRecordsList = serializable.getGoodsRecordsList();
        // Throws on an empty record list; only the first record is shown and confirmed, and any
        // later ones are ignored.
        QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean goodsRecordsListBean = goodsRecordsList.get(0);

        mRecordId = goodsRecordsListBean.getRecordId();
        goodsList = goodsRecordsListBean.getGoodsList();
        myGoodsMsgAdapter.setNewData(goodsList);

        //图片
        String imageUrls = goodsRecordsListBean.getImageUrls();
        // The parsed URL list feeds both the grid and the full-screen viewer.
        normalPicList = ImageDecodeUtils.getNormalPicList(imageUrls);
        myPicAdapter.setNewData(normalPicList);

    }

    private ArrayList<String> normalPicList;

    public void onViewClicked(View view) {
        // Ids other than back and OK fall through and do nothing.
        switch(view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_ok:
                messageVerify();
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean.GoodsListBean, BaseViewHolder>{

        public MyAdapter(int layoutResId, List<QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QueryGoodsOutRecordByIdBean.ResultBean.GoodsRecordsListBean.GoodsListBean item) {
            //物资名称、数量
            helper.setText(R.id.tv_goods_name,item.getGoodsName()+"     ×"+item.getGoodsCount());
        }
    }

    public class MyPicAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public MyPicAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView ivGoods = (ImageView) helper.getView(R.id.iv_goods);
            // Picasso shows the placeholder while the URL loads, then puts the image into the
            // cell, resized by ResizeTransform for that ImageView.
            Picasso.with(MaerialCheckOutGoodsListConfirmActivity.this)
                    .load(item)
                    .placeholder(R.drawable.banner_default)
                    .transform(new ResizeTransform(ivGoods))
                    .into(ivGoods);
        }
    }


    private void messageVerify() {
        // Tagging the request with this activity lets OkGo find or cancel it later by that tag.
        PostRequest<UpdateGoodOutNoteStatusBean> updateGoodOutNoteStatusBeanPostRequest = OkGo.<UpdateGoodOutNoteStatusBean>post(API.getUpdateGoodsOutRecordStatusUrl())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .params("recordId", mRecordId);
        updateGoodOutNoteStatusBeanPostRequest.execute(new JsonCallback<UpdateGoodOutNoteStatusBean>(UpdateGoodOutNoteStatusBean.class) {
            @Override
            public void onSuccess(Response<UpdateGoodOutNoteStatusBean> response) {
                UpdateGoodOutNoteStatusBean body = response.body();
                // Two checks apply in turn. A code of 200 means the call was accepted, and a
                // status of 0 inside the result means the record was confirmed. Code 200 with
                // status 1 shows the result's information text, and any other code shows the
                // body's message.
                if (body.getCode() == 200) {
                    UpdateGoodOutNoteStatusBean.ResultBean result = body.getResult();
                    if (result.getStatus() == 0) {
                        // Setting the result before showing the dialog means the caller receives
                        // RESULT_OK however the activity is closed afterwards.
                        setResult(RESULT_OK);
                        showSingleBtnSuccessfulDialog("物品已登记，请放行", true);
                    } else {
                        showSingleBtnFailDialog("验证失败:"+body.getResult().getInformation());
                    }
                } else {
                    showSingleBtnFailDialog("验证失败:"+body.getMessage());
                }
            }

            @Override
            public void onError(Response<UpdateGoodOutNoteStatusBean> response) {
                // Network or parse errors only show a toast; no dialog appears and the activity
                // result is left unset.
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<UpdateGoodOutNoteStatusBean, ? extends Request> request) {
                super.onStart(request);
                // Each call opens the loading dialog here, and onFinish closes it after either
                // success or error.
                createLoadingDialog("加载中...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissmissLoadingDialog();
            }
        });



    }

}
