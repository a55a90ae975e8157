/*
 * Shows a four-tab screen where each tab swaps a different assignment fragment into the
 * R.id.fragment container. initListener first builds the fragment list, the tabs and the fragment
 * manager. It then registers a tab listener that replaces the container's content with the
 * fragment at the selected tab's position. initData sets the header text from the "funtionTitle"
 * intent extra and hides the more button, and a tap on the back area finishes the activity.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.fragment.assignfragment.AssignComplainAffairFragment;
import com.elrebex.house.fragment.assignfragment.AssignPriseFragment;
import com.elrebex.house.fragment.assignfragment.AssignPublicAffairFragment;
import com.elrebex.house.fragment.assignfragment.AssignRepairServiceFragment;

import java.util.ArrayList;
import java.util.List;

/*
 * 指派
 */
public class AssignActivity extends BaseActivity {
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    TabLayout tablayout;
    RelativeLayout fragment;
    RelativeLayout activityAssign;
    /**
     * These are the tab labels, and their order must match fragmentList because a tab's position
     * is used as an index into that list.
     */
    private String[] titles = { "报修", "报事", "表扬","投诉"};
    private List<Fragment> fragmentList;
    private FragmentTransaction fTransaction;
    private FragmentManager fManager;

    @Override
    public int getContentView() {
        return R.layout.activity_assign;
    }

    @Override
    public void initListener() {
        // This must run before the listener is added, because the listener reads fManager and
        // fragmentList. Attaching the listener after the tabs exist also means the automatic
        // selection of the first tab does not fire it.
        initViewPager();
        //tablayout与fragment联动
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = fManager.beginTransaction();
                // replace removes whatever fragment is in the container, so selecting tab 2 leaves
                // only the third fragment showing.
                transaction.replace(R.id.fragment, fragmentList.get(tab.getPosition()));
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void initData() {
        String title = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(title);
        btnMore.setVisibility(View.GONE);
    }

    private void initViewPager() {
        fragmentList = new ArrayList<>();
        AssignRepairServiceFragment assignRepairServiceFragment = AssignRepairServiceFragment.newInstance("AssignRepairServiceFragment");
        AssignPublicAffairFragment assignPublicAffairFragment = AssignPublicAffairFragment.newInstance("AssignPublicAffairFragment");
        AssignPriseFragment assignPriseFragment = AssignPriseFragment.newInstance("AssignPriseFragment");
        AssignComplainAffairFragment assignComplainAffair = AssignComplainAffairFragment.newInstance("AssignComplainAffairFragment");
        fragmentList.add(assignRepairServiceFragment);
        fragmentList.add(assignPublicAffairFragment);
        fragmentList.add(assignPriseFragment);
        fragmentList.add(assignComplainAffair);
        //循环注入标签
        for (int i = 0; i < titles.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(titles[i]));
        }
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        //默认添加第一个界面
        fTransaction.add(R.id.fragment, fragmentList.get(0));
        fTransaction.commit();
    }

    @Override
    public void onClick(View v) {

    }

    public void onViewClicked(View view) {
        // Only rl_back is handled here, and clicks from any other bound view fall through without
        // effect.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
