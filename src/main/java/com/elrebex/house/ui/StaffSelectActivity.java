/*
 * Shows a searchable list of colleagues fetched from the server, grouped by department, and hands
 * the one the user taps back to the calling screen. Staff passed in through the "staffList" extra
 * are indexed by user id, and rows whose id matches show a check mark. loadData fills the full
 * list and the adapter's list. Every change to the search text rebuilds the adapter's list from
 * the full list, and makeTitleUserList then sets item types so that only the first row in a run
 * from the same department shows a header. The page status view shows a status page through the
 * request callbacks, mostly only while the adapter holds no rows.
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

import com.blankj.utilcode.util.PinyinUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.squareup.picasso.Picasso;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.WorkmateSearchResponseBody;
import com.elrebex.house.bean.addressbook.ColleaguesInformationEntity;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.ResizeTransform;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered as the swipe-refresh listener, so a pull gesture reloads the whole list through
 * onRefresh.
 */
public class StaffSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvStaff;
    SwipeRefreshLayout swipelayout;
    EditText etSearch;
    CustomPageStatusView pageStatusView;

    /**
     * Created in initListener around staffListSearchList. Filtering, loading and header assignment
     * all use it, so initListener must have run before any of them.
     */
    private StaffSelectActivity.StaffListAdapter selectAdapter;
    private String seachKeyWord;
    private String userId;
    private String token;
    /**
     * Maps the user id of each preselected staff member to its entity. Rows are checked when their
     * id is a key here; with duplicate ids, the later entry replaces the earlier one.
     */
    private HashMap<Object,Object> staffListMap;
    /**
     * The full, unfiltered result of the last load, and the source every keyword filter reads
     * from.
     */
    private List<ColleaguesInformationEntity> mColleaguesInformationsList =new ArrayList<>();
    /**
     * The adapter's backing list, holding the entries of the full list that match the current
     * keyword, in their original order.
     */
    private List<ColleaguesInformationEntity> staffListSearchList =new ArrayList<>();
    /**
     * Preselected staff from the intent. It is only read once, to fill staffListMap.
     */
    private ArrayList<ColleaguesInformationEntity> staffList=new ArrayList<>();
    private Intent mIntent;

    @Override
    public int getContentView() {
        return R.layout.activity_staff_select;
    }

    @Override
    public void initListener() {
        swipelayout.setOnRefreshListener(this);
        rlBack.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvStaff.setLayoutManager(linearLayoutManager);
        // The adapter wraps staffListSearchList, so any change to that list shows up once the
        // adapter is notified.
        selectAdapter = new StaffListAdapter( staffListSearchList);
        InputFilterHelper.setEditTextNameFilter(etSearch);
        selectAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvStaff.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ColleaguesInformationEntity item = (ColleaguesInformationEntity) adapter.getData().get(position);
                // Only the position is passed on; postData reads the entry from
                // staffListSearchList, which relies on the adapter showing that same list.
                postData(position);
            }
        });
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                // The retry button on the page status view reruns the full server request.
                loadData();
            }
        });
    }

    /**
     * Returns the tapped colleague as a one-element ArrayList under the "list" extra with
     * RESULT_OK, then closes the screen, so exactly one staff member is selected per visit.
     */
    private void postData(int position) {
        ArrayList<ColleaguesInformationEntity> p=new ArrayList<>();
        p.add(staffListSearchList.get(position));
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putSerializable("list", p);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void initData() {
        userId = UserInformationManager.getInstance().getUserId();
        token = UserInformationManager.getInstance().getToken();

        btnMore.setVisibility(View.GONE);
        textTitle.setText("选择员工");
        mIntent = getIntent();
        mColleaguesInformationsList.clear();
        // The caller has to supply an extras bundle. The "staffList" entry itself may be absent,
        // and the null check below handles that case.
        staffList = (ArrayList<ColleaguesInformationEntity>) mIntent.getExtras().getSerializable("staffList");
        swipelayout.setColorSchemeColors(refreshColorArray);
        staffListMap = new HashMap<>();
        if (staffList!=null){
            for (int i = 0; i < staffList.size(); i++) {
                staffListMap.put(staffList.get(i).getUserId(),staffList.get(i));
            }
        }
        // The text watcher is added before the first load, so any keyword typed while the request
        // runs is already set when the results arrive.
        initSearch();
        loadData();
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
                // Reads the whole field on each edit. The filtered list is rebuilt first, and then
                // headers are recomputed for it.
                seachKeyWord = etSearch.getText().toString();
                filtrateByKeyWord();
                makeTitleUserList();
            }
        });
    }

    private void filtrateByKeyWord() {
        // Clears and notifies before refilling, so the adapter never shows stale rows mid-rebuild.
        // The refilled list is only redrawn when makeTitleUserList notifies again.
        staffListSearchList.clear();
        selectAdapter.notifyDataSetChanged();
        for (int i = 0; i < mColleaguesInformationsList.size(); i++) {
            ColleaguesInformationEntity bean = mColleaguesInformationsList.get(i);
            String propertyUserName = bean.getName();
            boolean dataFiltrate = dataFiltrate(bean, seachKeyWord, propertyUserName);
            if (dataFiltrate) {
                staffListSearchList.add(bean);
            }

        }
    }
    /**
     * 按姓名、姓名拼音或拼音首字母匹配关键字
     */
    private boolean dataFiltrate(ColleaguesInformationEntity bean, String seachKeyWord, String propertyUserName) {

        // Collects the first letter of the pinyin of each character in the name, used by the last
        // match rule.
        StringBuffer FirstChart = new StringBuffer();

        // The checks below run in order: an empty keyword matches everything, then the name
        // containing the keyword, then the name's full pinyin containing it, then the initials
        // containing it. All the checks are case-sensitive substring tests.
        String propertyUserNamePinyin = PinyinUtils.ccs2Pinyin(String.valueOf(propertyUserName));
        if (TextUtils.isEmpty(seachKeyWord)) {
            return true;
        } else if (propertyUserName != null && propertyUserName.contains(seachKeyWord)) {
            return true;
        } else if (propertyUserNamePinyin.contains(seachKeyWord)) {
            return true;
        } else if (propertyUserName != null) {
            char[] chars = propertyUserName.toCharArray();
            for (char ss : chars) {
                String ssPinyin = PinyinUtils.ccs2Pinyin(String.valueOf(ss));
                try {
                    // Example: a two-character name whose characters convert to "wang" and "li"
                    // yields initials "wl", so the keywords "w", "l" and "wl" match it. A
                    // character that converts to an empty string throws here and is skipped
                    // without adding a letter.
                    FirstChart.append(ssPinyin.substring(0, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (FirstChart.toString().contains(seachKeyWord)) {
                return true;
            } else {
                return false;
            }

        }
        return false;
    }

    /**
     * Only the back button is handled; any other view id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {
            finish();
        }
    }

    /**
     * Requests the colleagues of the current user's company and managed district. The request is
     * tagged with the activity, so requests can be looked up by that tag.
     */
    private void loadData() {

        PostRequest<WorkmateSearchResponseBody> postRequest = OkGo.<WorkmateSearchResponseBody>post(API.getUserThisVillageUrl()).tag(this);
        postRequest.params("userId", userId);
        postRequest.params("token", token);
        postRequest.params("orgId", UserInformationManager.getInstance().getUserDirectCompanyId());//公司Id
        postRequest.params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId());//区域Id
        postRequest.execute(new JsonCallback<WorkmateSearchResponseBody>(WorkmateSearchResponseBody.class) {
            @Override
            public void onSuccess(Response<WorkmateSearchResponseBody> response) {
                final WorkmateSearchResponseBody body = response.body();

                // The helper decides from the response code and status whether to run
                // onSuccessCallBack or onError. The callback's boolean result reports whether the
                // adapter ended up holding any rows.
                pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), selectAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                    @Override
                    public boolean onSuccessCallBack() {

                        List<WorkmateSearchResponseBody.ResultBean.UserListBean> userList = body.getResult().getUserList();
                        // Both lists are emptied before the rebuild, so a refresh replaces the
                        // previous results instead of adding to them.
                        mColleaguesInformationsList.clear();
                        staffListSearchList.clear();
                        if (userList != null && userList.size() != 0) {
                            // The response groups users by department. The groups are flattened
                            // here into one list, which keeps the department order and then the
                            // user order within each department.
                            for (int i = 0; i < userList.size(); i++) {
                                WorkmateSearchResponseBody.ResultBean.UserListBean userListBean = userList.get(i);
                                if (userListBean != null&&userListBean.getUsers()!=null) {
                                    for (int j = 0; j < userListBean.getUsers().size(); j++) {
                                        WorkmateSearchResponseBody.ResultBean.UserListBean.UsersBean usersBean = userListBean.getUsers().get(j);
                                        ColleaguesInformationEntity bean = new ColleaguesInformationEntity();
                                        bean.setAge(String.valueOf(usersBean.getAge()));
                                        // A missing department name gets a fixed placeholder
                                        // label. This keeps every entry's department name
                                        // non-empty for the header grouping.
                                        bean.setDeptmentName(TextUtils.isEmpty(userListBean.getDeptName()) ? "部门:待定" : userListBean.getDeptName());
                                        bean.setDeptmentId(userListBean.getDeptId());
                                        bean.setGender(usersBean.getGenderStr());
                                        bean.setName(usersBean.getPropertyUserName());
                                        bean.setPositionName(usersBean.getRoleName());
                                        bean.setHeadImage(usersBean.getHeadImageUrl());
                                        bean.setUserId(usersBean.getPropertyUserId());
                                        bean.setHuanxinId(usersBean.getHuanxinId());
                                        // An entry is checked when its user id was in the
                                        // preselected staff passed in by the caller.
                                        bean.setChecked(staffListMap.get(usersBean.getPropertyUserId())!= null);
                                        mColleaguesInformationsList.add(bean);
                                        staffListSearchList.add(bean);

                                        // Runs after every single user is added. Each pass
                                        // rebuilds the filtered list from the entries added so
                                        // far, so once the loops finish the adapter shows every
                                        // loaded user that matches the current keyword.
                                        filtrateByKeyWord();
                                        makeTitleUserList();
                                    }
                                }
                            }
                        }else {
                            // With no users in the response, the adapter is given the list that
                            // was just emptied, which leaves it blank.
                            selectAdapter.setList(staffListSearchList);
                        }
                        return selectAdapter.getData().size() != 0;
                    }

                    @Override
                    public void onError(int type, int code) {
                        if (selectAdapter.getData()==null||selectAdapter.getData().size()==0){
                            // The error status page appears only when there is nothing to show;
                            // existing rows stay visible otherwise.
                            pageStatusView.displayStatusPage(114);
                        }
                    }
                });

            }

            @Override
            public void onError(Response<WorkmateSearchResponseBody> response) {
                if (selectAdapter.getData()==null||selectAdapter.getData().size()==0){
                    // A network failure shows a full error page when the list is empty. When rows
                    // are already shown, a toast appears instead so they stay on screen.
                    pageStatusView.displayStatusPage(109);
                }else {
                    ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                }
            }

            @Override
            public void onStart(Request<WorkmateSearchResponseBody, ? extends Request> request) {
                super.onStart(request);
                // The start-of-request status page is shown only for an empty list, so a refresh
                // over existing rows keeps them visible.
                if (selectAdapter.getData()==null||selectAdapter.getData().size()==0){
                    pageStatusView.displayStatusPage(102);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs after both success and error. Any exception from the status view is
                    // printed and swallowed, so it cannot escape from the callback.
                    pageStatusView.displayStatusPage(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Assigns header and plain item types over the filtered list and refreshes the adapter. Every
     * call passes code 200 and status 0, so the result depends on the callback and whether the
     * adapter holds rows.
     */
    private void makeTitleUserList() {

        pageStatusView.getDataParer().sysnPageStatusByResponseData(200,0, selectAdapter, new DataParserHelper.OnRequestSuccessCallback() {
            @Override
            public boolean onSuccessCallBack() {
                if (staffListSearchList != null && staffListSearchList.size() != 0) {
                    String currentTitle = null;
                    staffListSearchList.get(0).setItemType(0);
                    // 同部门连续的条目只在第一条显示部门标题
                    for (ColleaguesInformationEntity bean : staffListSearchList) {
                        // A row gets type 0 (with a department header) when it is first, or when
                        // its department is empty or differs from the previous row's. Otherwise it
                        // gets type 1. Example: departments A, A, B, A give types 0, 1, 0, 0.
                        if (currentTitle == null) {
                            bean.setItemType(0);
                        } else {
                            if (!TextUtils.isEmpty(bean.getDeptmentName()) && bean.getDeptmentName().equals(currentTitle)) {
                                bean.setItemType(1);
                            } else {
                                bean.setItemType(0);
                            }
                        }
                        currentTitle = bean.getDeptmentName();
                    }
                    selectAdapter.notifyDataSetChanged();
                }else {
                    selectAdapter.notifyDataSetChanged();
                }
                // Returns false for an empty list, which lets the helper take its empty-list path.
                return selectAdapter.getData().size() != 0;
            }

            @Override
            public void onError(int type, int code) {
                if (selectAdapter.getData()==null||selectAdapter.getData().size()==0){
                    pageStatusView.displayStatusPage(114);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden straight away, and the page status view handles loading
        // feedback instead.
        swipelayout.setRefreshing(false);
        loadData();
    }


    /**
     * Renders two item types: type 0 uses the layout that contains a department header, and type 1
     * uses the layout without one.
     */
    public class StaffListAdapter extends BaseMultiItemQuickAdapter<ColleaguesInformationEntity, BaseViewHolder> {


        public StaffListAdapter(List<ColleaguesInformationEntity> data) {
            super(data);
            addItemType(0, R.layout.item_select_stuff_with_title);
            addItemType(1, R.layout.item_select_stuff_context);
        }


        @Override
        protected void convert(BaseViewHolder helper, ColleaguesInformationEntity item) {
            // Only rows of type 0 have the header view, so the department name is set just for
            // them.
            if (helper.getItemViewType() == 0) {
                helper.setText(R.id.tv_dept_top, item.getDeptmentName());

            }
            helper
                    .setText(R.id.tv_item_name, item.getName())
                    .setText(R.id.tv_dept_name, item.getPositionName());
            ImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
            // A row with an avatar URL loads it with the default avatar as placeholder and error
            // image. A row without one loads the default drawable directly, so a recycled view
            // never keeps another user's picture.
            if ( !TextUtils.isEmpty(item.getHeadImage())) {
                Picasso.with(getContext().getApplicationContext())
                        .load(item.getHeadImage())
                        .transform(new ResizeTransform(ivUserIcon))
                        .error(R.drawable.ic_moren_touxiang_boy)
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .into(ivUserIcon);
            } else {
                Picasso.with(getContext().getApplicationContext())
                        .load(R.drawable.ic_moren_touxiang_boy)
                        .transform(new ResizeTransform(ivUserIcon))
                        .placeholder(R.drawable.ic_moren_touxiang_boy)
                        .into(ivUserIcon);
            }
            ImageView ivCheck = helper.getView(R.id.iv_check);
            // The check mark is shown or hidden on every bind, so recycled rows do not carry over
            // another row's state.
            if (item.isChecked()){
                ivCheck.setVisibility(View.VISIBLE);
            }else {
                ivCheck.setVisibility(View.GONE);
            }

        }

    }
}
