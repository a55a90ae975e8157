/*
 * Hosts two order lists that the user switches between with a tab strip: initViewPager builds the
 * fragment list in tab order, puts the first fragment into the container and adds the tabs. The
 * tab listener then replaces the container content with the fragment at the selected tab's
 * position. The title text comes from the launching intent, and a tap on the back row finishes the
 * activity.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;

import java.util.ArrayList;
import java.util.List;

public class AdvanceSaleActivity extends BaseActivity {
    RelativeLayout rl1;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TabLayout tablayout;
    RelativeLayout fragment;
    /**
     * The tab order must match fragmentList, because the tab listener uses the tab position as the
     * list index.
     */
    private String[] titles = {"待确认", "已确认"}; //为TabLayout添加tab名称
    //fragment列表
    private List<Fragment> fragmentList;
    //fragment管理器
    private FragmentManager fManager;
    /**
     * Used only for the initial add of the first fragment, and later tab switches open their own
     * transactions.
     */
    private FragmentTransaction fTransaction;
    @Override
    public int getContentView() {
        return R.layout.activity_advance_sale;
    }

    /**
     * initViewPager runs before the listener is registered, so the automatic selection of the
     * first added tab does not trigger a replace, and the first fragment is shown by the add in
     * initViewPager instead.
     */
    @Override
    public void initListener() {
        initViewPager();
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction ft = fManager.beginTransaction();
                // The position maps straight into fragmentList: position 0 shows the
                // to-be-confirmed list and position 1 the confirmed list.
                ft.replace(R.id.fragment, fragmentList.get(tab.getPosition()));
                ft.commit();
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
        // Reads the title from the extra key spelled exactly "funtionTitle", so callers must use
        // that spelling.
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitle);
        btnMore.setVisibility(View.GONE);
    }
    //创建fragment列表，并手动为tablayout添加tab
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        AdvanceSaleToBbeConfirmedFragment bbeConfirmedFragment = AdvanceSaleToBbeConfirmedFragment.newInstance("AdvanceSaleToBbeConfirmedFragment");
        AdvanceSaleHadConfirmedFragment hadConfirmedFragment = AdvanceSaleHadConfirmedFragment.newInstance("AdvanceSaleHadConfirmedFragment");
        fragmentList.add(bbeConfirmedFragment);
        fragmentList.add(hadConfirmedFragment);
        for (int i = 0; i < titles.length; i++) {
            //设置tab的标题文字
            tablayout.addTab(tablayout.newTab().setText(titles[i]));
        }
        //fragment管理器，将fragment添加到视图中
        fManager = getSupportFragmentManager();
        fTransaction = fManager.beginTransaction();
        // Shows tab 0's fragment at startup, since no tab-selected callback fires for the initial
        // tab.
        fTransaction.add(R.id.fragment, fragmentList.get(0));
        fTransaction.commit();
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and only then are the view fields usable.
        ButterKnife.bind(this);
    }

    /**
     * The title text is also wired here by the binder, but only the back row acts, by finishing
     * the activity.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }
    }
}
