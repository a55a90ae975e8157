/*
 * Shows the signed-in user's colleagues as a searchable address book and opens a chat with a
 * tapped colleague. loadData posts the user's identifiers to the colleague endpoint and caches the
 * returned department groups in colleagueList. reLoadData flattens those groups, filters them by
 * the search text and hands them to the AddressBookSelectFrament in the staff-list frame. Typing,
 * clearing or closing the search only refilters the cache, while swipe-to-refresh and error retry
 * request again. The fragment must exist before any refilter.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.PinyinUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.easechat.ui.ChatActivity;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.bean.WorkmateSearchResponseBody;
import com.elrebex.house.bean.addressbook.ColleaguesInformationEntity;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.RoundImageView;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;
import com.elrebex.house.fragment.addressbook.AddressBookSelectFrament;
import com.elrebex.house.helper.InputFilterHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class MyWorkMateActivity extends BaseActivity {

    /**
     * These view fields are package-private, not private, so that the ViewBinder in the same
     * package can assign them during ButterKnife.bind.
     */
    RelativeLayout rl1;
    RelativeLayout rlBack;
    TextView textTitle;
    RelativeLayout rlSeachOpen;
    LinearLayout llBackRoot;
    EditText etSearch;
    RelativeLayout rlDeleteKeyWord;
    RelativeLayout rlSeach;
    RelativeLayout rlSeachColse;
    RelativeLayout rlSeachRoot;
    RoundImageView ivUserIcon;
    TextView tvItemName;
    RelativeLayout rlGroupChat;
    FrameLayout framelayoutStaffList;
    SwipeRefreshLayout srl;
    LinearLayout activityMyWorkMate;
    CustomPageStatusView pageStatusView;//页面状态切换
    /**
     * Defaults to false, so the screen opens with the title bar shown and the search bar hidden.
     */
    private boolean isSearchOpen;//是否打开搜索框
    /**
     * Holds the raw department groups from the last successful response. Whether this list is
     * empty decides if loading and error states take over the whole page or only show a toast.
     */
    private List<WorkmateSearchResponseBody.ResultBean.UserListBean> colleagueList = new ArrayList<>();
    private List<WorkmateSearchResponseBody.ResultBean.UserListBean> colleagueListShow = new ArrayList<>();

    @Override
    public int getContentView() {//内容
        return R.layout.activity_my_work_mate;
    }

    @Override
    public void initListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
                // This runs right after the asynchronous request is started, so the spinner is
                // hidden immediately rather than when the response arrives.
                srl.setRefreshing(false);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every change, including the setText("") calls made by the delete
                // and close buttons. The shown list therefore always matches the box without any
                // network call.
                reLoadData();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility uses the trimmed text, so a keyword made only of spaces hides the
                // delete button, while filtering still uses the untrimmed text.
                rlDeleteKeyWord.setVisibility(TextUtils.isEmpty(etSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int pageStatus) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        textTitle.setText("通讯录");
        srl.setColorSchemeColors(refreshColorArray);
        InputFilterHelper.setEditTextNameFilter(etSearch);
        // The fragment has to exist before loadData runs, because a successful response calls
        // reLoadData, which hands data to bookSelectFrament and would find it null otherwise.
        initPhotoSelectFragment();
        loadData();
        // Applies the initial closed-search layout that follows from isSearchOpen's default value.
        changeSearchStatus();
    }

    private void initPhotoSelectFragment() {
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction fTransaction = fManager.beginTransaction();
        bookSelectFrament = AddressBookSelectFrament.newInstance("通讯录");
        fTransaction.add(R.id.framelayout_staff_list, bookSelectFrament);
        fTransaction.commit();
        /**设置同事条目点击回调*/
        bookSelectFrament.setOnItemClickListener(new AddressBookSelectFrament.OnItemClickCallBack() {
            @Override
            public void itemClick(ColleaguesInformationEntity informationEntity) {
                // Entries without a user id or chat id cannot open a chat, so only a toast is shown.
                if (TextUtils.isEmpty(informationEntity.getUserId()) || TextUtils.isEmpty(informationEntity.getHuanxinId())) {
                    ToastUtils.showToastShort("没有注册环信");
                    return;
                }
                // The tapped user id is compared with the signed-in user's id so that a user
                // cannot start a chat with themselves.
                if (informationEntity.getUserId().equals(UserInformationManager.getInstance().getUserId())) {
                    ToastUtils.showToastShort("不能和自己聊天");
                    return;
                }
                try {
                    // The chat screen receives the signed-in user as SelfInfo and the tapped
                    // colleague as ContactInfo, each given as chat id, display name, head image
                    // and user id, in that order.
                    ChatActivity.startActInstance(MyWorkMateActivity.this,
                            new ChatActivity.SelfInfo(UserInformationManager.getInstance().getHuanxinUserName(),
                                    UserInformationManager.getInstance().getNickName(),
                                    UserInformationManager.getInstance().getHeadImage(),
                                    UserInformationManager.getInstance().getUserId()),
                            new ChatActivity.ContactInfo(informationEntity.getHuanxinId(),
                                    informationEntity.getName(),
                                    informationEntity.getHeadImage(),
                                    informationEntity.getUserId())
                            , 1);
                } catch (Exception e) {
                    // Any failure while starting the chat is shown as a toast. Concatenating with
                    // "" turns a null message into the text "null" instead of passing null.
                    ToastUtils.showToastShort("" + e.getMessage());
                }
            }
        });
    }

    private AddressBookSelectFrament bookSelectFrament;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.rl_delete_key_word://删除关键字
                // Clearing the text fires the watcher, which refilters to the full list and hides
                // this button.
                etSearch.setText("");
                break;
            case R.id.rl_seach_colse://关闭搜索框
                // Closing first resets the flag, then clears the keyword, which already refilters
                // through the watcher. It then refilters once more and swaps the search bar back
                // for the title bar.
                isSearchOpen = false;
                etSearch.setText("");
                reLoadData();
                changeSearchStatus();
                break;
            case R.id.rl_seach_open://打开搜索框
                isSearchOpen = true;
                changeSearchStatus();
                break;
            case R.id.rl_group_chat://群聊
                startAct(GroupChatListActivity.class);
                break;
        }
    }

    /**
     * isSearchOpen is the only input here, and exactly one of the title bar root and the search
     * bar root is visible at a time.
     */
    private void changeSearchStatus() {
        if (isSearchOpen) {
            llBackRoot.setVisibility(View.GONE);
            rlSeachRoot.setVisibility(View.VISIBLE);
        } else {
            llBackRoot.setVisibility(View.VISIBLE);
            rlSeachRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 请求数据
     */
    private void loadData() {
        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<WorkmateSearchResponseBody>post(API.getColleagueURL()).tag(this)
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token", UserInformationManager.getInstance().getToken())
                .params("orgId", UserInformationManager.getInstance().getUserDirectCompanyId())
                .params("villageDeptId", UserInformationManager.getInstance().getUserManageDistrictId())
                .execute(new JsonCallback<WorkmateSearchResponseBody>(WorkmateSearchResponseBody.class) {
                    @Override
                    public void onSuccess(Response<WorkmateSearchResponseBody> response) {
                        final WorkmateSearchResponseBody body = response.body();
                        // The page status is derived from the response code and the result status.
                        // The success callback runs only when the parser accepts them, and its
                        // return value tells the parser whether there is data to show.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(body.getCode(), body.getResult().getStatus(), null, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                WorkmateSearchResponseBody.ResultBean result = body.getResult();
                                // The cache is replaced rather than appended to, so repeated
                                // refreshes never duplicate colleagues. The filter is then
                                // reapplied with the current search text.
                                colleagueList.clear();
                                colleagueList.addAll(result.getUserList());
                                reLoadData();
                                // Returns false for an empty user list, so an empty result is
                                // reported to the parser as having no data.
                                return colleagueList.size() != 0;
                            }

                            @Override
                            public void onError(int pageStatusType, int customPage) {
                                // Status 114 covers the screen only when nothing is cached; if
                                // colleagues are already cached, the old list stays visible.
                                if (null == colleagueList || colleagueList.size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }
                            }
                        });
                    }

                    @Override
                    public void onStart(Request<WorkmateSearchResponseBody, ? extends Request> request) {
                        super.onStart(request);
                        // Status 102 appears only when nothing is cached yet, so a refresh with
                        // data already on screen keeps the list visible.
                        if (null == colleagueList || colleagueList.size() == 0) {
                            pageStatusView.displayStatusPage(102);
                        }
                    }

                    @Override
                    public void onError(Response<WorkmateSearchResponseBody> response) {
                        // On a request failure, status 109 is shown when nothing is cached;
                        // otherwise a toast is shown and the stale list stays on screen.
                        if ((null == colleagueList || colleagueList.size() == 0)) {
                            pageStatusView.displayStatusPage(109);
                        } else {
                            ToastUtils.showToastShort("网络不稳定，请检查网络哦");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            // OkGo calls onFinish after onSuccess or onError, so status 100 is the
                            // last status requested on every load. The try block keeps any
                            // exception from displaying it from escaping the callback.
                            pageStatusView.displayStatusPage(100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 刷新请求本地数据
     */
    private void reLoadData() {
        // The helper is built fresh on each call. It reads colleagueList and the search box when
        // its convert method runs, not when the helper is created.
        bookSelectFrament.setColleaguesInformationData(new AddressBookSelectFrament.ColleaguesInformationConvertHelper() {
            @Override
            public ArrayList<ColleaguesInformationEntity> ColleaguesInformationConvert() {
                ArrayList<ColleaguesInformationEntity> colleaguesInformation = new ArrayList<>();
                // Produces one entity per user in each department, copying the department's name
                // and id onto each one. For example, two departments with 3 and 2 users and an
                // empty search box yield 5 entities.
                for (int i = 0; i < colleagueList.size(); i++) {
                    for (int j = 0; j < colleagueList.get(i).getUsers().size(); j++) {
                        ColleaguesInformationEntity bean = new ColleaguesInformationEntity();
                        WorkmateSearchResponseBody.ResultBean.UserListBean userListBean = colleagueList.get(i);
                        bean.setAge(String.valueOf(userListBean.getUsers().get(j).getAge()));
                        // Missing department or role names get placeholder labels, so no entry
                        // shows an empty department or position.
                        bean.setDeptmentName(TextUtils.isEmpty(userListBean.getDeptName()) ? "部门:待定" : userListBean.getDeptName());
                        bean.setDeptmentId(userListBean.getDeptId());
                        bean.setGender(userListBean.getUsers().get(j).getGenderStr());
                        bean.setName(userListBean.getUsers().get(j).getPropertyUserName());
                        bean.setPositionName(TextUtils.isEmpty(userListBean.getUsers().get(j).getRoleName()) ? "岗位:待定" : userListBean.getUsers().get(j).getRoleName());
                        bean.setHeadImage(userListBean.getUsers().get(j).getHeadImageUrl());
                        bean.setUserId(userListBean.getUsers().get(j).getPropertyUserId());
                        bean.setHuanxinId(userListBean.getUsers().get(j).getHuanxinId());
                        // The keyword is not trimmed, so any leading or trailing spaces take part
                        // in the match.
                        String seachKeyWord = etSearch.getText().toString();
                        String propertyUserName = userListBean.getUsers().get(j).getPropertyUserName();
                        // Only the user's display name is matched; department, role and the other
                        // fields never affect the filter.
                        if (dataFiltrate(bean, seachKeyWord, propertyUserName)) {
                            colleaguesInformation.add(bean);
                        }
                    }
                }
                return colleaguesInformation;
            }
        });
    }

    /**
     * 按姓名、姓名拼音或拼音首字母匹配搜索关键字
     */
    private boolean dataFiltrate(ColleaguesInformationEntity bean, String seachKeyWord, String propertyUserName) {
        // Accepts a colleague when the keyword is empty, or when it is a substring of the name, of
        // the name's full pinyin, or of the string made from each character's first pinyin letter.
        // For a name whose pinyin is "zhangsan", the keyword "zs" fails the first two checks, but
        // the initials build "zs" and match. String.contains is case-sensitive.
        StringBuffer FirstChart = new StringBuffer();
        // The full pinyin is computed before the empty-keyword check, so this conversion runs even
        // when every entry would be accepted.
        String propertyUserNamePinyin = PinyinUtils.ccs2Pinyin(String.valueOf(propertyUserName));
        if (seachKeyWord.length() == 0) {
            return true;
        } else if (propertyUserName != null && propertyUserName.contains(seachKeyWord)) {
            return true;
        } else if (propertyUserNamePinyin.contains(seachKeyWord)) {
            return true;
        } else {
            // A null name yields no initials, so it is rejected here unless an earlier check
            // already matched.
            if (propertyUserName != null) {
                char[] chars = propertyUserName.toCharArray();
                for (char ss : chars) {
                    propertyUserNamePinyin = PinyinUtils.ccs2Pinyin(String.valueOf(ss));
                    try {
                        // substring throws when a character converts to an empty string. The
                        // exception is printed and that character adds no initial, while the
                        // remaining characters still contribute theirs.
                        FirstChart.append(propertyUserNamePinyin.substring(0, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (FirstChart.toString().contains(seachKeyWord)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Bound as a second click handler on the back button, running after onClick.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and the view fields stay null until this call
        // returns.
        ButterKnife.bind(this);
    }

}
