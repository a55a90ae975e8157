/*
 * The app's main screen: a four-tab bottom RadioGroup whose checked button picks which tab
 * Fragment is shown in frame_layout, plus a one-time notification prompt and double-press-to-exit
 * on back. initListener checks the home tab before attaching the listener, then calls
 * swithFragment directly. onCheckedChanged recolours the tabs, reports an event and calls
 * swithFragment. swithFragment hides currentFragment, adds or shows the target, and records it as
 * the new currentFragment, so tab switches keep their fragments alive instead of replacing them.
 */
package com.elrebex.house.ui.activity

import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.zbc.mvp.impl.BaseMvpActivity
import com.elrebex.house.R
import com.elrebex.house.factory.HomeMenuFragmentFactory
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.ui.presenter.MainPresenter
import com.elrebex.house.util.ZUtil
import com.elrebex.moudleuseguide.helper.JGJanalyticsHelper

import kotlinx.android.synthetic.main.activity_main.*

/**
 * 首页Activity
 *
 */
class MainActivity : BaseMvpActivity<MainPresenter>(), RadioGroup.OnCheckedChangeListener {


    var fManager: FragmentManager = supportFragmentManager
    // Starts as the home-tab fragment. On the first swithFragment call it is not yet added, so
    // nothing gets hidden.
    var currentFragment: Fragment = HomeMenuFragmentFactory.getFragment(HomeMenuFragmentFactory.HOME_FIRST_FRAGMENT_TAG)

    // Opaque ARGB text colours for the checked tab and the unchecked tabs. toInt() is needed
    // because these hex literals exceed Int.MAX_VALUE and are typed as Long.
    val colorSelect = 0xff0B89ff.toInt()
    val colorUnSelect = 0xff333333.toInt()


    override fun initListener() {
        if (fManager == null) {
            fManager = supportFragmentManager
        }
        // The button is checked before the listener is attached, so this does not trigger
        // onCheckedChanged or an analytics event. The home fragment is therefore shown explicitly
        // two lines below.
        btn_group.check(R.id.rbtn_home)
        rbtn_home.setTextColor(colorSelect)
        btn_group.setOnCheckedChangeListener(MainActivity@ this)
        swithFragment(HomeMenuFragmentFactory.HOME_FIRST_FRAGMENT_TAG)
    }

    override fun initData() {
        // The lambda passed to reqNotify stores "1", and later launches skip the call. If the
        // lambda never runs, the prompt is attempted again on the next launch.
        if (AccountManager.isCheckNotify() != "1") {
            ZUtil.reqNotify(this) {
                AccountManager.setCheckNotify("1")
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // All four tabs are reset to the unselected colour first, so only the branch below paints
        // one tab as selected. An id matching no branch leaves every tab grey.
        rbtn_home.setTextColor(colorUnSelect)
        rbtn_message.setTextColor(colorUnSelect)
        rbtn_tongxunlu.setTextColor(colorUnSelect)
        rbtn_me.setTextColor(colorUnSelect)
        when (checkedId) {
            //工作台
            R.id.rbtn_home -> {
                onUserOpen(this, JGJanalyticsHelper.CustomEventId.HOME_TABLE_WORKBENCH, javaClass.simpleName)
                rbtn_home.setTextColor(colorSelect)
                swithFragment(HomeMenuFragmentFactory.HOME_FIRST_FRAGMENT_TAG)
            }
            //消息
            R.id.rbtn_message -> {
                onUserOpen(this, JGJanalyticsHelper.CustomEventId.HOME_TABLE_MSG, javaClass.simpleName)
                rbtn_message.setTextColor(colorSelect)
                swithFragment(HomeMenuFragmentFactory.HOME_SECOND_FRAGMENT_TAG)
            }
            //通讯录
            R.id.rbtn_tongxunlu -> {
                onUserOpen(this, JGJanalyticsHelper.CustomEventId.HOME_TABLE_ADDRESSBOOK, javaClass.simpleName)
                rbtn_tongxunlu.setTextColor(colorSelect)
                swithFragment(HomeMenuFragmentFactory.HOME_THIRD_FRAGMENT_TAG)

            }
            //关于我
            R.id.rbtn_me -> {
                onUserOpen(this, JGJanalyticsHelper.CustomEventId.HOME_TABLE_ABOUTME, javaClass.simpleName)
                rbtn_me.setTextColor(colorSelect)
                swithFragment(HomeMenuFragmentFactory.HOME_FOUR_FRAGMENT_TAG)
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_main
    }

    /**************************Fragment切换 */
    fun swithFragment(StringTag: String) {
        try {
            val fTransaction: FragmentTransaction = fManager.beginTransaction()
            // Hide and show only work if getFragment returns the same instance for a tag each
            // time. Then isAdded is true on a revisit and the fragment is shown rather than added
            // again.
            val fragment: Fragment = HomeMenuFragmentFactory.getFragment(StringTag)
            if (currentFragment != null) {
                // Hiding is skipped when the target is already current, for example reselecting
                // home, so a single transaction never both hides and shows the same fragment.
                if (currentFragment.isAdded && currentFragment != fragment) {
                    fTransaction.hide(currentFragment)
                }
            }
            if (!fragment.isAdded) {
                fTransaction.add(R.id.frame_layout, fragment, fragment.tag)
            } else {
                fTransaction.show(fragment)
            }
            currentFragment = fragment
            fTransaction.commit()
        } catch (e: Exception) {
            // Any failure while building or committing the transaction is only printed.
            // currentFragment may then already point at the new fragment.
            e.printStackTrace()
        }
    }

    /******************双击退出  */
    private var mPressedTime: Long = 0
    override fun onBackPressed() {
        val mNowTime = System.currentTimeMillis()
        // There is a 2000 ms window. For example, a press at 10000 ms (mPressedTime 0) shows the
        // toast and stores 10000. A press at 11500 ms (a difference of 1500) exits, and a press at
        // 12500 ms would only toast again.
        if (mNowTime - mPressedTime > 2000) {//比较两次按键时间差
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            mPressedTime = mNowTime
        } else {//退出程序
            finish()
            System.exit(0)
        }
    }
}
