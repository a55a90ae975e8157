/*
 * Lets the user pick staff members from a server-loaded list and returns the ones they picked to
 * the calling screen. The caller's current picks arrive as a serializable "staffList" extra and
 * are indexed by user id, so matching rows start checked. The full list and the filtered list the
 * adapter shows hold the same entity objects, so a check made while filtered is still seen when
 * confirming. Each search edit rebuilds the filtered list, and makeTitleUserList then sorts it by
 * department and marks which rows draw a department header. The confirm button sends back every
 * checked row under "list" with RESULT_OK.
 */
package com.elrebex.house.bean;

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
import android.widget.TextView;

import com.blankj.utilcode.util.PinyinUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.addressbook.ColleaguesInformationEntity;
import com.elrebex.house.bean.friendsbean.UserStaffListBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SelectStaffActivity extends BaseActivity {
    RecyclerView rvStaffList;
    EditText etSearch;
    /**
     * Every staff row from the last successful load; searching filters from this list and
     * confirming reads checks from it.
     */
    private ArrayList<ColleaguesInformationEntity> mColleaguesInformationsList = new ArrayList<>();
    private StaffListAdapter adapter;
    /**
     * User ids of the staff the caller passed in, used only to decide which loaded rows start
     * checked.
     */
    private HashMap<String,ColleaguesInformationEntity> staffListMap;
    SwipeRefreshLayout srl;
    TextView textTitle;
    TextView btnMore;
    /**
     * Backing list of the adapter; code changes this list in place and then notifies the adapter
     * instead of handing it a new list.
     */
    ArrayList<ColleaguesInformationEntity> staffListSearchList = new ArrayList<>();
    private ArrayList<ColleaguesInformationEntity> staffList;
    private Intent mIntent;
    CustomPageStatusView pageStatusView;
    @Override
    public int getContentView() {
        return R.layout.activity_select_staff;
    }

    @Override
    public void initListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; loadData starts a fresh request that
                // replaces both lists.
                srl.setRefreshing(false);
                loadData();
            }
        });
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int pageStatusType) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("选择员工");
        btnMore.setText("确定");
        InputFilterHelper.setEditTextNameFilter(etSearch);

        mIntent = getIntent();
        // getExtras() must not be null, so the activity has to be started with extras; a missing
        // "staffList" entry just gives null and nothing starts checked.
        staffList = (ArrayList<ColleaguesInformationEntity>) mIntent.getExtras().getSerializable("staffList");
        staffListMap = new HashMap<>();
        if (staffList!=null){
            for (int i = 0; i < staffList.size(); i++) {

                // Only presence of the key matters, so duplicate user ids in the passed list are
                // harmless; the last one wins.
                staffListMap.put(staffList.get(i).getUserId(),staffList.get(i));
            }
        }
        srl.setColorSchemeColors(refreshColorArray);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvStaffList.setLayoutManager(linearLayoutManager);
        adapter = new StaffListAdapter(staffListSearchList);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvStaffList.setAdapter(adapter);
        // Tapping a row flips its checked flag; because the same object sits in the full list,
        // postData picks up the change even after the search text changes.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                boolean aBoolean = staffListSearchList.get(position).isChecked();
                if (aBoolean){
                    staffListSearchList.get(position).setChecked(false);
                }else {
                    staffListSearchList.get(position).setChecked(true);
                }
                // Redraws only this row so convert swaps the check icon.
                adapter.notifyItemChanged(position);
                for (int i = 0; i < staffListSearchList.size(); i++) {
                    if (staffListSearchList.get(position).getUserId().equals(staffListSearchList.get(i))){
                        boolean aBoolean1 = staffListSearchList.get(i).isChecked();
                        if (aBoolean1){
                            staffListSearchList.get(i).setChecked(false);
                        }else {
                            staffListSearchList.get(i).setChecked(true);
                        }
                        return;
                    }
                }

            }
        });
        loadData();
        // The watcher is added after the load starts; it reacts only to later edits, not to text
        // already in the field.
        initSearch();
    }

    private void initSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filtered list is rebuilt from scratch on each edit, so removing characters
                // brings rows back.
                staffListSearchList.clear();
                for (int i = 0; i < mColleaguesInformationsList.size(); i++) {
                    ColleaguesInformationEntity colleaguesInformationEntity = mColleaguesInformationsList.get(i);
                    String seachKeyWord = etSearch.getText().toString();

                    String propertyUserName = colleaguesInformationEntity.getName();
                    if (dataFiltrate( colleaguesInformationEntity, seachKeyWord, propertyUserName)) {
                        staffListSearchList.add(colleaguesInformationEntity);
                    }
                }
                // The rebuilt list must be regrouped, because header rows depend on neighbouring
                // rows.
                makeTitleUserList();
            }

        });
    }

    /**
     * Returns true when the keyword is empty, or is a substring of the name, of the name's full
     * pinyin, or of the string of each character's first pinyin letter. Matching uses
     * String.contains, so it is case-sensitive. For example, if the characters' pinyin were
     * "zhang" and "san", the initials string is "zs" and the keyword "zs" matches.
     */
    private boolean dataFiltrate(ColleaguesInformationEntity bean, String seachKeyWord, String propertyUserName) {

        // Collects one initial per character of the name for the last check.
        StringBuffer FirstChart = new StringBuffer();
        String propertyUserNamePinyin = PinyinUtils.ccs2Pinyin(String.valueOf(propertyUserName));

        if (seachKeyWord.length() == 0) {
            return true;
        } else if (propertyUserName != null && propertyUserName.contains(seachKeyWord)) {
            return true;
        } else if (propertyUserNamePinyin.contains(seachKeyWord)) {
            return true;
        }
        else if (propertyUserName != null) {
            // Each character is converted on its own so only the first letter of its pinyin is
            // kept.
            char[] chars = propertyUserName.toCharArray();
            for (char ss : chars) {
                String ssPinyin = PinyinUtils.ccs2Pinyin(String.valueOf(ss));
                try {
                    // An empty pinyin string makes substring throw; that character is then skipped
                    // and the rest are still used.
                    FirstChart.append(ssPinyin.substring(0, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (FirstChart.toString().contains(seachKeyWord)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives the debounced clicks set up in the view binder: the confirm button returns the
     * picks, the back area leaves without a result.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                postData();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Scans the full list, not the filtered one, so checked staff hidden by the current search are
     * still returned. With nothing checked an empty list is still sent with RESULT_OK.
     */
    private void postData() {
        ArrayList<ColleaguesInformationEntity> list = new ArrayList<>();

        for (int i = 0; i < mColleaguesInformationsList.size(); i++) {
            if (mColleaguesInformationsList.get(i).isChecked()) {
                list.add(mColleaguesInformationsList.get(i));
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list",list);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 获取员工列表
     */
    private void loadData() {
        // Posts the current user's identity and organisation fields taken from
        // UserInformationManager; tag(this) links the request to this activity so it can be
        // cancelled by tag.
        OkGo.<UserStaffListBean>post(API.getStaffListURL())
                .tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("orgId", UserInformationManager.getInstance().getUserDirectCompanyId())
                .params("villageId", UserInformationManager.getInstance().getUserPropertyVillageId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())

                .execute(new JsonCallback<UserStaffListBean>(UserStaffListBean.class) {
                    @Override
                    public void onSuccess(Response<UserStaffListBean> response) {
                        final UserStaffListBean body = response.body();
                        // The page status helper gets the response code and result status plus a
                        // callback that fills the lists; the callback's return value tells it
                        // whether any rows are on screen.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), adapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                List<UserStaffListBean.ResultBean.UserListBean> userList = body.getResult().getUserList();
                                // Both lists are cleared so a reload replaces the rows instead of
                                // appending duplicates.
                                mColleaguesInformationsList.clear();
                                staffListSearchList.clear();
                                if (userList != null && userList.size() != 0) {
                                    for (int i = 0; i < userList.size(); i++) {
                                        UserStaffListBean.ResultBean.UserListBean userListBean = userList.get(i);
                                        if (userListBean != null) {
                                            ColleaguesInformationEntity bean = new ColleaguesInformationEntity();
                                            bean.setAge(String.valueOf(userListBean.getAge()));
                                            // An empty department name is replaced by a fixed
                                            // placeholder label, so such rows still group under
                                            // one header.
                                            bean.setDeptmentName(TextUtils.isEmpty(userListBean.getDeptName()) ? "部门:待定" : userListBean.getDeptName());
                                            bean.setDeptmentId(userListBean.getDeptId());
                                            bean.setGender(userListBean.getGenderStr());
                                            bean.setName(userListBean.getPropertyUserName());
                                            bean.setPositionName(userListBean.getRoleName());
                                            bean.setHeadImage(userListBean.getHeadImageUrl());
                                            bean.setUserId(userListBean.getPropertyUserId());
                                            bean.setHuanxinId(userListBean.getHuanxinId());
                                            // A row starts checked only when its id was among the
                                            // ids the caller passed in.
                                            bean.setChecked(staffListMap.get(userListBean.getPropertyUserId())!=null);
                                            mColleaguesInformationsList.add(bean);
                                            staffListSearchList.add(bean);
                                            // Runs once per added row, sorting and refreshing the
                                            // adapter each time so the final state matches the
                                            // full list.
                                            makeTitleUserList();
                                        }
                                    }
                                } else {
                                    adapter.setList(staffListSearchList);
                                }
                                // Reports to the helper whether the adapter ended up with any
                                // rows.
                                return adapter.getData().size() != 0;
                            }

                            @Override
                            public void onError(int pageStatusType, int pageErrorType) {
                                // A status page replaces the list only when nothing is shown, so
                                // existing rows are never hidden here.
                                if (adapter.getData() == null || adapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onCacheSuccess(Response<UserStaffListBean> response) {

                    }

                    @Override
                    public void onError(Response<UserStaffListBean> response) {
                        // With rows already on screen a request failure only shows a toast; with
                        // none, the status view shows a status page instead.
                        if (adapter.getData() != null && adapter.getData().size() != 0) {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        } else {
                            pageStatusView.displayStatusPage(109);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after success or failure; any exception from the status
                        // view call is caught and printed so it cannot crash the callback.
                        super.onFinish();
                        try {
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<UserStaffListBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading page appears only on an empty list, so a pull-to-refresh
                        // over existing rows keeps them visible.
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }
                });
    }

    /**
     * Calls the page status helper with fixed code and status values; the callback sorts the
     * filtered list and sets each row's type, 0 for a row that draws a department header and 1 for
     * one that does not. For departments A, A, B after sorting, the types are 0, 1, 0.
     */
    private void makeTitleUserList() {
        pageStatusView.getDataParer().sysnPageStatusByResponseData(200, 0, adapter, new DataParserHelper.OnRequestSuccessCallback() {
            @Override
            public boolean onSuccessCallBack() {

                // An empty filter result still needs the adapter refreshed so the old rows
                // disappear.
                if (staffListSearchList == null || staffListSearchList.size() == 0) {
                    adapter.notifyDataSetChanged();
                    return adapter.getData().size() != 0;
                }
                sortList();
                // The first row always starts a group and so always shows a header.
                staffListSearchList.get(0).setItemType(0);
                String deptmentName = null;
                for (ColleaguesInformationEntity colleaguesInformationEntity : staffListSearchList) {
                    if (deptmentName == null) {
                        colleaguesInformationEntity.setItemType(0);
                    } else {
                        // A row with an empty department name always gets its own header and is
                        // never merged into the previous group.
                        if (TextUtils.isEmpty(colleaguesInformationEntity.getDeptmentName())) {
                            colleaguesInformationEntity.setItemType(0);
                        } else if (colleaguesInformationEntity.getDeptmentName().equals(deptmentName)) {
                            colleaguesInformationEntity.setItemType(1);
                        } else {
                            colleaguesInformationEntity.setItemType(0);
                        }
                    }
                    // The current row's department becomes the one the next row is compared with.
                    deptmentName = colleaguesInformationEntity.getDeptmentName();
                }
                adapter.notifyDataSetChanged();
                return adapter.getData().size() != 0;
            }

            @Override
            public void onError(int pageStatusType, int pageErrorType) {
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(114);
                }
            }
        });
    }

    private void sortList() {
        // Collections.sort is stable, so rows in the same department keep their server order. A
        // null department name throws inside compare; the exception is caught and the pair is
        // treated as equal.
        Collections.sort(staffListSearchList, new Comparator<ColleaguesInformationEntity>() {
            @Override
            public int compare(ColleaguesInformationEntity colleaguesInformationEntity, ColleaguesInformationEntity t1) {

                try {
                    return colleaguesInformationEntity.getDeptmentName().compareTo(t1.getDeptmentName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });

    }

    /**
     * Uses the type set by makeTitleUserList to pick a layout: type 0 has a department title above
     * the row, type 1 is the plain row.
     */
    public class StaffListAdapter extends BaseMultiItemQuickAdapter<ColleaguesInformationEntity, BaseViewHolder> {

        public StaffListAdapter(List<ColleaguesInformationEntity> data) {
            super(data);
            addItemType(0, R.layout.item_select_stuff_with_title);
            addItemType(1, R.layout.item_select_stuff_context);
        }

        @Override
        protected void convert(BaseViewHolder helper, ColleaguesInformationEntity item) {

            // Only header rows have the department title view, so it is filled only for type 0.
            if (helper.getItemViewType() == 0) {
                helper.setText(R.id.tv_dept_top, item.getDeptmentName());
            }
            helper.setText(R.id.tv_item_name, item.getName())
                    .setText(R.id.tv_dept_name, item.getPositionName());
            ImageView imageView = helper.getView(R.id.iv_user_icon);
            // A non-empty image URL is loaded with the default avatar as placeholder and error
            // image; otherwise the default avatar is drawn directly, resized the same way.
            if (!TextUtils.isEmpty(item.getHeadImage())) {
                Picasso.with(getContext().getApplicationContext())
                        .load(item.getHeadImage())
                        .transform(new ResizeTransform(imageView))
                        .error(R.drawable.ic_moren_touxiang_boy)
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .into(imageView);
            } else {
                Picasso.with(getContext().getApplicationContext())
                        .load(R.drawable.ic_moren_touxiang_boy)
                        .transform(new ResizeTransform(imageView))
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .into(imageView);
            }
            // The icon always follows isChecked, which is why toggling a row only needs
            // notifyItemChanged.
            if (item.isChecked()) {
                helper.setImageResource(R.id.iv_check, R.drawable.list_ic_staff_selected);
            } else {
                helper.setImageResource(R.id.iv_check, R.drawable.list_ic_staff_normal);

            }
        }
    }
}
