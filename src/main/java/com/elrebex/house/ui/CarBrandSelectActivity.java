/*
 * Shows a list of car brands fetched from a dictionary endpoint and hands the tapped brand back to
 * the caller as an activity result. initData starts the request, then wires a RecyclerView whose
 * adapter reads the same dictItemList that the response callback refills. Tapping an item puts the
 * brand name and code into the result intent and closes the screen, while the back area closes it
 * without setting a result.
 */
package com.elrebex.house.ui;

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
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class CarBrandSelectActivity extends BaseActivity {


    TextView textTitle;
    TextView btnMore;
    RecyclerView rvCarBrand;
    private MyAdapter myAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_car_brand_select;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // search only queues the request; its success callback uses myAdapter, which is created a
        // few lines below, and the list stays empty until the response arrives.
        search("carBrand");
        textTitle.setText("选择车辆品牌");
        btnMore.setVisibility(View.GONE);
        // The adapter holds this list instance itself, so search must refill it in place rather
        // than assign a new list.
        myAdapter = new MyAdapter(R.layout.item_car_brand, dictItemList);
        rvCarBrand.setLayoutManager(new LinearLayoutManager(this));
        rvCarBrand.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes dictItemList directly, which lines up with the adapter's rows
                // because both use the same list.
                intent.putExtra("brand", dictItemList.get(position).getName());
                intent.putExtra("brandCode", dictItemList.get(position).getCode());
                setResult(RESULT_OK, intent);
                CarBrandSelectActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            this.finish();
        }
    }

    /**
     * Initialised at construction, so it is non-null by the time initData passes it to the
     * adapter, even though it is declared further down.
     */
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList = new ArrayList<>();

    private void search(String dictType) {
        OkGo.<CharacterBean>post(API.getCharacterURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dictType", dictType)
                .params("parentDictId", "0")
                .execute(new JsonCallback<CharacterBean>(CharacterBean.class) {
                    @Override
                    public void onSuccess(Response<CharacterBean> response) {
                        CharacterBean body = response.body();
                        CharacterBean.ResultBean result = body.getResult();
                        // Clearing before adding keeps a repeated search from duplicating entries;
                        // notifyDataSetChanged then redraws every row.
                        dictItemList.clear();
                        dictItemList.addAll(result.getDictItemList());
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCacheSuccess(Response<CharacterBean> response) {

                    }

                    @Override
                    public void onError(Response<CharacterBean> response) {
                        // A failure leaves the current list untouched and only shows a short
                        // toast.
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
            helper.setText(R.id.tv_brand, item.getName());
        }
    }

}
