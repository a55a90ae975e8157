/*
 * Single-choice picker: it fetches dictionary items for the type passed in the "dict" extra and
 * lists their names. A tap returns the chosen name to the caller under the "color" extra with
 * RESULT_OK, then closes the screen. initData builds the adapter over dictItemList, wires the item
 * click, and only then starts search. The success callback of search fills that same list and
 * refreshes the adapter.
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

public class HomeCharacterSelectActivity extends BaseActivity {
    TextView textTitle;
    TextView btnMore;
    RecyclerView rvList;
    private MyAdapter myAdapter;
    /**
     * Rows shown by the adapter. The list starts empty, and only search appends to it, so a row's
     * position indexes straight into it.
     */
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_home_character_select;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("选择");
        btnMore.setText("确定");
        btnMore.setText("确定");
        // The header button is hidden because choosing happens by tapping a row, not by
        // confirming.
        btnMore.setVisibility(View.GONE);
        String dict = getIntent().getStringExtra("dict");
        // The adapter is built over dictItemList, which is the list that search fills and the
        // click handler reads.
        myAdapter = new MyAdapter(R.layout.item_simple, dictItemList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the tapped row, so tapping the third row gives 2, and that item's
                // name goes back as the "color" result.
                CharacterBean.ResultBean.DictItemListBean dictItemListBean = dictItemList.get(position);
                String name = dictItemListBean.getName();
                Intent intent = new Intent(HomeCharacterSelectActivity.this, HomeCarCheckInActivity.class);
                intent.putExtra("color", name);
                setResult(RESULT_OK, intent);
                HomeCharacterSelectActivity.this.finish();
            }
        });
        // The request starts last, so the adapter and the click handler exist before any results
        // arrive.
        search(dict);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CharacterBean.ResultBean.DictItemListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<CharacterBean.ResultBean.DictItemListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CharacterBean.ResultBean.DictItemListBean item) {
            helper.setText(R.id.tv_name, item.getName());
        }
    }

    private void search(String dictType) {
        // POST with the signed-in user's id and token plus dictType. tag(this) lets the request be
        // cancelled using this activity as the tag.
        OkGo.<CharacterBean>post(API.getCharacterURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dictType", dictType)
                .execute(new JsonCallback<CharacterBean>(CharacterBean.class) {

                    @Override
                    public void onSuccess(Response<CharacterBean> response) {
                        CharacterBean characterBean = response.body();
                        CharacterBean.ResultBean result = characterBean.getResult();
                        // This appends rather than replaces, so each successful call adds its
                        // items after any already shown. notifyDataSetChanged then redraws the
                        // whole list.
                        dictItemList.addAll(result.getDictItemList());
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCacheSuccess(Response<CharacterBean> response) {

                    }

                    @Override
                    public void onError(Response<CharacterBean> response) {
                        // On failure the list stays as it was and a short error toast is shown.
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }

}
