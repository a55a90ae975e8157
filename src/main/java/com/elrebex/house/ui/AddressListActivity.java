/*
 * Shows fragments inside rl_container and switches them with the rg_choose radio group. initData
 * builds the fragment list and shows its first entry. Each later check change hides the fragment
 * at PAGEINDEX and shows the chosen one, adding it on first use. The chosen button gets the theme
 * color and the other one white. list and PAGEINDEX are the state shared between initData and the
 * listener.
 */
package com.elrebex.house.ui;

import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.fragment.myfriendsfragment.MyFriendsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *通讯录页面
 */


public class AddressListActivity extends BaseActivity {


    RadioGroup rgChoose;
    RelativeLayout rlContainer;
    RadioButton rbConversation;
    RadioButton rbFriends;

    /**
     * Only MyFriendsFragment is added, in initData, so index 0 is the sole entry and the friends
     * branch stops at its size check.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Index in list of the fragment now visible; each switch hides this one before showing the
     * target and then updates it.
     */
    private int PAGEINDEX;
    private FragmentManager supportFragmentManager;

    @Override
    public int getContentView() {
        return R.layout.activity_address_list;
    }


    @Override
    public void initListener() {
        rgChoose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_conversation:
                        rbFriends.setTextColor(Color.WHITE);
                        rbConversation.setTextColor(getResources().getColor(R.color.apptheme));
                        FragmentTransaction fragmentTransactionCon = supportFragmentManager.beginTransaction();
                        // When PAGEINDEX is already 0, hiding and then showing the same fragment
                        // in one transaction leaves it visible.
                        if (!list.get(0).isAdded()) {
                            fragmentTransactionCon.add(R.id.rl_container, list.get(0))
                                    .hide(list.get(PAGEINDEX))
                                    .show(list.get(0));
                            PAGEINDEX = 0;
                        } else {
                            fragmentTransactionCon.hide(list.get(PAGEINDEX))
                                    .show(list.get(0));
                            PAGEINDEX = 0;
                        }
                        fragmentTransactionCon.commit();
                        break;
                    case R.id.rb_friends:
                        rbConversation.setTextColor(Color.WHITE);
                        rbFriends.setTextColor(getResources().getColor(R.color.apptheme));
                        // With one fragment in list, list.get(1) would throw, so this branch only
                        // recolors the buttons and leaves the shown fragment as it is.
                        if (list.size() < 2) {
                            break;
                        }
                        FragmentTransaction fragmentTransactionIns = supportFragmentManager.beginTransaction();
                        if (!list.get(1).isAdded()) {
                            fragmentTransactionIns.add(R.id.rl_container, list.get(1))
                                    .hide(list.get(PAGEINDEX))
                                    .show(list.get(1));
                            PAGEINDEX = 1;
                        } else {
                            fragmentTransactionIns.hide(list.get(PAGEINDEX))
                                    .show(list.get(1));
                            PAGEINDEX = 1;
                        }
                        fragmentTransactionIns.commit();
                        break;

                }
            }
        });
    }

    @Override
    public void initData() {
        list.add(new MyFriendsFragment());
        supportFragmentManager = getSupportFragmentManager();
        // The first fragment is added and shown directly, so PAGEINDEX 0 points at a fragment that
        // is already added when the listener first runs.
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.rl_container, list.get(0))
                .show(list.get(0));
        PAGEINDEX = 0;
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        // The more view is routed here by the binder too but matches no case, so its tap does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs after super.onCreate, and from then on the four view fields are
        // set.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
