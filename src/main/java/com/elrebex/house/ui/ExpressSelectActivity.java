/*
 * Shows a grid of express-company choices fetched from the server and hands the tapped one back to
 * the activity that started this screen. initData starts a dictionary request for type
 * expressClassify and builds a four-column grid over the shared dictItemList. A tap puts the
 * entry's itemName and itemCode into a RESULT_OK intent and finishes. search posts the user's id
 * and token with the dictionary type and parent id, and moves pageStatusView between status pages
 * as the request runs. Pull to refresh and the error page's retry both run the same search again.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class ExpressSelectActivity extends BaseActivity {

    /**
     * These view fields are filled by the view binder during onCreate and set back to null by its
     * unbind.
     */
    TextView textTitle;
    TextView btnMore;
    RecyclerView rvSelect;
    SwipeRefreshLayout srl;
    CustomPageStatusView pageStatusView;
    private MyAdapter myAdapter;
    /**
     * myAdapter is built over this list, and search refills it in place instead of replacing it.
     * Because of that, item clicks can index it with the adapter position.
     */
    private List<CharacterBean.ResultBean.DictItemListBean> dictItemList = new ArrayList<>();
    /**
     * Sent as parentDictId on every request; nothing in this class changes it.
     */
    private String parentDictId = "0";

    @Override
    public void initListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once. Progress is shown only through
                // pageStatusView, and only while the grid is empty (see onStart).
                srl.setRefreshing(false);
                // search declares throws Exception, so each caller catches. A failure while
                // building the request is printed and the refresh just ends.
                try {
                    search("expressClassify");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The retry from the error status page runs the same query; statusType is not used.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                try {
                    search("expressClassify");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_express_select;
    }

    @Override
    public void initData() {
        try {
            search("expressClassify");
        } catch (Exception e) {
            e.printStackTrace();
        }
        textTitle.setText("请选择");
        btnMore.setVisibility(View.GONE);
        myAdapter = new MyAdapter(R.layout.item_select_express, dictItemList);
        // Four columns, so twelve companies fill three rows.
        rvSelect.setLayoutManager(new GridLayoutManager(this, 4));
        rvSelect.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into dictItemList because that list is the adapter's
                // data.
                Intent intent = new Intent();
                intent.putExtra("itemName", dictItemList.get(position).getName());
                intent.putExtra("itemCode", dictItemList.get(position).getCode());
                // The caller receives the name and code as extras with RESULT_OK. Backing out
                // through rl_back finishes without calling setResult.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Posts a dictionary lookup for dictType under parentDictId, sending the stored user id and
     * token. tag(this) marks the request with this activity. onStart shows status 102 while the
     * grid is empty. onSuccess passes the response to the page-status parser. onError shows 109 or
     * a toast. onFinish shows page 100 once the request ends, whichever way it ended.
     */
    private void search(String dictType) throws Exception {
        OkGo.<CharacterBean>post(API.getCharacterURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("dictType", dictType)
                .params("parentDictId", parentDictId)
                .execute(new JsonCallback<CharacterBean>(CharacterBean.class) {
                    @Override
                    public void onSuccess(final Response<CharacterBean> response) {
                        final CharacterBean body = response.body();
                        // The parser receives the server's code together with the adapter and two
                        // callbacks, one for the success case and one for the failure case.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), 0, myAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                CharacterBean.ResultBean result = body.getResult();
                                // Clearing before addAll makes a refresh replace the old entries.
                                // A second load of 12 entries leaves 12, not 24.
                                dictItemList.clear();
                                dictItemList.addAll(result.getDictItemList());
                                myAdapter.notifyDataSetChanged();
                                // Returns true only when the refilled list has at least one item.
                                // An empty dictItemList from the server returns false.
                                return myAdapter.getData().size() == 0 ? false : true;
                            }

                            @Override
                            public void onError(int type, int code) {
                                // The failure page 114 is shown only when nothing is on screen;
                                // otherwise the previously loaded grid stays visible.
                                if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<CharacterBean> response) {
                        // When a network failure hits an empty grid, status page 109 covers it.
                        // When items are already shown, they stay and a short toast appears
                        // instead.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onStart(Request<CharacterBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page appears only on a first or empty load, so a refresh
                        // does not hide a grid that is already filled.
                        if (myAdapter.getData() == null || myAdapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // Runs once the request has ended, after either the success path or
                            // the error path.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Clicks come through onViewClicked, which the view binder wires up, so this override stays
     * empty.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the layout from getContentView is in place when the
        // binder looks up views by id.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        // The binder also routes btn_more here, but initData hides that button. Only rl_back has a
        // case, and any other id does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Inner adapter that shows each dictionary entry as its name plus a logo chosen from that
     * name.
     */
    public class MyAdapter extends BaseQuickAdapter<CharacterBean.ResultBean.DictItemListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<CharacterBean.ResultBean.DictItemListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CharacterBean.ResultBean.DictItemListBean item) {
            helper.setText(R.id.tv_express_classify, item.getName());
            ImageView ivExpress = helper.getView(R.id.iv_express);
            // Matches the display name exactly. Names not listed clear the image view,
            // and a null name throws NullPointerException in the string switch.
            switch (item.getName()) {
                case "百世快递":
                    ivExpress.setImageResource(R.drawable.ic_baishi_fang);
                    break;
                case "德邦快递":
                    ivExpress.setImageResource(R.drawable.ic_debang_fang);
                    break;
                case "京东快递":
                    ivExpress.setImageResource(R.drawable.ic_jingdong_fang);
                    break;
                case "申通快递":
                    ivExpress.setImageResource(R.drawable.ic_shentong_fang);
                    break;
                case "顺丰快递":
                    ivExpress.setImageResource(R.drawable.ic_shunfeng_fang);
                    break;
                case "苏宁易购":
                    ivExpress.setImageResource(R.drawable.ic_suning_fang);
                    break;
                case "天天快递":
                    ivExpress.setImageResource(R.drawable.ic_tiantian_fang);
                    break;
                case "中国邮政":
                    ivExpress.setImageResource(R.drawable.ic_youzheng_fang);
                    break;
                case "圆通速递":
                    ivExpress.setImageResource(R.drawable.ic_yuantong_fang);
                    break;
                case "韵达快递":
                    ivExpress.setImageResource(R.drawable.ic_yunda_fang);
                    break;
                case "中通快递":
                    ivExpress.setImageResource(R.drawable.ic_zhongtong_fang);
                    break;
                case "其它快递":
                    ivExpress.setImageResource(R.drawable.ic_qitakuaidi_fang);
                    break;
                // Row views are reused, so without this clear an unlisted name would keep the
                // previous row's logo.
                default:
                    ivExpress.setImageDrawable(null);
                    break;
            }
        }
    }

}
