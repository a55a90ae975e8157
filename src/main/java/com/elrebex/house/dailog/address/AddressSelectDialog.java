/*
 * A bottom-sheet dialog that lets the user walk down a four-level administrative address tree.
 * Tapping a province, city or district row stores that row in dataMap under its depth and requests
 * the children of its code. Tapping a street row ends the walk. Each list comes from one GET
 * request per parent code and replaces the RecyclerView data, while syscUI redraws the header tabs
 * from dataMap alone. Tapping a header tab trims dataMap back to that depth and reloads the list
 * under the remaining parent. On finishing, setReturnData regroups the stored path by level and
 * hands it to the IOnAddressSelected listener before the dialog closes.
 */
package com.elrebex.house.dailog.address;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.R;
import com.elrebex.house.bean.address.AddressResposeBean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.customview.pagestatusview.CustomPageStatusView;
import com.elrebex.house.customview.pagestatusview.DataParserHelper;
import com.elrebex.house.network.api.API;
import com.elrebex.house.utils.GraphicUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The listener should be set before a street row is tapped. Without it the path is still built and
 * the dialog still dismisses, but nothing is reported.
 */
public class AddressSelectDialog extends Dialog implements View.OnClickListener {


    private Context mContext;
    private IOnAddressSelected onAddressSelectedList;//地址选择监听
    private RecyclerView recyclerView;
    private TextView viewBackground;
    private CustomPageStatusView pageStatusView;
    private View rlLevel1;//第一级
    private View rlLevel2;//第二级
    private View rlLevel3;//第三级
    private View rlLevel4;//第四级
    private View lineLevel1;//第一级其实线，从第二级开始有小圆圈
    private View lineLevel2;//第二级其实线，从第三级
    private View lineLevel3;//第三级其实线，从第四级
    private TextView level1Name;//第一级名字
    private TextView level2Name;//第二级名字
    private TextView level3Name;//第三级名字
    private TextView level4Name;//第四级名字

    /**
     * One marker per header tab. syscUI switches the level of each marker's background drawable
     * according to how deep the path is.
     */
    private TextView view1;
    private TextView view2;
    private TextView view3;
    private TextView view4;
    //进行选择的层级
    private int currentLevel = 0;

    /**
     * Levels of the tree. Only value is compared, against the level string each AdminListBean
     * carries, to choose a branch in the click handler, in syscUI and in setReturnData.
     */
    enum LEVEL_TYPE {
        PROVINCE("PROVINCE", "province"),
        CITY("CITY", "city"),
        DISTRICT("DISTRICT", "district"),
        STREET("STREET", "street");
        private String key;
        private String value;

        LEVEL_TYPE(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * These hold the last tapped bean of each level. The click handler clears the deeper ones, and
     * setReturnData rebuilds all four from dataMap before reporting.
     */
    private AddressResposeBean.ResultBean.AdminListBean provinceBean = null;//选择的省
    private AddressResposeBean.ResultBean.AdminListBean cityBean = null;//选择的市
    private AddressResposeBean.ResultBean.AdminListBean countyBean = null;//选择的县
    private AddressResposeBean.ResultBean.AdminListBean streetBean = null;//选择的街道

    /**
     * Parent code whose children are listed. It is set by each list tap and each header tab tap.
     * The tabs fall back to this same initial value when the parent entry is missing.
     */
    private String currentCode = "000000";//初始化值全国
    /**
     * While this is false, a successful response replaces the whole list. The success callback
     * sets it back to false after every response.
     */
    private boolean isLoadMore = false;//是否加载更多
    /**
     * When true, any list whose first row is a street gets a placeholder street row inserted at
     * index 0.
     */
    private boolean selectNoEnable = true;//是否能选择,无
    /**
     * Starts at 1 and grows by one on every successful response.
     */
    private int pageNum = 1;
    private BaseQuickAdapter<AddressResposeBean.ResultBean.AdminListBean, BaseViewHolder> baseQuickAdapter;
    /**
     * The last list taken from a response, including any placeholder row. show() puts it back into
     * the adapter.
     */
    private List<AddressResposeBean.ResultBean.AdminListBean> adminListBeans;
    /**
     * Selected path keyed by depth, from 0 for a province to 3 for a street. Keys must stay
     * contiguous from 0, because clicks insert at dataMap.size() and syscUI reads keys 0 to
     * size-1. For that reason entries are only removed from the deepest end.
     */
    private LinkedHashMap<Integer, AddressResposeBean.ResultBean.AdminListBean> dataMap = new LinkedHashMap<>();

    /**
     * Tag of the latest request. loadData cancels whatever is still pending under the old tag
     * before creating a new one, so an earlier parent's request is cancelled rather than left to
     * overwrite the newer list.
     */
    private String tag = "";


    /**
     * Only stores the context. Views are built in onCreate, which Dialog runs the first time
     * show() is called.
     */
    public AddressSelectDialog(Context context) {
        super(context, R.style.AddressSelectStytle);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since Android rejects window features requested
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_address_select);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = GraphicUtils.getScreenWidth(mContext);//全屏宽
        // The sheet is 300 shorter than the height GraphicUtils reports, leaving a strip above it.
        // With setCanceledOnTouchOutside(true), a touch outside the sheet closes the dialog.
        lp.height = GraphicUtils.getScreenHeight(mContext) - 300;//屏幕高减去300
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;//居于底部
        getWindow().setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
        // Views and the adapter must exist before initData, because the response callback writes
        // into baseQuickAdapter and pageStatusView.
        initView();
        initListener();
        initData();
    }


    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        viewBackground = (TextView) findViewById(R.id.view_background);
        //加载中
        pageStatusView = (CustomPageStatusView) findViewById(R.id.page_status_view);

