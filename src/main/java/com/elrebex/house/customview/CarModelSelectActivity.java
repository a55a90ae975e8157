/*
 * Lists car models from a dictionary request and returns the chosen one to the caller. initData
 * reads parentDictId from the launching Intent, attaches an adapter backed by dictItemList and
 * posts a search, and the search's success handler refills that same list and refreshes the
 * adapter. A tap puts the item's name under "model" in a result Intent, sets RESULT_OK and
 * finishes. The view fields are filled by the package's ViewBinder and must be bound before
 * initData uses them.
 */
package com.elrebex.house.customview;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.CharacterBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.ui.HomeCarCheckInActivity;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆型号选择
 */
public class CarModelSelectActivity extends BaseActivity {


    /**
     * Package access lets CarModelSelectActivity$$ViewBinder assign these three fields.
     */
    TextView textTitle;
    TextView btnMore;
    RecyclerView rvCarBrand;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned.
     */
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList = new ArrayList<>();
    private MyAdapter myAdapter;
    private String parentDictId = "0";

    @Override
    public int getContentView() {
        return R.layout.activity_car_model_select;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        textTitle.setText("选择车辆型号");
        btnMore.setVisibility(View.GONE);
        // getStringExtra returns null when the extra is absent, which replaces the "0" default;
        // the value is then sent as parentDictId.
        parentDictId = getIntent().getStringExtra("parentDictId");
        myAdapter = new MyAdapter(R.layout.item_car_model, dictItemList);
        rvCarBrand.setLayoutManager(new LinearLayoutManager(this));
        rvCarBrand.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CarModelSelectActivity.this, HomeCarCheckInActivity.class);
                // position indexes dictItemList, which is the adapter's own data.
                intent.putExtra("model", dictItemList.get(position).getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Requests dictType carBrand, narrowed by parentDictId.
        search("carBrand");
    }

    /**
     * Clicks on btnMore also arrive here through the binder but match no case.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }

    private void search(String dictType){
        // Posts userId, token, dictType and parentDictId; the request is tagged with this activity
        // so it can be cancelled by tag.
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
                        CharacterBean.ResultBean result = body.getResult();
                        // Calling clear and then addAll replaces the list rather than appending to
                        // it, so repeat searches don't duplicate rows; this expects a non-null
                        // body, result and item list.
                        dictItemList.clear();
                        dictItemList.addAll(result.getDictItemList());
                        myAdapter.notifyDataSetChanged();

                    }
                    // Cached responses are ignored and never fill the list.
                    @Override
                    public void onCacheSuccess(Response<CharacterBean> response) {
                    }
                    @Override
                    public void onError(Response<CharacterBean> response) {
                        // On error, the list keeps its previous contents.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                });
    }

    public class MyAdapter extends BaseQuickAdapter<CharacterBean.ResultBean.DictItemListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<CharacterBean.ResultBean.DictItemListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CharacterBean.ResultBean.DictItemListBean item) {
            // Each row shows only the item's name, in tv_model.
            helper.setText(R.id.tv_model, item.getName());

        }
    }
}
