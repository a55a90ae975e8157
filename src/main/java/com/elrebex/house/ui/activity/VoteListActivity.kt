/*
 * Hosts a tab bar and a pager that holds a single vote fragment. Selecting any tab writes the tab
 * index into that fragment's tagStatus and asks it to reload, so one fragment serves every tab.
 * The title comes from the "funtionTitle" extra, and the pager's listener callbacks are left
 * empty.
 */
package com.elrebex.house.ui.activity

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.elrebex.house.BaseActivity
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.ui.fragment.vote.VoteHaveNotStartFragment

import kotlinx.android.synthetic.main.activity_vote_list.*

import java.util.ArrayList

/**
 * 投票管理
 */
class VoteListActivity : BaseActivity(), ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    /**
     * Pages handed to the pager adapter; filled in initData with just the one vote fragment.
     */
    lateinit var fragmentList: ArrayList<Fragment>

    /**
     * Kept as a field so onTabSelected updates and reloads the same instance the pager shows.
     */
    var voteHaveNotStartFragment: VoteHaveNotStartFragment = VoteHaveNotStartFragment()


    override fun getContentView(): Int = R.layout.activity_vote_list

    override fun initData() {
        text_title.text = intent.getStringExtra("funtionTitle");
        btn_more.visibility = View.GONE
        view_tittle_bar.visibility = View.GONE
        fragmentList = arrayListOf()
        fragmentList.add(voteHaveNotStartFragment)
        viewpager.setOnPageChangeListener(this)
        viewpager.adapter = TabFragmentPagerAdapter(supportFragmentManager, fragmentList)
        viewpager.currentItem = 1
    }

    override fun initListener() {
        addClick(this, rl_back)
        tab_layout.addOnTabSelectedListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_back -> finishAct()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }


    override fun onPageScrollStateChanged(state: Int) {

    }


    /**
     * Serves pages straight from the given list, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * only the visible page reaches the resumed state.
     */
    class TabFragmentPagerAdapter(fm: FragmentManager, list: List<Fragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {// 初始化构造

        private val mlist: List<Fragment> = list

        init {
            val beginTransaction = fm.beginTransaction()
            beginTransaction?.commitAllowingStateLoss()
        }

        override fun getCount(): Int {
            return mlist.size
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
        }


        override fun getItem(position: Int): Fragment {
            return mlist[position];
        }
    }

    /**
     * The tab position becomes the status, e.g. the second tab sets tagStatus to 1; the reload
     * still runs for a null tab and keeps the previous status.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            voteHaveNotStartFragment.tagStatus = tab.position
        }
        voteHaveNotStartFragment.reLoadData()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