        //滑动选择
        rlLevel1 = findViewById(R.id.rl_level_1);
        rlLevel2 = findViewById(R.id.rl_level_2);
        rlLevel3 = findViewById(R.id.rl_level_3);
        rlLevel4 = findViewById(R.id.rl_level_4);
        lineLevel1 = findViewById(R.id.tv_level_1);
        lineLevel2 = findViewById(R.id.tv_level_2);
        lineLevel3 = findViewById(R.id.tv_level_3);

        level1Name = (TextView) findViewById(R.id.tv_level_1_name);
        level2Name = (TextView) findViewById(R.id.tv_level_2_name);
        level3Name = (TextView) findViewById(R.id.tv_level_3_name);
        level4Name = (TextView) findViewById(R.id.tv_level_4_name);
        level1Name.setOnClickListener(this);
        level2Name.setOnClickListener(this);
        level3Name.setOnClickListener(this);
        level4Name.setOnClickListener(this);

        view1 = (TextView) findViewById(R.id.tv_view_1);
        view2 = (TextView) findViewById(R.id.tv_view_2);
        view3 = (TextView) findViewById(R.id.tv_view_3);
        view4 = (TextView) findViewById(R.id.tv_view_4);

        // 初始化recycleview
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext.getApplicationContext()));
        baseQuickAdapter = new BaseQuickAdapter<AddressResposeBean.ResultBean.AdminListBean, BaseViewHolder>(R.layout.item_address_layout, null) {
            @Override
            protected void convert(BaseViewHolder helper, AddressResposeBean.ResultBean.AdminListBean item) {
                // Every row is first reset to the default colour with its check icon hidden.
                // Holders are recycled, so a row would otherwise keep the highlight of a previous
                // item.
                helper.setText(R.id.tv_name, item.getName());
                helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color_text_33333));
                helper.setVisible(R.id.iv_select, false);
                try {
                    // The row is highlighted when the check below holds for any entry of dataMap,
                    // at whichever depth that entry sits. Any exception thrown during the loop is
                    // ignored.
                    for (Integer key : dataMap.keySet()) {
                        AddressResposeBean.ResultBean.AdminListBean lvBean = dataMap.get(key);
                        if (null != lvBean) {
                            if (lvBean.getLevel() == item.getLevel() && lvBean.getCode() == item.getCode()) {
                                helper.setTextColor(R.id.tv_name, getContext().getResources().getColor(R.color.color_text_00a9e6));
                                helper.setVisible(R.id.iv_select, true);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        //地址列表点击
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //点击的实体
                AddressResposeBean.ResultBean.AdminListBean clickBean = (AddressResposeBean.ResultBean.AdminListBean) adapter.getData().get(position);
                //注意点：外面点击一层->里面点击二层->看清二层->再点击一层->获取的数据和界面的字段不一样
                if (LEVEL_TYPE.PROVINCE.value.equals(clickBean.getLevel())) {
                    //第一级，请求数据
                    provinceBean = clickBean;
                    cityBean = null;
                    countyBean = null;
                    streetBean = null;
                    // A province is the top level, so the path restarts and it always goes in
                    // at key 0.
                    dataMap.clear();
                    dataMap.put(dataMap.size(), clickBean);
                    // currentLevel is 1 after this, because the map was just cleared and then
                    // refilled with one entry.
                    currentLevel = dataMap.size();
                    currentCode = clickBean.getCode();
                    loadAllData(LEVEL_TYPE.PROVINCE);
                } else if (LEVEL_TYPE.CITY.value.equals(clickBean.getLevel())) {
                    // Example: with the path {0: province}, tapping a city removes keys 1 to 3
                    // (none present) and stores the city at key 1, so currentLevel becomes 2.
                    // Tapping another city later overwrites key 1 and drops any district or street
                    // below it.
                    cityBean = clickBean;
                    countyBean = null;
                    streetBean = null;
                    // A city always goes in at key 1, after its province.
                    dataMap.remove(1);
                    dataMap.remove(2);
                    dataMap.remove(3);
                    dataMap.put(dataMap.size(), clickBean);
                    currentCode = clickBean.getCode();
                    currentLevel = dataMap.size();
                    loadAllData(LEVEL_TYPE.CITY);
                } else if (LEVEL_TYPE.DISTRICT.value.equals(clickBean.getLevel())) {
                    countyBean = clickBean;
                    streetBean = null;
                    // Same pattern one level down: keys 2 and 3 are dropped, the district is
                    // stored, and its children are requested.
                    currentCode = clickBean.getCode();
                    // A district always goes in at key 2, after its city.
                    dataMap.remove(2);
                    dataMap.remove(3);
                    dataMap.put(dataMap.size(), clickBean);
                    currentLevel = dataMap.size();
                    loadAllData(LEVEL_TYPE.DISTRICT);
                } else if (LEVEL_TYPE.STREET.value.equals(clickBean.getLevel())) {
                    //点击了第四步直接返回
                    streetBean = clickBean;
                    currentCode = clickBean.getCode();
                    // lastBean is the deepest stored entry. If it is already a street, the new
                    // street replaces it instead of being appended. Example: a path with keys 0 to
                    // 2 gains the street at key 3. A later street tap with keys 0 to 3 overwrites
                    // key 3, so the size stays 4.
                    AddressResposeBean.ResultBean.AdminListBean lastBean = dataMap.get(dataMap.size() - 1);

                    if (null != lastBean && LEVEL_TYPE.STREET.value.equals(lastBean.getLevel())) {
                        dataMap.put(dataMap.size() - 1, clickBean);
                    } else {
                        dataMap.put(dataMap.size(), clickBean);
                    }
                    currentLevel = dataMap.size();
                    // The header is redrawn and the path reported before dismiss(). The syscUI
                    // call after this if-chain still runs afterwards.
                    syscUI();
                    setReturnData();
                    dismiss();
                } else {
                    // Rows with any other level are ignored, leaving dataMap, currentCode and the
                    // header untouched.
                    return;
                }
                syscUI();
            }
        });

        // Draws the initial header from the still-empty dataMap.
        syscUI();
    }

    /**
     * 设置返回数据
     */
    private void setReturnData() {
        try {
            // The four fields are rebuilt from dataMap by each entry's level rather than by its
            // key. A level that was never chosen is therefore passed as null.
            provinceBean = null;
            cityBean = null;
            countyBean = null;
            streetBean = null;
            if (onAddressSelectedList != null) {
                for (Integer key : dataMap.keySet()) {
                    AddressResposeBean.ResultBean.AdminListBean lvBean = dataMap.get(key);
                    if (null == lvBean) {
                        continue;
                    }
                    if (LEVEL_TYPE.PROVINCE.value.equals(lvBean.getLevel())) {
                        provinceBean = lvBean;
                    } else if (LEVEL_TYPE.CITY.value.equals(lvBean.getLevel())) {
                        cityBean = lvBean;
                    } else if (LEVEL_TYPE.DISTRICT.value.equals(lvBean.getLevel())) {
                        countyBean = lvBean;
                    } else if (LEVEL_TYPE.STREET.value.equals(lvBean.getLevel())) {
                        streetBean = lvBean;
                    }
                }
                // Exceptions thrown here, including by the listener, are caught and printed, so
                // the dialog still dismisses.
                onAddressSelectedList.onAddressSelect(provinceBean, cityBean, countyBean, streetBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 注意点：外面点击一层->里面点击二层->看清二层->再点击一层
     */
    private void loadAllData(LEVEL_TYPE currentType) {

        //点击了第四步，直接返回
        if (LEVEL_TYPE.STREET.value.equals(currentType)) {
            return;
        }

        // Redraws the header, then requests the children of currentCode, which the click handler
        // set just before calling this method.
        syscUI();
        loadData(currentCode);
    }

    private void initListener() {
    }

    private void initData() {
        //全国
        loadData(currentCode);
    }


    /**
     * 加载地址数据
     */
    private void loadData(String adcode) {
        // Cancelling by the previous tag comes first, so at most one list request from this dialog
        // is pending at a time.
        OkGo.getInstance().cancelTag(tag);
        tag = String.valueOf(System.currentTimeMillis());
        OkGo.<AddressResposeBean>get(API.getAddressList())
                .params("adcode", adcode)
                .tag(tag)
                .execute(new JsonCallback<AddressResposeBean>(AddressResposeBean.class) {

                    @Override
                    public void onStart(Request<AddressResposeBean, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<AddressResposeBean> response) {
                        AddressResposeBean bean = response.body();
                        // Passes the response code, the result status, the adapter and the two
                        // callbacks below to the page status helper.
                        pageStatusView.getDataParer().sysnPageStatusByResponseData(bean.getCode(), bean.getResult().getStatus(), baseQuickAdapter, new DataParserHelper.OnRequestSuccessCallback() {
                            @Override
                            public boolean onSuccessCallBack() {
                                boolean isSuccess = false;
                                try {
                                    if (!isLoadMore) {
                                        // The response list becomes adminListBeans, so the
                                        // placeholder row inserted below is also kept for show().
                                        adminListBeans = bean.getResult().getAdminList();
                                        // The placeholder row is only added to street lists. Its
                                        // level is street, so tapping it goes through the street
                                        // branch and finishes the selection.
                                        if (selectNoEnable && null != adminListBeans && adminListBeans.size() > 0 && "street".equals(adminListBeans.get(0).getLevel())) {
                                            AddressResposeBean.ResultBean.AdminListBean adminListBean = new AddressResposeBean.ResultBean.AdminListBean();
                                            adminListBean.setCode("");
                                            adminListBean.setLevel(LEVEL_TYPE.STREET.value);
                                            adminListBean.setName("暂不选择");
                                            adminListBeans.add(0, adminListBean);
                                        }
                                        baseQuickAdapter.setNewData(adminListBeans);
                                    }
                                } catch (Exception e) {
                                }
                                pageNum++;
                                isLoadMore = false;
                                // The returned flag is true only when the adapter holds at least
                                // one row, and the placeholder counts as a row.
                                if (baseQuickAdapter.getData().size() != 0) {
                                    isSuccess = true;
                                }
                                return isSuccess;
                            }

                            @Override
                            public void onError(int code, int status) {
                                // The status page is shown only when there is no list to keep, so
                                // an existing list stays visible after a failed reload.
                                if (baseQuickAdapter.getData() == null || baseQuickAdapter.getData().size() == 0) {
                                    pageStatusView.displayStatusPage(114);
                                }

                                // If the response code is not 200, the server message is shown.
                                // Otherwise, a non-zero result status is shown as a number.
                                if (bean.getCode() != 200) {
                                    ToastUtils.showToastShort("" + bean.getMessage());
                                } else if (bean.getResult().getStatus() != 0) {
                                    ToastUtils.showToastShort("" + bean.getResult().getStatus());
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Response<AddressResposeBean> response) {
                        super.onError(response);
                        // A transport failure only shows a toast and leaves the current list and
                        // dataMap as they were.
                        ToastUtils.showToastShort("网络出问题了");
                    }
                });
    }


    /**
     * 同步界面
     */
    private void syscUI() {
        // Every tab and connector is hidden first. Each branch below then shows only the ones that
        // apply to the current depth.
        rlLevel1.setVisibility(View.GONE);
        rlLevel2.setVisibility(View.GONE);
        rlLevel3.setVisibility(View.GONE);
        rlLevel4.setVisibility(View.GONE);
        lineLevel1.setVisibility(View.GONE);
        lineLevel2.setVisibility(View.GONE);
        lineLevel3.setVisibility(View.GONE);

        if (dataMap.size() == 0) {
            //初始值全国
            level1Name.setText("请选择地址");
            level2Name.setText("请选择");
            level3Name.setText("请选择");
            level4Name.setText("请选择");
            // The tab the user picks next gets the apptheme colour, and the others get the default
            // text colour.
            level1Name.setTextColor(mContext.getResources().getColor(R.color.apptheme));
            level2Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            level3Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            level4Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            // Each marker's background drawable gets a fixed level chosen only by depth. The same
            // values are used on every pass.
            view1.getBackground().setLevel(8);
            view2.getBackground().setLevel(8);
            view3.getBackground().setLevel(8);
            view4.getBackground().setLevel(8);
            rlLevel1.setVisibility(View.VISIBLE);

        } else if (dataMap.size() == 1) {
            //只选择了第一层
            AddressResposeBean.ResultBean.AdminListBean lvBean0 = dataMap.get(0);
            level1Name.setText(lvBean0.getName());
            level2Name.setText("请选择");
            level3Name.setText("请选择");
            level4Name.setText("请选择");
            level1Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            level2Name.setTextColor(mContext.getResources().getColor(R.color.apptheme));
            level3Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            level4Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            view1.getBackground().setLevel(19);
            view2.getBackground().setLevel(8);
            view3.getBackground().setLevel(8);
            view4.getBackground().setLevel(8);
            // If the single entry is a street, the next tab and its connector stay hidden, since
            // nothing lies below a street.
            boolean isStreet = LEVEL_TYPE.STREET.value.equals(lvBean0.getLevel());
            rlLevel1.setVisibility(View.VISIBLE);
            rlLevel2.setVisibility(isStreet ? View.GONE : View.VISIBLE);
            lineLevel1.setVisibility(isStreet ? View.GONE : View.VISIBLE);

        } else if (dataMap.size() == 2) {

            //只选择了第二层
            AddressResposeBean.ResultBean.AdminListBean lvBean0 = dataMap.get(0);
            AddressResposeBean.ResultBean.AdminListBean lvBean1 = dataMap.get(1);
            level1Name.setText(lvBean0.getName());
            level2Name.setText(lvBean1.getName());
            level3Name.setText("请选择");
            level4Name.setText("请选择");
            level1Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            level2Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            level3Name.setTextColor(mContext.getResources().getColor(R.color.apptheme));
            level4Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            view1.getBackground().setLevel(19);
            view2.getBackground().setLevel(19);
            view3.getBackground().setLevel(8);
            view4.getBackground().setLevel(8);

            // A street at depth 1 hides the third tab and the second connector, for the same
            // reason as above.
            boolean isStreet = LEVEL_TYPE.STREET.value.equals(lvBean1.getLevel());
            rlLevel1.setVisibility(View.VISIBLE);
            rlLevel2.setVisibility(View.VISIBLE);
            rlLevel3.setVisibility(isStreet ? View.GONE : View.VISIBLE);
            lineLevel1.setVisibility(View.VISIBLE);
            lineLevel2.setVisibility(isStreet ? View.GONE : View.VISIBLE);

        } else if (dataMap.size() == 3) {

            //只选择了第三层
            AddressResposeBean.ResultBean.AdminListBean lvBean0 = dataMap.get(0);
            AddressResposeBean.ResultBean.AdminListBean lvBean1 = dataMap.get(1);
            AddressResposeBean.ResultBean.AdminListBean lvBean2 = dataMap.get(2);
            level1Name.setText(lvBean0.getName());
            level2Name.setText(lvBean1.getName());
            level3Name.setText(lvBean2.getName());
            level4Name.setText("请选择");
            level1Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            level2Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            level3Name.setTextColor(mContext.getResources().getColor(R.color.color_text_33333));
            level4Name.setTextColor(mContext.getResources().getColor(R.color.apptheme));
            view1.getBackground().setLevel(20);
            view2.getBackground().setLevel(20);
            view3.getBackground().setLevel(20);
            view4.getBackground().setLevel(8);

            // A street at depth 2 hides the fourth tab and the last connector.
            boolean isStreet = LEVEL_TYPE.STREET.value.equals(lvBean2.getLevel());
            rlLevel1.setVisibility(View.VISIBLE);
            rlLevel2.setVisibility(View.VISIBLE);
            rlLevel3.setVisibility(View.VISIBLE);
            rlLevel4.setVisibility(isStreet ? View.GONE : View.VISIBLE);
            lineLevel1.setVisibility(View.VISIBLE);
            lineLevel2.setVisibility(View.VISIBLE);
            lineLevel3.setVisibility(isStreet ? View.GONE : View.VISIBLE);

        } else if (dataMap.size() == 4) {
            //只选择了第四层
            AddressResposeBean.ResultBean.AdminListBean lvBean0 = dataMap.get(0);
            AddressResposeBean.ResultBean.AdminListBean lvBean1 = dataMap.get(1);
            AddressResposeBean.ResultBean.AdminListBean lvBean2 = dataMap.get(2);
            AddressResposeBean.ResultBean.AdminListBean lvBean3 = dataMap.get(3);
            // In this branch all four tabs show names and all markers share one level. The text
            // colours are not set here, so they keep the colours from the previous pass.
            level1Name.setText(lvBean0.getName());
            level2Name.setText(lvBean1.getName());
            level3Name.setText(lvBean2.getName());
            level4Name.setText(lvBean3.getName());
            view1.getBackground().setLevel(20);
            view2.getBackground().setLevel(20);
            view3.getBackground().setLevel(20);
            view4.getBackground().setLevel(20);
            rlLevel1.setVisibility(View.VISIBLE);
            rlLevel2.setVisibility(View.VISIBLE);
            rlLevel3.setVisibility(View.VISIBLE);
            rlLevel4.setVisibility(View.VISIBLE);
            lineLevel1.setVisibility(View.VISIBLE);
            lineLevel2.setVisibility(View.VISIBLE);
            lineLevel3.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_level_1_name:
                // The first tab resets to the initial code and empties the path, which redisplays
                // the top-level list.
                currentCode = "000000";
                try {
                    // LinkedHashMap.remove returns null for an absent key without throwing, so
                    // these calls also work when the path is shorter.
                    dataMap.remove(0);
                    dataMap.remove(1);
                    dataMap.remove(2);
                    dataMap.remove(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadData(currentCode);
                break;
            case R.id.tv_level_2_name:
                // The second tab keeps only the entry at key 0 and reloads its children.
                AddressResposeBean.ResultBean.AdminListBean lvBean0 = dataMap.get(0);
                currentCode = null != lvBean0 ? lvBean0.getCode() : "000000";
                try {
                    dataMap.remove(1);
                    dataMap.remove(2);
                    dataMap.remove(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadData(currentCode);
                break;
            case R.id.tv_level_3_name:
                // The third tab keeps keys 0 and 1 and reloads the children of key 1.
                AddressResposeBean.ResultBean.AdminListBean lvBean1 = dataMap.get(1);
                currentCode = null != lvBean1 ? lvBean1.getCode() : "000000";
                try {
                    dataMap.remove(2);
                    dataMap.remove(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadData(currentCode);
                break;
            case R.id.tv_level_4_name:
                // The fourth tab keeps keys 0 to 2 and reloads the children of key 2.
                AddressResposeBean.ResultBean.AdminListBean lvBean2 = dataMap.get(2);
                currentCode = null != lvBean2 ? lvBean2.getCode() : "000000";
                try {
                    dataMap.remove(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadData(currentCode);
                break;
        }
        // The header is redrawn immediately, while the list changes only when the request returns.
        syscUI();
    }

    /**
     * Replaces any earlier listener. Only the last one set is called by setReturnData.
     */
    public void setOnAddressSelectedList(IOnAddressSelected onAddressSelectedList) {
        this.onAddressSelectedList = onAddressSelectedList;
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call. After that, the adapter is refilled with
        // the last loaded list, since dataMap and adminListBeans persist between dismiss() and
        // show().
        super.show();
        if (null != baseQuickAdapter && null != baseQuickAdapter.getData()) {
            baseQuickAdapter.setList(adminListBeans);
        }
    }

    /**
     * 选择地址
     */
    public interface IOnAddressSelected {
        /**
         * 选中地址列表
         *
         * @param provinceBean 省
         * @param cityBean     市
         * @param countyBean   县
         * @param streetBean   街道
         */
        void onAddressSelect(AddressResposeBean.ResultBean.AdminListBean provinceBean, AddressResposeBean.ResultBean.AdminListBean cityBean,
                             AddressResposeBean.ResultBean.AdminListBean countyBean, AddressResposeBean.ResultBean.AdminListBean streetBean);
    }


}
