/*
 * Runs a home screen that shows the current precinct name, an ad banner and a grid of function
 * entries grouped under tabs. initData sets up the grid and starts the ad and menu requests. The
 * menu reply is flattened into one list of group titles (type 0), dividers (type 2) and modules
 * (type 1), with one tab per group that has modules. Tabs and grid follow each other: picking a
 * tab scrolls to that group's title, and a user scroll selects the tab of the topmost visible
 * group, while the shared flags isClickRecycler and isRecyclerScroll keep the two from setting
 * each other off. A module tap picks a screen by its funcUuid, and a precinct picked in another
 * screen and returned with RESULT_OK reloads the menu.
 */
package com.elrebex.house.ui.fragment.home

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.elrebex.commonuimoudle.ext.startAct
import com.elrebex.house.BaseFragment
import com.elrebex.house.R
import com.elrebex.house.base.addClick
import com.elrebex.house.bean.HeadlineListBean
import com.elrebex.house.bean.HomeMenuBean
import com.elrebex.house.bean.HomeMenuEntity
import com.elrebex.house.bean.HomeOrgAdBean
import com.elrebex.house.bean.UserMenuBean
import com.elrebex.house.callback.JsonCallback
import com.elrebex.house.manager.AccountManager
import com.elrebex.house.network.APIACCOUNT
import com.elrebex.house.ui.activity.CommunityActivityActivity
import com.elrebex.house.ui.activity.CommunityHeadlineActivity
import com.elrebex.house.ui.activity.HaveNotBuildActivity
import com.elrebex.house.ui.activity.HomeSelectPrecintActivity
import com.elrebex.house.ui.activity.PartyDevelopmentActivity
import com.elrebex.house.ui.activity.PartyDevelopmentListActivity
import com.elrebex.house.ui.activity.SuggestionListActivity
import com.elrebex.house.ui.activity.VoteListActivity
import com.elrebex.house.ui.adapter.BannerImageAdapterKt
import com.elrebex.house.ui.adapter.HomeMenuAdapter
import com.elrebex.house.ui.waste.PointGiveOutScanStrategy
import com.elrebex.house.ui.waste.PointWriteOffScanStrategy
import com.elrebex.house.ui.waste.ScanActivity

import kotlinx.android.synthetic.main.fragment_home_first_layout.*

import org.json.JSONException
import org.json.JSONObject

class HomeFirstFragment : BaseFragment(), TabLayout.OnTabSelectedListener {
    /**
     * Request code for the precinct picker; onActivityResult matches the result against it.
     */
    val TO_SELECT_PRECINT = 100

