/*
 * Shows a list of colleague groups fetched from a server, with pull-to-refresh and a search box.
 * onCreateView binds the views, attaches an adapter over colleagueListShow, registers the
 * listeners and makes the first load. loadData posts the current user's credentials and ids and,
 * on success, refills colleagueList with the response and rebuilds colleagueListShow, filtered by
 * the search text when there is any. colleagueList holds the full response and colleagueListShow
 * the subset on screen. Both are changed in place because the adapter keeps a reference to
 * colleagueListShow.
 */
package com.elrebex.house.fragment.myfriendsfragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.bean.WorkmateSearchResponseBody;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.fragment.readmester.ReadMesterTaskRunningFragment;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class MyFriendsFragment extends Fragment {
    RecyclerView lvFriendsList;
    SwipeRefreshLayout srl;
    EditText etSearch;
    private boolean isRun = true;
    /**
     * Bundle key under which newInstance stores msg and onCreate reads it back.
     */
    private static String EXTRA_MSG = "extra_msg";
    private FriendListAdapter adapter;
    /**
     * Every group from the last successful response; each load replaces it rather than merging
     * into it.
     */
    private List<WorkmateSearchResponseBody.ResultBean.UserListBean> colleagueList =new ArrayList<>();
    /**
     * The subset actually displayed. The adapter is built on this same list object, so it is
     * cleared and refilled in place and followed by notifyDataSetChanged, never reassigned.
     */
    private List<WorkmateSearchResponseBody.ResultBean.UserListBean> colleagueListShow =new ArrayList<>();
    private int mPosition;
    private String msg;
    /**
     * @param msg msg
     * @return ReadMesterTaskRunningFragment
     */
    public static ReadMesterTaskRunningFragment newInstance(String msg, int taskStatus) {
        ReadMesterTaskRunningFragment fragment = new ReadMesterTaskRunningFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MSG, msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = getArguments().getString(EXTRA_MSG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_my_friends, container, false);
        // Must come before the lines below, which use lvFriendsList, srl and etSearch; those
        // fields stay null until bind fills them.
        ButterKnife.bind(this, mView);
        lvFriendsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FriendListAdapter(R.layout.friend_list_item_with_title, colleagueListShow);
        lvFriendsList.setAdapter(adapter);
        // initListen registers a click listener on adapter, so the adapter must be created first;
        // loadData then fills the list once when the view opens.
        initListen();
        loadData();

        return mView;
    }
    /**
     * Posts the user id, token, direct company id and managed district id to the colleague
     * endpoint and rebuilds both lists from the reply; it runs on view creation and on each
     * pull-to-refresh.
     */
    private void loadData(){
        // The request is tagged with this fragment so OkGo.cancelTag(this) can find it.
        PostRequest request = OkGo.<WorkmateSearchResponseBody>post(API.getColleagueURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("orgId", (UserInformationManager.getInstance().getUserDirectCompanyId()))
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());

        request.execute(new JsonCallback<WorkmateSearchResponseBody>(WorkmateSearchResponseBody.class) {
            @Override
            public void onSuccess(Response<WorkmateSearchResponseBody> response) {
                WorkmateSearchResponseBody body=response.body();
                WorkmateSearchResponseBody.ResultBean result=body.getResult();
                // The new response replaces the old list completely, so repeated refreshes never
                // duplicate groups.
                colleagueList.clear();
                colleagueList.addAll(result.getUserList());
                colleagueListShow.clear();
                // An empty search box shows every group; otherwise only groups with a matching
                // member are kept.
                if (etSearch.getText().toString().length()==0){
                    colleagueListShow.addAll(colleagueList);
                }else {
                    // A group is added once when any of its members has a name that starts with
                    // the search text. The match is case-sensitive: "Li" matches "Li Wei" but not
                    // "li wei".
                    for (int i = 0; i < colleagueList.size(); i++) {
                        for (int j = 0; j < colleagueList.get(i).getUsers().size(); j++) {
                            if (colleagueList.get(i).getUsers().get(j).getPropertyUserName().startsWith(etSearch.getText().toString())){
                                colleagueListShow.add(colleagueList.get(i));
                                break;
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCacheSuccess(Response<WorkmateSearchResponseBody> response) {

            }

            @Override
            public void onError(Response<WorkmateSearchResponseBody> response) {
                ToastUtils.showToastShort("服务君开小差了，请稍后再试");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error, so the refresh spinner stops
                // either way.
                srl.setRefreshing(false);
            }
        });
    }

    private void initListen(){
        adapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // A pull reloads from the server, and onSuccess applies the current search text to the new
        // data.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                colleagueListShow.clear();
                for (int i = 0; i < colleagueList.size(); i++) {
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the request tagged in loadData before unbind clears the view fields that its
        // callback writes to.
        OkGo.getInstance().cancelTag(this);
        ButterKnife.unbind(this);
    }
    /**
     * Adapter over the group entries it is given, inflating each row from the layout id passed to
     * the constructor.
     */
    public class FriendListAdapter extends BaseQuickAdapter<WorkmateSearchResponseBody.ResultBean.UserListBean, BaseViewHolder> {
        public FriendListAdapter(int layout, List<WorkmateSearchResponseBody.ResultBean.UserListBean> data) {
            super(layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkmateSearchResponseBody.ResultBean.UserListBean item) {

        }

    }
}
