/*
 * Shows a colleague list in a RecyclerView, marks where each department group starts, and hands
 * the tapped colleague to a registered callback. initListener builds the adapter and wires click
 * and retry handling. setColleaguesInformationData later pulls a list from a
 * ColleaguesInformationConvertHelper and runs getTitleDeptmentName, which tags item types and
 * pushes the list into the adapter through the page status view's data parser. The list, adapter
 * and callback are fields shared by these steps, so setColleaguesInformationData relies on
 * initListener having already created the adapter.
 */
package com.elrebex.house.fragment.addressbook;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elrebex.house.BaseFragment;
import com.elrebex.house.R;
import com.elrebex.house.adapter.StaffListAdapter;
import com.elrebex.house.bean.addressbook.ColleaguesInformationEntity;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.customview.pagestatusview.PageStatusControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 通讯录 selectFragment
 */
public class AddressBookSelectFrament extends BaseFragment {
    CustomPageStatusView pageStatusView;
    RecyclerView rvStaffList;
    private StaffListAdapter adapter;

    /**
     * Holds the list returned by the helper; getTitleDeptmentName rewrites the item type of these
     * entries in place.
     */
    private ArrayList<ColleaguesInformationEntity> mColleaguesInformationsList;
    private OnItemClickCallBack onItemClickCallBack;

    /**
     * Stores msg under EXTRA_MSG in the arguments, so onCreate can read it back into the inherited
     * msg field.
     */
    public static AddressBookSelectFrament newInstance(String msg) {
        AddressBookSelectFrament fragment = new AddressBookSelectFrament();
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
    protected int getContentView() {
        return R.layout.fragment_addressbook_select_layout;
    }

    @Override
    protected void initListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        rvStaffList.setLayoutManager(linearLayoutManager);
        // Starts with no data; rows arrive later through setList in getTitleDeptmentName.
        adapter = new StaffListAdapter(null);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        rvStaffList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickCallBack != null) {
                    // The position indexes the adapter's data. That is the same list handed over
                    // by setList in getTitleDeptmentName.
                    ColleaguesInformationEntity informationEntity = (ColleaguesInformationEntity) adapter.getData().get(position);
                    onItemClickCallBack.itemClick(informationEntity);
                }
            }
        });

        // A retry only re-renders the list already held; it does not ask the helper for a new one.
        pageStatusView.setOnErrorLoadRetryListener(new PageStatusControl.LoadRetryListener() {
            @Override
            public void onErrorRetryCilck(int statusType) {
                getTitleDeptmentName();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onLazyLoad() {
        //不可见界面 懒加载
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Returns this so the call can be chained with setOnItemClickListener.
     */
    public AddressBookSelectFrament setColleaguesInformationData(ColleaguesInformationConvertHelper convertHelper) {
        mColleaguesInformationsList = convertHelper.ColleaguesInformationConvert();
        getTitleDeptmentName();
        return this;
    }

    /**
     * Sorts by department pinyin, then by name pinyin, and entries equal on both keys keep their
     * order because Collections.sort is stable. An exception from the comparator, such as one from
     * a null pinyin, is printed, and the groups are re-marked using whatever order the list then
     * has.
     */
    private void sortList() {
        try {
            Collections.sort(mColleaguesInformationsList, new Comparator<ColleaguesInformationEntity>() {
                @Override
                public int compare(ColleaguesInformationEntity o1, ColleaguesInformationEntity o2) {
                    // 如果部门相同，排序根据名字
                    int sort = o1.getDeptmentNamePinYin().compareTo(o2.getDeptmentNamePinYin());
                    if (sort != 0) {
                        return sort;
                    }

                    sort = o1.getNamePinYin().compareTo(o2.getNamePinYin());
                    if (sort == 0) {
                        return 0;
                    }
                    return sort;

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        getTitleDeptmentName();
    }

    /**
     * 按部门标记标题条目并刷新列表
     */
    private boolean getTitleDeptmentName() {
        // A null or empty list is still handed to the adapter, replacing whatever it showed, and
        // then status page 103 is shown; only this path returns true.
        if (mColleaguesInformationsList == null) {
            adapter.setList(mColleaguesInformationsList);
            pageStatusView.displayStatusPage(103);
            return true;
        } else if (mColleaguesInformationsList.size() == 0) {
            adapter.setList(mColleaguesInformationsList);
            pageStatusView.displayStatusPage(103);
            return true;
        }

        mColleaguesInformationsList.get(0).setItemType(0);
        String lastDeptment = null;
        // Example with departments A, A, B, empty, empty: the types become 0, 1, 0, 0, 0, because
        // an empty name never joins the previous group. A null department name leaves lastDeptment
        // null, so the entry after it also opens a group.
        for (ColleaguesInformationEntity item : mColleaguesInformationsList) {
            if (lastDeptment == null) {
                item.setItemType(0);

            } else {
                if (TextUtils.isEmpty(item.getDeptmentName()) || !item.getDeptmentName().equals(lastDeptment)) {
                    item.setItemType(0);
                } else {
                    item.setItemType(1);
                }
            }
            // 记录上一个数据
            lastDeptment = item.getDeptmentName();
        }

        // Passes the fixed codes 200 and 0 in place of a server response. onSuccessCallBack fills
        // the adapter and reports whether it has rows, and onError shows status page 114 only
        // while the adapter is empty.
        pageStatusView.getDataParer().sysnPageStatusByResponseData(200, 0, adapter, new DataParserHelper.OnRequestSuccessCallback() {
            @Override
            public boolean onSuccessCallBack() {
                adapter.setList(mColleaguesInformationsList);
                if (adapter.getData().size() == 0) {
                    return false;
                }
                return true;
            }

            @Override
            public void onError(int logicStatusCode, int totalPageSize) {
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    pageStatusView.displayStatusPage(114);
                }
            }
        });
        // Callers in this class ignore the result.
        return false;
    }

    /**
     * 点击返回回调
     */
    public AddressBookSelectFrament setOnItemClickListener(OnItemClickCallBack onItemClickCallBack) {
        // Returns this for chaining; while the callback is null, item taps do nothing.
        this.onItemClickCallBack = onItemClickCallBack;
        return this;
    }

    /**
     * Receives the entity at the tapped adapter position.
     */
    public interface OnItemClickCallBack {
        void itemClick(ColleaguesInformationEntity informationEntity);
    }

    /**
     * Supplies the list to show; the fragment keeps the returned list itself and changes its
     * entries' item types.
     */
    public interface ColleaguesInformationConvertHelper {
        ArrayList<ColleaguesInformationEntity> ColleaguesInformationConvert();
    }

}
