/*
 * Shows meter reading tasks in two tabs, running and finished, each backed by its own instance of
 * the same fragment class inside one container. initData builds both fragments, reusing any that
 * the fragment manager restored by tag, adds the tabs and shows the running fragment. Tab
 * selections then switch which fragment is visible with show and hide rather than replace, and set
 * the title from that fragment's getTitleData. Each fragment can also push a new title through its
 * DataChangeCallback.
 */
package com.elrebex.house.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.fragment.readmester.ReadMesterTaskRunningFragment;

import java.util.ArrayList;

public class HomeMeterReadingActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * These status values are passed to the fragments and to selectPosition. selectPosition shows
     * the finished fragment for any value other than TASK_STATUS_RUNNING.
     */
    public static final int TASK_STATUS_RUNNING = 1;

    public static final int REQUEST_CODE_READ_MESTER = 600;

    public static final int TASK_STATUS_FINISH = 2;

    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    TabLayout tablayoutSchedule;
    LinearLayout activityScheduleList;

    private FragmentManager fragmentManager;
    private ReadMesterTaskRunningFragment taskRunningFragment;
    private ReadMesterTaskRunningFragment taskFinshFragment;
    FrameLayout fragment1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_home_meter_reading;
    }

    @Override
    public void initListener() {
        // Passing this requires BaseActivity to supply View.OnClickListener, since this class
        // declares only the tab listener.
        rlBack.setOnClickListener(this);
        btnMore.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String funtionTitle = getIntent().getStringExtra("funtionTitle");
        textTitle.setText(funtionTitle);
        // btnMore is hidden, and its case in onClick does nothing.
        btnMore.setVisibility(View.GONE);
        // Must run before selectPosition and before the tab listener is added, because both use
        // the fragment fields it sets.
        addFragment();
        ArrayList<String> mTitleList = new ArrayList<>();
        mTitleList.add("进行中");
        mTitleList.add("已完成");
        for (int i = 0; i < mTitleList.size(); i++) {
            tablayoutSchedule.addTab(tablayoutSchedule.newTab().setText(mTitleList.get(i)));
        }
        // The listener is added after the tabs. Adding the first tab to an empty TabLayout selects
        // it, and that selection must not reach onTabSelected, so selectPosition is called
        // explicitly below.
        tablayoutSchedule.addOnTabSelectedListener(this);
        // The title stays as the intent extra until a fragment callback or a tab change replaces
        // it.
        selectPosition(TASK_STATUS_RUNNING);
    }

    private void addFragment() {


        fragmentManager = getSupportFragmentManager();
        // After recreation, the manager may already hold fragments under these tags. Reusing them
        // avoids stacking duplicates in fragment_1.
        ReadMesterTaskRunningFragment restoredRunning = (ReadMesterTaskRunningFragment) fragmentManager.findFragmentByTag("taskRunningFragment");
        ReadMesterTaskRunningFragment restoredFinish = (ReadMesterTaskRunningFragment) fragmentManager.findFragmentByTag("taskFinshFragment");
        // The callback is set on restored and new instances alike, so titles always reach this
        // activity's textTitle. The chained call's result is what gets assigned to the field.
        taskRunningFragment = (restoredRunning != null ? restoredRunning : ReadMesterTaskRunningFragment.newInstance("taskRunningFragment", TASK_STATUS_RUNNING))
                .setDataChangeCallback(new ReadMesterTaskRunningFragment.DataChangeCallback() {
                    @Override
                    public void onDataChange(String msg) {
                        textTitle.setText(msg);
                    }
                });
        taskFinshFragment = (restoredFinish != null ? restoredFinish : ReadMesterTaskRunningFragment.newInstance("taskFinshFragment", TASK_STATUS_FINISH))
                .setDataChangeCallback(new ReadMesterTaskRunningFragment.DataChangeCallback() {
                    @Override
                    public void onDataChange(String msg) {
                        textTitle.setText(msg);
                    }
                });
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Only newly created fragments are added; restored ones are already attached to the
        // container.
        if (restoredRunning == null) {
            fragmentTransaction.add(R.id.fragment_1, taskRunningFragment, "taskRunningFragment");
        }
        if (restoredFinish == null) {
            fragmentTransaction.add(R.id.fragment_1, taskFinshFragment, "taskFinshFragment");
        }
        fragmentTransaction.commit();
    }

    /**
     * Example: index 2 shows the finished fragment and hides the running one, while index 1 does
     * the reverse.
     */
    private void selectPosition(int index) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment willHide = taskRunningFragment;
        Fragment willShow = taskFinshFragment;
        if (index == TASK_STATUS_RUNNING) {
            willHide = taskFinshFragment;
            willShow = taskRunningFragment;
        }
        fragmentTransaction.show(willShow);
        fragmentTransaction.hide(willHide);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Tab 0 maps to running and tab 1 to finished. The title then comes from the fragment that was
     * just shown.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        switch (position) {
            case 0:
                selectPosition(TASK_STATUS_RUNNING);
                textTitle.setText(taskRunningFragment.getTitleData());
                break;
            case 1:
                selectPosition(TASK_STATUS_FINISH);
                textTitle.setText(taskFinshFragment.getTitleData());
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
