/*
 * Shows a list of dictionary items for the type given in the "msg" extra, optionally limited by a
 * "parent" id. It returns the tapped item's name and code to the caller as an OK result. initData
 * reads the extras, starts the request and builds the adapter over the shared dictItemList. search
 * posts the user id, token, type and parent id, and on success refills that same list in place and
 * notifies the adapter. Pull-to-refresh reruns search with the stored type.
 */
package com.elrebex.house.ui;

import android.app.Activity;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CharacterBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class DictionarySelectActivity extends BaseActivity {

    TextView textTitle;
    TextView btnMore;
    RecyclerView rvCarBrand;
    SwipeRefreshLayout srl;
    private String msg;
    /**
     * The adapter holds this exact list instance, so it is changed with clear and addAll and never
     * reassigned.
     */
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList = new ArrayList<>();
    private MyAdapter myAdapter;
    //    1. 传入根
//    2.  已经有了根的情况下，传入父级的id
    private String parentDictId = "0";

    @Override
    public int getContentView() {
        return R.layout.activity_dictionary_select;
    }

    @Override
    public void initListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once, because the request's onStart shows a loading
                // dialog instead.
                srl.setRefreshing(false);
                search(msg);
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        msg = intent.getStringExtra("msg");
        String parent = intent.getStringExtra("parent");
        // A missing or empty "parent" extra keeps the default "0".
        if (!TextUtils.isEmpty(parent)) {
            parentDictId = parent;
        }
        // The callbacks that use myAdapter run only after the request returns, and by then the
        // adapter below has been created.
        search(msg);
        textTitle.setText("请选择");
        btnMore.setVisibility(View.GONE);
        myAdapter = new MyAdapter(R.layout.item_car_brand, dictItemList);
        rvCarBrand.setLayoutManager(new LinearLayoutManager(this));
        rvCarBrand.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("itemName", dictItemList.get(position).getName());
                intent.putExtra("itemCode", dictItemList.get(position).getCode());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled, and it finishes without setting a result, so the caller
        // receives RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }

    public class MyAdapter extends BaseQuickAdapter<CharacterBean.ResultBean.DictItemListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<CharacterBean.ResultBean.DictItemListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CharacterBean.ResultBean.DictItemListBean item) {
            // Each row shows only the name, while the code travels only in the returned Intent.
            helper.setText(R.id.tv_brand, item.getName());
        }
    }

    private void search(String dictType) {
        OkGo.<CharacterBean>post(API.getCharacterURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dictType", dictType)
                .params("parentDictId", parentDictId)
                .execute(new JsonCallback<CharacterBean>(CharacterBean.class) {
                    @Override
                    public void onSuccess(Response<CharacterBean> response) {
                        CharacterBean body = response.body();
                        // A null body, result or item list leaves the list empty but still
                        // notifies the adapter, so items from an earlier load disappear.
                        CharacterBean.ResultBean result = body == null ? null : body.getResult();
                        dictItemList.clear();
                        if (result != null && result.getDictItemList() != null) {
                            dictItemList.addAll(result.getDictItemList());
                        }
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCacheSuccess(Response<CharacterBean> response) {
                    }

                    @Override
                    public void onError(Response<CharacterBean> response) {
                        // On error the list keeps its previous contents.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    @Override
                    public void onStart(Request<CharacterBean, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog("加载中...");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the dialog opened in
                        // onStart is always dismissed.
                        dissmissLoadingDialog();
                    }
                });
    }
}
