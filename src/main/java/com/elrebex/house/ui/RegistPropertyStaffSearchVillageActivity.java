/*
 * Lets the user search for a village and returns the chosen one to the calling screen. initData
 * reads the area codes from the launching intent, sets up the list and its adapter, and loads the
 * list with an empty keyword. initListener reloads the list whenever the search text changes or
 * the user pulls to refresh. Each reload goes through loadData, which shows a loading dialog,
 * replaces the adapter's data on success and stops the refresh spinner when done. Tapping a row
 * puts that village's id, name, dept id and dept name into the result intent with RESULT_OK and
 * closes the screen.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.register.StaffRegistVillageCheckInBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;

import java.util.List;

public class RegistPropertyStaffSearchVillageActivity extends BaseActivity {

    /**
     * Filled in by the view binder, which is why these fields are package-private; they are null
     * until ButterKnife.bind runs and again after unbind.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    EditText etSearchHouse;
    RecyclerView rvSearchCommunities;
    SwipeRefreshLayout srl;
    /**
     * Read from the launching intent; of the three codes, only countyCode is sent with requests,
     * as areaCode.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private MyAdapter myAdapter;


    @Override
    public int getContentView() {
        return R.layout.activity_regist_property_staff_search_communities;
    }

    @Override
    public void initListener() {
        etSearchHouse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change to the text starts a new request, including a deletion that empties
                // the field; in that case an empty keyWord is sent, the same as on the first load.
                String input = charSequence.toString();
                loadData(input);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh repeats the search with whatever is currently typed.
                loadData(etSearchHouse.getText().toString());
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("选择小区");
        btnMore.setVisibility(View.GONE);
        Intent intent = getIntent();
        provinceCode = intent.getStringExtra("provinceCode");
        cityCode = intent.getStringExtra("cityCode");
        countyCode = intent.getStringExtra("countyCode");

        rvSearchCommunities.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the list fills when the first loadData response
        // arrives.
        myAdapter = new MyAdapter(R.layout.item_register_search_house, null);
        rvSearchCommunities.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which the latest successful
                // response replaced, so the returned village is the one shown in the tapped row.
                List<StaffRegistVillageCheckInBean.ResultBean.ListBean> villageList = myAdapter.getData();
                StaffRegistVillageCheckInBean.ResultBean.ListBean villageListBean = villageList.get(position);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("villageId", villageListBean.getVillage_id());
                resultIntent.putExtra("villageName", villageListBean.getVillage_name());
                resultIntent.putExtra("villageDeptId", villageListBean.getDept_id());
                resultIntent.putExtra("villageDeptName", villageListBean.getDept_name());
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
        loadData("");
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The request carries the search word as keyWord, and areaCode, taken from countyCode and
     * added only when it is non-empty.
     */
    private void loadData(String keyWord) {
        GetRequest<StaffRegistVillageCheckInBean> request = OkGo.<StaffRegistVillageCheckInBean>get(API.getRegistProStaffQuaryVillageUrl()).tag(this);
        if (!TextUtils.isEmpty(countyCode))
            request.params("areaCode", countyCode);
        request.params("keyWord", keyWord);
        request.execute(new JsonCallback<StaffRegistVillageCheckInBean>(StaffRegistVillageCheckInBean.class) {
            @Override
            public void onStart(Request<StaffRegistVillageCheckInBean, ? extends Request> request) {
                super.onStart(request);
                createLoadingDialog("正在加载...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error, so the spinner and the loading
                // dialog are cleared either way.
                srl.setRefreshing(false);
                dissmissLoadingDialog();
            }

            @Override
            public void onSuccess(Response<StaffRegistVillageCheckInBean> response) {
                StaffRegistVillageCheckInBean.ResultBean result = response.body().getResult();
                List<StaffRegistVillageCheckInBean.ResultBean.ListBean> villageList = result.getList();
                // setNewData replaces the whole list rather than appending, so whichever response
                // arrives last decides what is shown.
                myAdapter.setNewData(villageList);
            }

            @Override
            public void onError(Response<StaffRegistVillageCheckInBean> response) {
                super.onError(response);
                ToastUtils.showToastShort("网络出问题了");
            }
        });
    }

    public void onViewClicked(View view) {
        // Only the back area is handled here. btnMore is also routed here by the binder but is
        // hidden in initData, and any other id is ignored.
        switch (view.getId()) {
            case R.id.rl_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns; until this call the view fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Renders each village row by writing only its name into tv_remark.
     */
    public class MyAdapter extends BaseQuickAdapter<StaffRegistVillageCheckInBean.ResultBean.ListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<StaffRegistVillageCheckInBean.ResultBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StaffRegistVillageCheckInBean.ResultBean.ListBean villageList) {
            helper.setText(R.id.tv_remark, villageList.getVillage_name());
        }
    }

}
