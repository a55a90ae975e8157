/*
 * Shows one vote subject, passed in as a Serializable extra, together with each option's vote
 * count drawn as a bar. initData fills the header and the status badge, then posts a request for
 * the subject's results and attaches an adapter backed by voteResultList. When the response
 * arrives, it appends to that list, raises maxCount to the largest count and refreshes the
 * adapter. Each row then scales its progress bar against maxCount. Tapping back finishes the
 * activity, and tapping the more button forwards the same subject bean to VoteDetailMsgActivity.
 */
package com.elrebex.house.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.VoteDetailMsgResponseBody;
import com.elrebex.house.bean.VoteListResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class VoteOptionListActivity extends BaseActivity {
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvVoteList;
    CustomPageStatusView pageStatusView;
    SwipeRefreshLayout srl;
    TextView tvTitle;
    TextView tvCreatetime;
    TextView tvStatus;


    /**
     * The adapter holds voteResultList itself, so appending to the list and then notifying is
     * enough to show new rows.
     */
    private MyAdapter myAdapter;
    private List<VoteDetailMsgResponseBody.ResultBean.VoteResultListBean> voteResultList = new ArrayList<>();
    /**
     * The largest vote count seen so far, used as every bar's maximum. For example, counts "3",
     * "7" and "5" give 7, so the option with 3 votes fills 3/7 of its bar.
     */
    private int maxCount;
    /**
     * The subject received from the caller. It is kept so that the more button can forward it
     * unchanged.
     */
    private VoteListResponseBody.ResultBean.VoteSubjectListBean voteSubjectListBean;

    @Override
    public int getContentView() {
        return R.layout.activity_vote_option_list;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        textTitle.setText("投票");
        btnMore.setText("内容详情");

        Intent intent = getIntent();
        // The subject arrives under the key "bundle". onViewClicked uses the same key when it
        // passes the subject on.
        voteSubjectListBean = (VoteListResponseBody.ResultBean.VoteSubjectListBean)intent.getExtras().getSerializable("bundle");
        // Concatenating with "" turns whatever the getter returns into text before it is shown.
        tvCreatetime.setText(""+voteSubjectListBean.getVoteEndTime());
        tvTitle.setText(""+voteSubjectListBean.getVoteSubject());
        String voteStatus = voteSubjectListBean.getVoteStatus();
        // The status codes "0", "1" and "2" each pick a label and colours. Only "1" uses a
        // drawable background with the theme text colour. Any other code leaves the badge as the
        // layout defines it.
        switch (voteStatus){
            case "0":
                tvStatus.setText("未开始");
                tvStatus.setBackgroundColor(getResources().getColor(R.color.color_hint_dcdcdc));
                tvStatus.setTextColor(getResources().getColor(R.color.white));
                break;
            case "1":
                tvStatus.setText("进行中");
                tvStatus.setBackground(getResources().getDrawable(R.drawable.shape_vote_status_during));
                tvStatus.setTextColor(getResources().getColor(R.color.apptheme));
                break;
            case "2":
                tvStatus.setText("已结束");
                tvStatus.setBackgroundColor(getResources().getColor(R.color.color_hint_dcdcdc));
                tvStatus.setTextColor(getResources().getColor(R.color.white));
                break;
        }

        // The request is asynchronous and its callbacks arrive on the main thread, which is still
        // running this method. As a result, myAdapter below is assigned before onSuccess can use
        // it.
        loadData(voteSubjectListBean.getVoteSubjectId());

        myAdapter = new MyAdapter(R.layout.item_vote_detail_msg_list,voteResultList);
        rvVoteList.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling leaves scrolling to the list's parent instead of the list
        // itself.
        rvVoteList.setNestedScrollingEnabled(false);
        rvVoteList.setAdapter(myAdapter);

    }

    /**
     * Posts the user id, token and subject id. The request is tagged with this activity so that
     * requests carrying the tag can be cancelled as a group.
     */
    private void loadData(String voteSubjectId) {
        OkGo.<VoteDetailMsgResponseBody>post(API.getVoteDetailMsgURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("voteSubjectId", voteSubjectId)
                .execute(new JsonCallback<VoteDetailMsgResponseBody>(VoteDetailMsgResponseBody.class) {
                    @Override
                    public void onSuccess(Response<VoteDetailMsgResponseBody> response) {
                        VoteDetailMsgResponseBody body = response.body();
                        VoteDetailMsgResponseBody.ResultBean result = body.getResult();
                        voteResultList.addAll(result.getVoteResultList());
                        // Scans every entry in the list, not just the new ones, and keeps the
                        // largest parsed count in maxCount.
                        for (int i = 0; i < voteResultList.size(); i++) {
                            String count = voteResultList.get(i).getCount();
                            int i1 = Integer.parseInt(count);
                            if(i1>maxCount){
                                maxCount = i1;
                            }
                        }
                        // maxCount is settled before this refresh, so every row binds against the
                        // same maximum.
                        myAdapter.notifyDataSetChanged();
                    }

                    // Cached responses are ignored. Only a network response fills the list.
                    @Override
                    public void onCacheSuccess(Response<VoteDetailMsgResponseBody> response) {

                    }

                    @Override
                    public void onError(Response<VoteDetailMsgResponseBody> response) {
                        ToastUtils.showToastShort("服务君开小差了，请稍后再试");
                    }

                    // The loading dialog opens when the request starts. onFinish closes it after
                    // either success or error.
                    @Override
                    public void onStart(Request<VoteDetailMsgResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs the generated ViewBinder, which fills the view fields and attaches the click
        // listeners that call onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Reached through the binder's debounced listeners. rl_back closes the screen, and btn_more
     * opens the detail screen for the same subject.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finishAct();
                break;
            case R.id.btn_more:
                //内容详情
                Intent intent = new Intent(this,VoteDetailMsgActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bundle",voteSubjectListBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The adapter is an inner class so that convert can read the activity's maxCount.
     */
    public class MyAdapter extends BaseQuickAdapter<VoteDetailMsgResponseBody.ResultBean.VoteResultListBean,BaseViewHolder>{

        public MyAdapter(int layoutResId, List<VoteDetailMsgResponseBody.ResultBean.VoteResultListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VoteDetailMsgResponseBody.ResultBean.VoteResultListBean item) {
            helper.setText(R.id.tv_content,item.getOptionContent())
            .setText(R.id.tv_count,item.getCount()+"票");
            ProgressBar progressBarView = helper.getView(R.id.progressbar);
            // The maximum is set before the progress because ProgressBar clamps progress to the
            // current maximum.
            progressBarView.setMax(maxCount);
            progressBarView.setProgress(Integer.parseInt(item.getCount()));

            TextView tvNum = helper.getView(R.id.tv_num);
            // Adds 1 to the row's position to give a 1-based number, so the first option shows
            // "1".
            tvNum.setText(""+(helper.getPosition()+1));
        }
    }
}