    /**
     * Assigned in initData; any read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var multipleItemAdapter : HomeMenuAdapter

    override fun getContentView(): Int {
        return R.layout.fragment_home_first_layout
    }

    override fun initListener() {
        val views: Array<View?> =
            arrayOf(rl_select_precint, tv_notices_more)
        // onClick below handles the ids of both views passed here.
        addClick(this, views);

        // Title and divider entries take no action; only module entries go on to the funcUuid
        // dispatch.
        multipleItemAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val menuEntity =
                    multipleItemAdapter!!.data[position]
                if (menuEntity.itemType == 0 || menuEntity.itemType == 2)
                    return
                // The `!!` on data throws if the entry at this position is null.
                val data = adapter!!.data[position] as HomeMenuEntity?
                val title = data!!.funcTitle
                val funId = data!!.funcUuid
                // Runs for every module tap, including ids that match no branch below.
                onUserOpen(activity!!, funId, javaClass.simpleName)
                // An id with no matching branch opens nothing. Some branches pass a fixed title
                // string and others pass the entry's own funcTitle.
                when (funId) {
                    "f1c7ce40-035b-4c77-b0f5-e3ca6910ceec" -> getGoIntent(
                        CommunityActivityActivity::class.java,
                        "社区活动"
                    )
                    "4c10def2-49f5-426f-8ee5-a31a52e9ef33" -> getGoIntent(
                        HaveNotBuildActivity::class.java,
                        title
                    )
                    "6fc7932d-758c-4ad7-8bbb-cce8lin11001" -> getGoIntent(
                        VoteListActivity::class.java,
                        "投票列表"
                    )
                    "6fc7932d-758c-4ad7-8bbb-cce8lin11003" -> getGoIntent(
                        SuggestionListActivity::class.java,
                        title
                    )
                    "6fc7932d-758c-4ad7-8bbb-cce8lin33963" -> getGoIntent(
                        CommunityHeadlineActivity::class.java,
                        "社区头条"
                    )
                    "7932d6fc-857c-4da7-8aaa-ecc4aef36933" -> getGoIntent(
                        PartyDevelopmentListActivity::class.java,
                        "党建新闻"
                    )
                    "7932d6fc-857c-4da7-8aaa-ecc4aef39002" ->
                        requireContext().startAct(
                            ScanActivity::class.java
                        ) {
                            // The two scan branches differ only in the strategy whose key
                            // ScanActivity receives under "action".
                            putString("action", PointWriteOffScanStrategy().key())
                        }
                    "7932d6fc-857c-4da7-8aaa-ecc4aef39001" ->
                        requireContext().startAct(
                            ScanActivity::class.java
                        ) {
                            putString("action", PointGiveOutScanStrategy().key())
                        }
                    "61685540-e4ef-45e8-997f-1657becda424"->{
                        // Opens a web view with an empty title and the URL that HomeThirdFragment
                        // builds.
                        PartyDevelopmentActivity.loadCommonWebview(
                            activity,
                            "",
                            HomeThirdFragment.partyOrganizationUrl()
                        )
                    }

                }
            }
        })

        // Hooks up the touch and scroll tracking that keeps the tabs and the grid in step.
        addScrollListener();
    }

    /**
     * True from a touch down on the grid until touch up, cancel or scroll idle. While it is true,
     * onTabSelected does not move the grid.
     */
    var isClickRecycler = false

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.rl_select_precint -> {
                 // The chosen precinct comes back through onActivityResult under
                 // TO_SELECT_PRECINT.
                 startActForResult(HomeSelectPrecintActivity::class.java, TO_SELECT_PRECINT)
            }
            R.id.tv_notices_more -> {

            }
        }
    }

    /**
     * Puts funTitle into the intent under the key "funtionTitle", spelled as it stands, and starts
     * the target screen.
     */
    private fun getGoIntent(target: Class<*>, funTitle: String) {
        val intent = Intent(activity, target)
        intent.putExtra("funtionTitle", funTitle)
        startActivity(intent)
    }


    override fun onLazyLoad() {

    }

    override fun initData() {
        // The precinct name comes from AccountManager, not from the menu reply, so it shows before
        // any request returns.
        tv_precint_name.setText(AccountManager.getCurrentPrecinctName())

        tab_layout.tabMode = TabLayout.MODE_SCROLLABLE

        // Four columns per row. The span lookup below gives titles and dividers all four spans, so
        // each one fills a row by itself.
        rv_menu_list.layoutManager = GridLayoutManager(activity, 4)
        multipleItemAdapter = HomeMenuAdapter()
        multipleItemAdapter!!.setGridSpanSizeLookup(object : GridSpanSizeLookup {
            override fun getSpanSize(
                gridLayoutManager: GridLayoutManager,
                viewType: Int,
                position: Int
            ): Int {
                // 分组标题和分割线单独占满一行，其他模块每行4个
                return if (multipleItemAdapter!!.data[position].itemType== 0 || multipleItemAdapter!!.data[position].itemType == 2 ) 4 else 1
            }
        })

        // The adapter is attached before loadMenuData so its reply can fill the grid.
        rv_menu_list.setAdapter(multipleItemAdapter)

        // The two requests run at once, and their replies can arrive in either order because they
        // touch different views.
        loadADList()
        loadMenuData()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A null or empty menu clears the tabs and the grid, so a precinct with no functions does not
     * keep the previous precinct's menu.
     */
    private fun initMenuData(userMenuList: List<HomeMenuBean>?) {
        if (userMenuList == null || userMenuList.isEmpty()) {
            tab_layout.removeAllTabs()
            multipleItemAdapter!!.setList(null)
        } else {
            converData(userMenuList)
        }
    }

    /**
     * Example: groups A (2 modules), B (no modules), C (1 module) give tabs A and C and the list
     * [A1, A2, divider C, title C, C1]. B adds nothing, and A, being first, gets no divider or
     * title.
     */
    private fun converData(userMenu: List<HomeMenuBean>?) {
        tab_layout.removeAllTabs()
        if (userMenu == null) {
            return
        }
        val list: MutableList<HomeMenuEntity> = ArrayList()
        for (i in userMenu.indices) {
            if (userMenu[i] != null) {
                val homeMenuBean = userMenu[i]
                val moduleListBeans = userMenu[i].moduleList
                if (moduleListBeans != null && !moduleListBeans.isEmpty()) {
                    for (j in moduleListBeans.indices) {
                        if (moduleListBeans[j] != null) {
                            val moduleListBean = moduleListBeans[j]
                            val menuEntity = HomeMenuEntity()
                            menuEntity.groupId = homeMenuBean.groupId
                            menuEntity.groupName = homeMenuBean.groupName
                            menuEntity.funcId = moduleListBean.funcId
                            menuEntity.funcName = moduleListBean.funcName
                            menuEntity.funcTitle = moduleListBean.funcTitle
                            menuEntity.funcUuid = moduleListBean.funcUuid
                            menuEntity.remark = moduleListBean.remark
                            menuEntity.version = moduleListBean.version

                            // Every group after the first one with modules gets a divider (type 2)
                            // and a title entry (type 0) before its first module. That group gets
                            // neither, which is why tab n lines up with the nth title in
                            // onTabSelected. A tab is added only for groups that have at least one
                            // module; a group without modules adds no entry, as a title without a
                            // tab would shift that count.
                            if (j == 0 && tab_layout.tabCount != 0) {

                                //非第一组的第一条数据前，添加分割线和分组标题
                                addLine(list, homeMenuBean)
                                val menuTitle = HomeMenuEntity()
                                menuTitle.mType = 0
                                menuTitle.groupId = homeMenuBean.groupId
                                menuTitle.groupName = homeMenuBean.groupName
                                list.add(menuTitle)

                                tab_layout.addTab(
                                    tab_layout.newTab().setText(homeMenuBean.groupName)
                                )

                            } else if (j == 0) {

                                tab_layout.addTab(
                                    tab_layout.newTab().setText(homeMenuBean.groupName)
                                )

                            }
                            menuEntity.mType = 1
                            list.add(menuEntity)
                        }
                    }
                    // Runs once per non-empty group with the same growing list, so the last call
                    // shows every entry.
                    multipleItemAdapter!!.setList(list)
                    tab_layout.addOnTabSelectedListener(this@HomeFirstFragment)
                    // Expands the app bar so the banner shows again after the menu is rebuilt.
                    app_bar_layout.setExpanded(true, true)


                }
            }
        }
    }

    /**
     * The list is cast to MutableList for the add; converData passes an ArrayList.
     */
    private fun addLine(list: List<HomeMenuEntity>, homeMenuBean: HomeMenuBean) {
        try {
            // A divider is only inserted directly after a module entry (type 1), never after
            // another divider or title. On an empty list the index is -1; the
            // exception is caught and no divider is added.
            if (list[list.size - 1].itemType === 1) {
                val menuTitle = HomeMenuEntity()
                menuTitle.mType = 2
                menuTitle.groupId = homeMenuBean.groupId
                menuTitle.groupName = homeMenuBean.groupName
                (list as MutableList<HomeMenuEntity>).add(menuTitle)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cleared when scrolling goes idle. While it is true, onScrolled does not change the selected
     * tab.
     */
    private var isClickTab = false
    override fun onTabSelected(tab: TabLayout.Tab?) {

        // The app bar collapses on every tab selection, even when the method returns early below.
        app_bar_layout.setExpanded(false, true)
        // Skips scrolling when the tab change came from the user's own touch or scroll, so the
        // grid does not jump back.
        if (isClickRecycler || isRecyclerScroll) {
            return
        }

        val data = multipleItemAdapter.data
        var position = 0
        var num = 0
        // A null tab counts as tab 0.
        val select: Int = tab?.position ?: 0
        // Counts titles until the count equals the tab index. With [A1, A2, divider C, title C,
        // C1], tab 0 stops at index 0 and tab 1 stops at index 3, the title of C.
        for (i in data.indices) {
            val menuEntity = data[i]
            var type: Int = menuEntity.itemType
            if (type === 0)//分组标题
                num++
            if (select == num) {
                break
            }

            position++

        }

        val layoutManager: RecyclerView.LayoutManager? = rv_menu_list.layoutManager
        if (layoutManager != null) {
            // Jumps without animation. Because isRecyclerScroll stays false here, any onScrolled
            // call this causes does not select a tab again.
            layoutManager.scrollToPosition(position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }


    override fun onStart() {
        super.onStart()
        // The banner carousel starts and stops with the fragment's start and stop, and is
        // destroyed in onDestroy.
        if (banner != null) {
            banner.start()
        }
    }

    override fun onStop() {
        super.onStop()
        if (banner != null) {
            banner.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (banner != null) {
            banner.destroy()
        }
    }

    private fun useBanner(list: List<HomeOrgAdBean.DataBean.AdvertisingListBean>) {
        // imageAdapter is null when the fragment has no activity.
        val imageAdapter = activity?.let {
            BannerImageAdapterKt(
                it,
                list
            )
        }

        //生命周期观察和页码指示器
        banner.addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(activity))

        // The typed cast lets setAdapter take the image adapter's element type.
        @Suppress("UNCHECKED_CAST")
        val typedBanner =
            banner as Banner<HomeOrgAdBean.DataBean.AdvertisingListBean, BannerImageAdapterKt>
        typedBanner.setAdapter(imageAdapter)

        banner.start()

    }

    /**
     * Asks for one headline of the current precinct and shows its title. An empty list blanks the
     * notice text.
     */
    private fun loadNotices() {
        val objectParams = JSONObject()
        try {
            objectParams.put("precinctId", AccountManager.getCurrentPrecinctId())
            // pageCount 1 with pageNum 1 asks only for the first headline.
            objectParams.put("pageCount", 1)
            objectParams.put("pageNum", 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<HeadlineListBean>(APIACCOUNT.getQueryCommunityHeadlineListForPropUrl)
            .tag(this)
            .retryCount(3) //默认重试三次
            .upJson(objectParams.toString())
            .execute(object : JsonCallback<HeadlineListBean?>(HeadlineListBean::class.java) {
                override fun onStart(request: Request<HeadlineListBean?, out Request<*, *>>) {
                    super.onStart(request)
                }

                override fun onError(response: Response<HeadlineListBean?>) {
                    super.onError(response)
                }

                override fun onSuccess(response: Response<HeadlineListBean?>) {
                    // A reply that comes after the screen was left has no view to fill.
                    if (view == null) return
                    val commonResponse = response?.body();


                    // Only code "0" is handled. Any other code or a null body leaves the notice
                    // text as it was.
                    if ("0" == commonResponse?.code) {

                        val data: HeadlineListBean.DataBean = commonResponse.data
                        //标题列表
                        val headlineList = data.communityHeadlineList
                        if (headlineList.isNotEmpty()) {
                            tv_home_notice_message.text = headlineList[0].title
                        } else {
                            tv_home_notice_message.text = ""
                        }

                    }
                }
            })
    }

    private fun loadADList() {
        val objectParams = JSONObject()
        try {
            // Asks for up to 10 ads for the "org_index" site on the first page.
            objectParams.put("pageCount", 10)
            objectParams.put("pageNum", 1)
            objectParams.put("site", "org_index")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        OkGo.post<HomeOrgAdBean>(APIACCOUNT.getQueryAdvertisingListUrl)
            .tag(this)
            .retryCount(3) //默认重试三次
            .upJson(objectParams.toString())
            .execute(object : JsonCallback<HomeOrgAdBean?>(HomeOrgAdBean::class.java) {
                override fun onStart(request: Request<HomeOrgAdBean?, out Request<*, *>>) {
                    super.onStart(request)
                }

                override fun onError(response: Response<HomeOrgAdBean?>) {
                    super.onError(response)
                }

                override fun onSuccess(response: Response<HomeOrgAdBean?>) {
                    // A reply that comes after the screen was left has no view to fill.
                    if (view == null) return
                    val commonResponse = response?.body();


                    if ("0" == commonResponse?.code) {

                        val data = commonResponse.data
                        val list = data.advertisingList

                        // With no ads the banner is hidden and the placeholder image shown. With
                        // ads it is the other way round, and the banner gets the list.
                        if (list == null || list.isEmpty()) {
                            banner.visibility = View.GONE
                            iv_banner_place.visibility = View.VISIBLE
                        } else {
                            banner.visibility = View.VISIBLE
                            iv_banner_place.visibility = View.GONE
                            useBanner(commonResponse.data.advertisingList)
                        }

                    }
                }
            })
    }

    private fun loadMenuData() {

        val objectParams = JSONObject()

        try {
            // The menu depends on user, org and precinct, so a precinct change must call this
            // again (see onActivityResult).
            objectParams.put("orgUserId", AccountManager.getAccountUserInfo_orgUserId())
            objectParams.put("orgId", AccountManager.getCurrentOrgId())
            objectParams.put("precinctId", AccountManager.getCurrentPrecinctId())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        OkGo.post<UserMenuBean>(APIACCOUNT.queryEmployeeInfoByParams)
            .tag(this)
            .retryCount(3) //默认重试三次
            .upJson(objectParams.toString())
            .execute(object : JsonCallback<UserMenuBean?>(UserMenuBean::class.java) {
                override fun onStart(request: Request<UserMenuBean?, out Request<*, *>>) {
                    super.onStart(request)
                }

                override fun onError(response: Response<UserMenuBean?>) {
                    super.onError(response)
                }

                override fun onSuccess(response: Response<UserMenuBean?>) {
                    // A reply that comes after the screen was left has no view to fill.
                    if (view == null) return
                    val commonResponse = response?.body();

                    if ("0" == commonResponse?.code) {
                        // Safe calls turn missing data or a missing function group into null, and
                        // initMenuData then clears the tabs and the grid.
                        initMenuData(commonResponse!!.data?.propertyAppFunctionGroupListVo?.list)
                        // The reply data is saved only after the menu is built, and only for code
                        // "0".
                        AccountManager.saveHomeData(commonResponse.data)
                    }
                }
            })

    }


    /**
     * True while the grid is dragged or settling, and reset when it goes idle. Tab selection
     * checks it so the grid does not scroll in response to its own movement.
     */
    var isRecyclerScroll = false

    private fun addScrollListener() {
        // ACTION_DOWN marks a user touch, and ACTION_UP, ACTION_CANCEL or SCROLL_STATE_IDLE clear
        // it again. Returning false
        // leaves the touch to the RecyclerView so scrolling and item clicks still work.
        rv_menu_list.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isClickRecycler = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isClickRecycler = false
                }
            }
            false
        }
        rv_menu_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Idle ends every kind of movement, so it clears all three flags.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (isClickRecycler) {
                            isClickRecycler = false
                        }
                        isRecyclerScroll = false
                        isClickTab = false
                    }
                    // Both dragging and fling-settling count as scrolling driven by the grid
                    // itself.
                    RecyclerView.SCROLL_STATE_DRAGGING -> isRecyclerScroll = true
                    RecyclerView.SCROLL_STATE_SETTLING -> isRecyclerScroll = true
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    //获取可视的第一个view
                    val topView = layoutManager.findFirstVisibleItemPosition()
                    if (!isClickTab && isRecyclerScroll) {
                        var num = 0
                        // Counts titles among entries 1 to topView, one past the loop index. With
                        // [A1, A2, divider C, title C, C1], topView 2 gives tab 0 and topView 3,
                        // where title C reaches the top, gives tab 1.
                        for (i in 0 until topView) {
                            if (i + 1 < multipleItemAdapter.data.size) {
                                val menuEntity =
                                    multipleItemAdapter.data.get(i + 1)
                                val type: Int = menuEntity.itemType
                                if (type === 0) {
                                    num++
                                }
                            }
                        }
                        // Copied into a val so the Runnable captures a fixed value.
                        val finalNum = num
                        activity!!.runOnUiThread(object : Runnable {
                            public override fun run() {
                                // Selecting only on a change avoids a select call on every scroll
                                // frame. The select call reaches onTabSelected, which returns
                                // early because isRecyclerScroll is true.
                                if (tab_layout.selectedTabPosition != finalNum) {
                                    val tab = tab_layout.getTabAt(finalNum)
                                    if (tab != null) {
                                        tab.select()
                                    }
                                }
                            }
                        })
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, for example a cancelled picker, leave the name and the
        // menu unchanged.
        if ( resultCode == Activity.RESULT_OK ){
            when(requestCode){
                TO_SELECT_PRECINT -> {
                    // The name and the menu are refreshed, while the ad banner keeps its earlier
                    // content.
                    tv_precint_name.setText(AccountManager.getCurrentPrecinctName())
                    //切换小区获取数据
                    loadMenuData()
                }
            }
        }
    }


}
