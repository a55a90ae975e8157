/*
 * Lists the dictionary items of one type fetched from the server and lets the user pick one.
 * initData starts the fetch for "walkAroundType" and attaches an adapter backed by mDataList. The
 * response callback appends the items and refreshes the list. Picking a row returns its name to
 * the caller, while the back row finishes without setting any result.
 */
package com.elrebex.house.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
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

public class WalkAroundClassifySelectActivity extends BaseActivity {


    TextView textTitle;
    TextView btnMore;
    RecyclerView rvList;
    /**
     * The adapter and the item click handler share this list, and the handler indexes it by the
     * clicked position.
     */
    private List<CharacterBean.ResultBean.DictItemListBean> mDataList = new ArrayList<>();
    private MyAdapter myAdapter;


    @Override
    public int getContentView() {
        return R.layout.activity_walk_around_classify_select;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The fetch is asynchronous, and myAdapter is assigned in this same method before the
        // response can be delivered.
        getData("walkAroundType");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        myAdapter = new MyAdapter(R.layout.item_simple,mDataList);
        rvList.setAdapter(myAdapter);
        // A tap returns the chosen name with RESULT_OK and finishes the activity.
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList directly, so the first row returns the first item's
                // name.
                String name = mDataList.get(position).getName();
                Intent intent = new Intent();
                intent.putExtra("name", name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 获取数据
     *
     * @param dictType 数据类型
     */
    public void getData(String dictType) {
        // Posts the user id, token and dictionary type. The request is tagged with this activity
        // so that it can be cancelled by tag.
        OkGo.<CharacterBean>post(API.getCharacterURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dictType", dictType)
                .execute(new JsonCallback<CharacterBean>(CharacterBean.class) {
                    @Override
                    public void onSuccess(Response<CharacterBean> response) {
                        CharacterBean body = response.body();
                        CharacterBean.ResultBean result = body.getResult();
                        // Items are appended rather than replacing the list, and the notify call
                        // then redraws every row.
                        mDataList.addAll(result.getDictItemList());
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCacheSuccess(Response<CharacterBean> response) {

                    }

                    @Override
                    public void onError(Response<CharacterBean> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // btn_more also arrives here through the binder but falls to the default branch. rl_back
        // finishes without calling setResult, so the caller receives RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<CharacterBean.ResultBean.DictItemListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<CharacterBean.ResultBean.DictItemListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CharacterBean.ResultBean.DictItemListBean item) {
            // Each row shows only the item's name in tv_name.
            helper.setText(R.id.tv_name,item.getName());
        }
    }
}
