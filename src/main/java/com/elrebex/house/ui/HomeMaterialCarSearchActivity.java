/*
 * Lists material vehicles fetched from the server and lets the user filter them as all, in or out.
 * initData sets the title from the intent, attaches an adapter to mParkingList and starts the
 * query for the all filter. Each filter tap in onClick reissues the query with a different isIn
 * value and recolours the three filter labels. search replaces the list contents when a reply
 * arrives, but only for the latest request as counted by mSearchSeq, so a slower older reply
 * cannot overwrite a newer filter. Tapping a row sends that row's bean to the detail screen.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.MaterialCarSearchResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;
import com.elrebex.house.utils.PictureUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeMaterialCarSearchActivity extends BaseActivity {

    RecyclerView rvList;
    TextView tvAll;
    TextView tvIn;
    TextView tvOut;
    TextView textTitle;
    /**
     * search refills this same instance in place. Item clicks index into it by adapter position,
     * so its order must match the rows the adapter shows.
     */
    private List<MaterialCarSearchResponseBody.ResultBean.LorryListBean> mParkingList = new ArrayList<>();
    /**
     * Counter of issued searches. Each search takes the next value, and a reply is applied only if
     * its value is still the latest. Example: tap in (seq 2), then out (seq 3); if the in reply
     * arrives last, it is dropped.
     */
    private int mSearchSeq;

    @Override
    public int getContentView() {
        return R.layout.activity_home_material_car_search;
    }

    @Override
    public void initListener() {
    }

    /**
     * Created in initData, so it is null until then.
     */
    private MyAdapter myAdapter;

    @Override
    public void initData() {
        // A missing extra gives null, which setText shows as empty text.
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitle);
        myAdapter = new MyAdapter(R.layout.item_home_car_search_list, mParkingList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HomeMaterialCarSearchActivity.this, MaterialCarDetailInfoActivity.class);
                Bundle bundle = new Bundle();
                // The position comes from the adapter and is used directly as an index into
                // mParkingList.
                MaterialCarSearchResponseBody.ResultBean.LorryListBean lorryListBean = mParkingList.get(position);
                // The cast needs LorryListBean to implement Serializable; otherwise it throws
                // ClassCastException when the row is tapped.
                bundle.putSerializable("carInfo", (Serializable) lorryListBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Sends the same isIn value as the all row in onClick.
        search("9");
    }

    private void search(String isIn) {
        // Pre-increment makes the first search 1. The final copy is what the callback later
        // compares against the field.
        final int seq = ++mSearchSeq;
        // The activity is used as the request tag. sort and pageCount are fixed, and no later page
        // is ever requested, so one query asks for at most 50 rows.
        PostRequest request = OkGo.post(API.getMaterialCarSearchURL())
                .tag(HomeMaterialCarSearchActivity.this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("isIn", isIn)
                .params("sort", "2")//排序
                .params("pageCount", "50");//设置查询单页的数量
        request.execute(new JsonCallback<MaterialCarSearchResponseBody>(MaterialCarSearchResponseBody.class) {
            @Override
            public void onSuccess(Response<MaterialCarSearchResponseBody> response) {
                // A newer search has been issued since this one, so this reply is ignored.
                if (seq != mSearchSeq) {
                    return;
                }
                MaterialCarSearchResponseBody materialCarSearchResponseBody = response.body();
                MaterialCarSearchResponseBody.ResultBean result = materialCarSearchResponseBody.getResult();
                // The rows are replaced, not appended, so each filter shows only its own results.
                mParkingList.clear();
                mParkingList.addAll(result.getLorryList());
                myAdapter.notifyDataSetChanged();
            }

            // Cached replies are ignored, so only network results fill the list.
            @Override
            public void onCacheSuccess(Response<MaterialCarSearchResponseBody> response) {

            }

            @Override
            public void onError(Response<MaterialCarSearchResponseBody> response) {
                // Unlike onSuccess, this runs whatever mSearchSeq holds. The rows already on
                // screen stay.
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onStart(Request<MaterialCarSearchResponseBody, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * Row adapter for the vehicle list; each row shows the car number in tv_car_num.
     */
    public class MyAdapter extends BaseQuickAdapter<MaterialCarSearchResponseBody.ResultBean.LorryListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<MaterialCarSearchResponseBody.ResultBean.LorryListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaterialCarSearchResponseBody.ResultBean.LorryListBean item) {
            helper.setText(R.id.tv_car_num, item.getCarNum());
            if (!TextUtils.isEmpty(item.getCarImage())) {
                String carImage = item.getCarImage();
                List<String> pictureList1 = PictureUtils.getPictureList(carImage);
                int size = pictureList1.size();
            }
        }
    }

    /**
     * Each filter first issues its search, then paints its own label in the theme colour and the
     * other two in the opaque grey 0xff4e4e4e. The isIn values are 9 for all, 0 for in and 1 for
     * out.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_all:
                search("9");
                tvAll.setTextColor(getResources().getColor(R.color.apptheme));
                tvIn.setTextColor(0xff4e4e4e);
                tvOut.setTextColor(0xff4e4e4e);
                break;
            case R.id.rl_in:
                search("0");
                tvIn.setTextColor(getResources().getColor(R.color.apptheme));
                tvAll.setTextColor(0xff4e4e4e);
                tvOut.setTextColor(0xff4e4e4e);
                break;
            case R.id.rl_out:
                search("1");
                tvOut.setTextColor(getResources().getColor(R.color.apptheme));
                tvIn.setTextColor(0xff4e4e4e);
                tvAll.setTextColor(0xff4e4e4e);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are filled only from here on, after super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
