/*
 * Lets the user choose which menu functions a position may use, and saves that choice. initData
 * reads the position id and loads the grouped function list. The response becomes one header entry
 * per group, which holds that group's functions as sub-items, and this list is handed to
 * MenuAdapter. Header rows show a selected count, expand or collapse their group and toggle the
 * whole group, while function rows flip their own "1"/"0" selected string, all on the shared bean
 * objects. The confirm button gathers the ids marked "1" into a comma-separated list and sends it,
 * and the screen closes once the save succeeds.
 */
package com.elrebex.house.ui;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;
import com.elrebex.commonutils.toast.ToastUtils;
import com.elrebex.house.BaseActivity;
import com.elrebex.house.R;
import com.elrebex.house.adapter.ExpandableGroup;
import com.elrebex.house.bean.register.MenuAuthorityManagerListBean;
import com.elrebex.house.bean.register.MenuModifySuccessBean;
import com.elrebex.house.bean.register.MultiItemMenuLevel0Bean;
import com.elrebex.house.callback.JsonCallback;
import com.elrebex.house.network.api.API;
import com.elrebex.house.usersetting.UserInformationManager;

import java.util.ArrayList;
import java.util.List;

public class MenuAuthorityManagementActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder from ButterKnife.bind in onCreate and cleared by its
     * unbind; they are package-private because that binder, in the same package, assigns them
     * directly.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView textTitle;
    TextView btnMore;
    LinearLayout llBacktitle;
    RecyclerView rvMenu;

    /**
     * Id of the position whose menus are shown and saved; taken from the "positionId" intent extra
     * and sent as position_id on both the load and the save request.
     */
    private String positionId;

    /**
     * Created in initListener with no data; loadData fills it, and menuCommit reads back the same
     * bean objects that the row click handlers have edited.
     */
    private MenuAdapter menuAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_menu_authority_management;
    }

    @Override
    public void initListener() {
        // initData reads the same extra, so positionId gets the same value whichever of the two
        // methods runs first.
        positionId = getIntent().getStringExtra("positionId");
        textTitle.setText("菜单权限管理");
        btnMore.setText("确定");
        // The list is a single vertical list; headers and function rows share it and differ only
        // in their item type.
        rvMenu.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        // Starts empty; rows appear only once loadData's response arrives and setNewData is
        // called.
        menuAdapter = new MenuAdapter(null);
        rvMenu.setAdapter(menuAdapter);
    }

    @Override
    public void initData() {
        positionId = getIntent().getStringExtra("positionId"); // BaseActivity runs initData before initListener
        // Nothing is shown until this request succeeds; on failure the list stays empty.
        loadData();
    }

    /**
     * Requests the position's grouped menu functions and rebuilds the adapter's list from them.
     * The user id is sent under both user_id and userId, along with the token, position_id and
     * clientType "1". The request is tagged with the activity so it can be found by that tag.
     */
    private void loadData() {
        OkGo.<MenuAuthorityManagerListBean>get(
                API.getQuaryVillageMenuListUrl())
                .tag(this)
                .params("user_id", UserInformationManager.getInstance().getUserId())
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token",UserInformationManager.getInstance().getToken())
                .params("position_id", positionId)
                .params("clientType", "1")
                .execute(new JsonCallback<MenuAuthorityManagerListBean>(MenuAuthorityManagerListBean.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<MenuAuthorityManagerListBean> response) {
                        MenuAuthorityManagerListBean body = response.body();
                        // Two checks must pass before the data is used: the envelope code must be
                        // 200, and result.status must be 0. When either fails, the matching server
                        // text is shown as a toast and the list is left as it was.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }

                        List<MenuAuthorityManagerListBean.ResultBean.AppMenusBean> dataList = body.getResult().getAppMenus();
                        List<MultiItemEntity> result = new ArrayList<>();
                        // Each group becomes one MultiItemMenuLevel0Bean named after the group.
                        // Its sub-items are the FunctionsBean objects from the response itself, so
                        // later edits to their selected value reach what menuCommit reads.
                        for (int i = 0; i < dataList.size(); i++) {
                            MultiItemMenuLevel0Bean item = new MultiItemMenuLevel0Bean();
                            item.setFunction_name(dataList.get(i).getGroup_name());
                            List<MenuAuthorityManagerListBean.ResultBean.AppMenusBean.FunctionsBean> functions = dataList.get(i).getFunctions();
                            MenuAuthorityManagerListBean.ResultBean.AppMenusBean data = dataList.get(i);
                            //设置全选状态
                            item.setAllSelect(true);
                            // allSelect starts true and turns false at the first child whose
                            // selected value is "0"; e.g. children "1","0","1" give false, and a
                            // group with no children keeps true.
                            for (int j = 0; j < data.getFunctions().size(); j++) {
                                if ("0".equals(data.getFunctions().get(j).getSelected())) {
                                    item.setAllSelect(false);
                                    break;
                                }
                            }
                            item.setSubItems(functions);
                            result.add(item);
                        }
                        // Replaces any earlier list, so a repeated load does not duplicate groups.
                        menuAdapter.setNewData(result);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<MenuAuthorityManagerListBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<MenuAuthorityManagerListBean, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the loading dialog at the start of the request; onFinish hides it
                        // after either success or error, so the two always come as a pair.
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The ViewBinder routes only the back area and the confirm button here; any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finishActivity();
                break;
            case R.id.btn_more:
                menuCommit();
                break;
        }
    }

    /**
     * Collects the ids of every function whose selected value is exactly "1" and sends them as
     * app_menu_ids. An empty adapter returns at once with no message. If groups exist but none of
     * their functions is selected, a prompt is shown as a toast and no request is made.
     */
    private void menuCommit() {
        StringBuffer sb = new StringBuffer();
        // getData returns the adapter's live list, whose beans hold the selections made in the
        // rows.
        List<MultiItemEntity> datas = menuAdapter.getData();
        if (null == datas || datas.size() == 0) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            // Only header entries are read, and their functions come through getSubItems. Any
            // other kind of entry in the adapter's list is skipped, so each function is counted
            // once, through its group.
            if (datas.get(i) instanceof MultiItemMenuLevel0Bean) {
                MultiItemMenuLevel0Bean parent = (MultiItemMenuLevel0Bean) datas.get(i);
                List<MenuAuthorityManagerListBean.ResultBean.AppMenusBean.FunctionsBean> subData = parent.getSubItems();
                if (null != subData && subData.size() != 0) {
                    for (int j = 0; j < subData.size(); j++) {
                        if ("1".equals(subData.get(j).getSelected())) {
                            sb.append(subData.get(j).getFunction_id());
                            sb.append(",");
                        }
                    }
                }
            }
        }
        String result = sb.toString();
        // An empty result means no "1" was found in any group, so nothing is sent.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showToastShort("请选择权限");
            return;
        }
        // Drops the trailing comma left by the loop; e.g. ids a and b build "a,b," and send "a,b".
        // The empty check above guarantees at least one character, so the substring end is never
        // negative.
        result = result.substring(0, result.length() - 1);
        OkGo.<MenuModifySuccessBean>get(
                API.getModifyVillageMenuListUrl())
                .tag(this)
                .params("user_id", UserInformationManager.getInstance().getUserId())
                .params("userId", UserInformationManager.getInstance().getUserId())
                .params("token",UserInformationManager.getInstance().getToken())
                .params("position_id", positionId)
                .params("app_menu_ids", result)
                .params("clientType", "1")
                .execute(new JsonCallback<MenuModifySuccessBean>(MenuModifySuccessBean.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<MenuModifySuccessBean> response) {
                        MenuModifySuccessBean body = response.body();
                        // Same two-level check as in loadData. Success is shown and the screen
                        // closed only when both checks pass, so after a failed save the user's
                        // choices stay on screen and can be sent again.
                        if (body.getCode() != 200) {
                            ToastUtils.showToastShort(body.getMessage());
                            return;
                        }
                        if (body.getResult().getStatus() != 0) {
                            ToastUtils.showToastShort(body.getResult().getInformation());
                            return;
                        }
                        ToastUtils.showToastShort("权限菜单修改成功");
                        // The screen closes only after the server has confirmed the save.
                        finishActivity();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<MenuModifySuccessBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onStart(Request<MenuModifySuccessBean, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the loading dialog again for the save; as with the load, onFinish
                        // hides it after success or error.
                        createLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissmissLoadingDialog();
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the six view fields through the generated ViewBinder; each view is looked up as
        // required, so all of them must already be in the activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * Static, so it keeps no reference to the activity; it uses the library's `getContext()` for
     * resources.
     */
    private static class MenuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

        /**
         * Rows of item type 0 use the group title layout and rows of type 1 the function layout;
         * convert switches on these same two values.
         */
        public MenuAdapter(List<MultiItemEntity> data) {
            super(data);
            //菜单数据
            addItemType(0, R.layout.item_authority_menu_type_title_layout);
            addItemType(1, R.layout.item_authority_menu_type_contant_layout);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            // Each case casts item to the bean that belongs to that view type, so type 0 must be a
            // MultiItemMenuLevel0Bean and type 1 a FunctionsBean.
            switch (helper.getItemViewType()) {
                case 0:
                    /**
                     * 菜单分类
                     */
                    MultiItemMenuLevel0Bean item0 = (MultiItemMenuLevel0Bean) item;
                    // The count is worked out again from the children on every bind; e.g. two
                    // selected children show 已选择2个.
                    helper.setText(R.id.tv_title_name, item0.getFunction_name())
                            .setText(R.id.tv_item_select_count, "已选择" + getItemSelectCount(item0) + "个");

                    ImageView cbExpand = helper.getView(R.id.iv_open);
                    // The arrow icon shows the group's expanded flag as it is when the row is
                    // bound.
                    cbExpand.setImageResource(item0.isExpanded() ? R.drawable.title_ic_option_selected
                            : R.drawable.title_ic_option);

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the tap happens, not when the row was
                            // bound, because expanding or collapsing a group above this one shifts
                            // this row's index.
                            int pos = helper.getAdapterPosition();
                            if (item0.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });

                    //处理全选功能
                    TextView tvAllSelect = helper.getView(R.id.tv_all_select);

                    // The button's look comes from the live count, not the stored allSelect flag.
                    // When every child is "1", or the group has no children, it gets the filled
                    // style with white text; otherwise it gets the outline style in the theme
                    // color.
                    if (getItemSelectCount(item0) == item0.getSubItems().size()) {
                        tvAllSelect.setBackground(getContext().getResources()
                                .getDrawable(R.drawable.shape_all_select_true));
                        tvAllSelect.setTextColor(getContext().getResources().getColor(R.color.color_bg_ffffff));
                    } else {
                        tvAllSelect.setBackground(getContext().getResources()
                                .getDrawable(R.drawable.shape_all_select_false));
                        tvAllSelect.setTextColor(getContext().getResources().getColor(R.color.apptheme));
                    }

                    tvAllSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<MenuAuthorityManagerListBean.ResultBean.AppMenusBean.FunctionsBean> children = item0.getSubItems();
                            // Toggles the whole group: if every child is "1", all become "0";
                            // otherwise all become "1". E.g. 2 of 3 selected turns into 3 of 3,
                            // and tapping again clears all three.
                            if (getItemSelectCount(item0) == children.size()) {
                                item0.setAllSelect(false);
                                for (int j = 0; j < children.size(); j++) {
                                    children.get(j).setSelected("0");
                                }
                            } else {
                                item0.setAllSelect(true);
                                for (int j = 0; j < children.size(); j++) {
                                    children.get(j).setSelected("1");
                                }
                            }
                            // Redraws every row, so the header count, the button style and any
                            // visible child checkmarks all show the change.
                            notifyDataSetChanged();
                        }
                    });

                    break;
                case 1:
                    /**
                     * 菜单数据源集合
                     */
                    MenuAuthorityManagerListBean.ResultBean.AppMenusBean.FunctionsBean lv1 =
                            (MenuAuthorityManagerListBean.ResultBean.AppMenusBean.FunctionsBean) item;
                    helper.setText(R.id.tv_item_desc, lv1.getRemark())
                            .setText(R.id.tv_item_name, lv1.getFunction_name());

                    ImageView ivCheck = helper.getView(R.id.iv_check);

                    // Only the exact string "1" shows as checked; any other value, including null,
                    // shows unchecked.
                    ivCheck.setImageResource(
                            "1".equals(lv1.getSelected()) ? R.drawable.list_ic_yixuanze : R.drawable.list_ic_weixuanze
                    );
                    helper.getView(R.id.root_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips "1" to "0" and any other value to "1", then redraws all rows
                            // so the group header's count and all-select style follow.
                            lv1.setSelected("1".equals(lv1.getSelected()) ? "0" : "1");
                            notifyDataSetChanged();
                        }
                    });
                    ((ImageView) helper.getView(R.id.iv_item_icon)).setImageResource(getMenuIcon(lv1.getFunction_id())==0? 
                            R.drawable.rc_ad_list_file_icon:getMenuIcon(lv1.getFunction_id()));
                    break;
            }
        }

        // BRVAH 2.x had expand(position) and collapse(position) on the adapter; 3.0.14 has not:
        // ExpandableGroup does as they did.
        private void expand(int position) {
            ExpandableGroup.expand(this, position);
        }

        private void collapse(int position) {
            ExpandableGroup.collapse(this, position);
        }

        /**
         * 获取已选择的item数量
         *
         * @param item0
         * @return
         */
        private int getItemSelectCount(MultiItemMenuLevel0Bean item0) {
            if (item0 == null) return 0;
            int result = 0;
            List<MenuAuthorityManagerListBean.ResultBean.AppMenusBean.FunctionsBean> children = item0.getSubItems();
            // Counts only children whose selected value is exactly "1"; e.g. "1","0",null gives 1.
            // This is the same test menuCommit uses, so the header count matches what would be
            // sent.
            for (int i = 0; i < children.size(); i++) {
                if ("1".equals(children.get(i).getSelected())) {
                    result += 1;
                    continue;
                }
            }
            return result;
        }

        /**
         * Maps a function id to a drawable by exact string match, and returns 0 when there is
         * none: for the empty string, for the four ids grouped near the end, and for any id not
         * listed. The function row treats 0 as no icon and shows a generic file icon instead.
         */
        private int getMenuIcon(String funcUuid) {
            int fuctionIconRes = 0;
            switch (funcUuid){
                case "":
                    fuctionIconRes =0;
                    break;
                case "6ae3f947-7250-4b09-8aa4-4d6e6a75334d"://巡查计划
                    fuctionIconRes =R.drawable.home_down_ic_xunchajihua;
                    break;
                case "0c229262-1953-499c-82fe-1dd031c7d84e"://巡查任务
                    fuctionIconRes =R.drawable.home_down_ic_xuncharenwu;
                    break;
                case "829818b2-171f-49ce-8063-4e905b89a75d"://抄表计划
                    fuctionIconRes =R.drawable.home_down_ic_chaobiaojihua;
                    break;
                case "4635c74c-5970-4d86-9bfa-c17d81ea241c"://抄表任务
                    fuctionIconRes =R.drawable.home_down_ic_chaobiaorenwu;
                    break;
                case "35ca78ec-ad91-4b7d-b72d-5b9746bb7e52"://日统计
                    fuctionIconRes =R.drawable.home_down_ic_ritongji;
                    break;
                case "25666040-93ae-49fa-8e77-93f2315c5708"://个人月考勤
                    fuctionIconRes =R.drawable.home_down_ic_yuekaoqin;
                    break;
                case "daca61de-4134-416a-b26a-6d2bb54ca274"://我的请假
                    fuctionIconRes =R.drawable.home_down_ic_woyaoqingjia;
                    break;
                case "7d6f8850-35e4-4ef6-b313-0395b9f5bcb2"://请假审批
                    fuctionIconRes =R.drawable.home_down_ic_qingjiashenpi;
                    break;
                case "daf7648a-2b6b-4797-bd07-8196b3cbe6a5"://我的销假
                    fuctionIconRes =R.drawable.home_down_ic_woyaoxiaojia;
                    break;
                case "dd8489d4-4373-406e-a51f-5239608d04cb"://销假审批
                    fuctionIconRes =R.drawable.home_down_ic_xiaojiashenpi;
                    break;
                case "b65982a8-17e5-4197-8391-4a633401c3d4"://我的请假-PC端
                    fuctionIconRes =R.drawable.home_down_ic_wodeqingjia;
                    break;
                case "69550e52-38dc-4a36-9aa4-fdee7513e068"://请假统计
                    fuctionIconRes =R.drawable.home_down_ic_qingjiatongji;
                    break;
                case "36fe34d7-c774-4189-a98b-1b363a85045a"://排班统计
                    fuctionIconRes =R.drawable.home_down_ic_paibantongji;
                    break;
                case "211e7457-4f27-4a51-bc5f-cfcb057aa4b6"://投诉统计
                    fuctionIconRes =R.drawable.home_down_ic_tousutongji;
                    break;
                case "a1f27c37-23d4-4220-ba48-0c375631866a"://我的投诉
                    fuctionIconRes =R.drawable.home_down_ic_wodetousu;
                    break;
                case "5ebe7d08-17f7-4d58-8bdc-bae407119f1d"://表扬统计
                    fuctionIconRes =R.drawable.home_down_ic_biaoyangtongji;
                    break;
                case "e98bab98-8d62-4d5c-9862-70e39814407e"://我的表扬
                    fuctionIconRes =R.drawable.home_down_ic_wodebiaoyang;
                    break;
                case "77d3514c-20e1-4639-abb8-4f41ab1eb9ff"://报事统计
                    fuctionIconRes =R.drawable.home_down_ic_baoshitongji;
                    break;
                case "e75438b7-200d-469a-b4b3-f312342ae8fb"://我的报事
                    fuctionIconRes =R.drawable.home_down_ic_wodebaoshi;
                    break;
                case "2fb58cae-de17-4d53-8e37-4f7ee6c43a2d"://报修统计
                    fuctionIconRes =R.drawable.home_down_ic_baoxiutongji;
                    break;
                case "909a069f-b505-4827-b8d6-2628720c6ecb"://我的报修
                    fuctionIconRes =R.drawable.home_down_ic_wodebaoxiu;
                    break;
                case "f50a5611-a057-4d45-b12c-742d0e7e2036"://来访登记
                    fuctionIconRes =R.drawable.home_down_ic_laifangdengji;
                    break;
                case "f4a93440-8c71-4658-8f4d-17ebe09f16cc"://来访统计
                    fuctionIconRes =R.drawable.home_down_ic_laifangtongji;
                    break;
                case "72fe59d0-63e7-4110-8af9-b08eb67ee879"://车辆入场
                    fuctionIconRes =R.drawable.home_down_ic_cheliangruchang;
                    break;
                case "3a707259-24aa-41ab-9bbc-a841392e672b"://车辆出场
                    fuctionIconRes =R.drawable.home_down_ic_cheliangchuchang;
                    break;
                case "f9aec6b1-868f-4936-b906-7f9738c8734d"://临时停车统计
                    fuctionIconRes =R.drawable.home_down_ic_lintingtongji;
                    break;
                case "83e75bfa-9487-43d5-99bd-536fc99b4569"://车辆入场
                    fuctionIconRes =R.drawable.home_down_ic_cheliangruchang;
                    break;
                case "99976fff-861f-4de8-8f86-be5f184c3854"://在场车辆
                    fuctionIconRes =R.drawable.home_down_ic_zaichangcheliang;
                    break;
                case "45e6b84d-cc2c-4c6b-a30a-4e127a74241d"://车辆出场
                    fuctionIconRes =R.drawable.home_down_ic_cheliangchuchang;
                    break;
                // Both ids share one drawable through case fall-through.
                case "5627379b-4f62-4c13-9643-72d207d65c42"://员工物资
                case "16718428-22c9-4c88-8539-27915b63ebd3"://物品放行
                    fuctionIconRes =R.drawable.home_down_ic_wuzifangxing;
                    break;
                case "879dd8e1-4084-4e98-acda-db84f8bbe9ab"://安保巡查
                    fuctionIconRes =R.drawable.home_down_ic_anbaoxuncha;
                    break;
                case "4e2cd511-06b7-4c04-b714-dc0d369b8352"://巡查记录
                    fuctionIconRes =R.drawable.home_down_ic_xunchajilu;
                    break;
                case "8e70abd3-7528-4f1e-8cc2-c8000b4f48e3"://门禁扫码
                    fuctionIconRes =R.drawable.home_down_ic_menjinsaoma;
                    break;
                // These two ids also share one drawable through fall-through.
                case "7d86b33e-9809-444e-9fd3-0fe2e50cb09b"://代收件
                case "58179c9f-7c75-42fd-98bb-9c017102224a"://代收件
                    fuctionIconRes =R.drawable.home_down_ic_kuaididaishou;
                    break;
                case "b539db17-6111-44e0-9201-74dbd5168564"://快递统计
                    fuctionIconRes =R.drawable.home_down_ic_kuaiditongji;
                    break;
                case "4b9da8d0-5143-46cb-85c2-f358ff1deb09"://快递取件
                    fuctionIconRes =R.drawable.gzt_qujian;
                    break;
                case "2b94fb77-39fb-410b-90b9-d0a377f0de1f"://物品放行
                    fuctionIconRes =R.drawable.home_down_ic_wupinfangxing;
                    break;
                case "20c991a6-19b3-43be-98e3-86fb9a4a6ab5"://投票统计
                    fuctionIconRes =R.drawable.home_down_ic_toupiaotongji;
                    break;
                case "12e39f6d-7ea9-45d2-bfa0-64d790bbb4f8"://客户服务
                    fuctionIconRes =R.drawable.home_down_ic_kehufuwu;
                    break;
                case "783474fc-421e-4559-8cee-f2ce7da8677b"://图像管理
                    fuctionIconRes =R.drawable.home_down_ic_tupianguanli;
                    break;
                case "4b9da8d0-5143-46cb-85c2-f358ff1deb10"://机构管理
                    fuctionIconRes =R.drawable.home_down_ic_jggl;
                    break;
                // These ids get 0, the same as ids that are not listed, so their rows show the
                // fallback icon.
                case "cc501cf0-5944-435e-bc81-83bbdec0316c":
                case "7675d00a-4a9d-4da7-a073-721613b94c9d":
                case "f4affb5c-8ba2-471b-ab3d-9d56236bf2da":
                case "1bc6e5be-d663-49f7-9d84-c6beca96a4e1":
                    fuctionIconRes =0;
                    break;
                case "e6f1bee8-67b5-41d9-86f8-3e45d1360dd8"://重点人员管理
                    fuctionIconRes =R.drawable.jk_zdrygl;
                    break;
                case "12972373-d6d7-4fa2-82c6-ab02d9de8bd9"://扫码超位
                    fuctionIconRes =R.drawable.bt_yi_smcw;
                    break;
                case "10c3455a-c2aa-4d29-9157-87738d999e0d"://申请异时
                    fuctionIconRes =R.drawable.bt_yq_sqys;
                    break;
                case "062b0b11-10f1-44d8-85f1-c57c645ddf7f"://申请异港
                    fuctionIconRes =R.drawable.bt_yq_sqyg;
                    break;
                case "00f53b6d-6c69-4867-800c-27ab890c417d"://异区超位
                    fuctionIconRes =R.drawable.bt_yq_wycw;
                    break;
                case "53ff093a-b46f-4de9-872f-df4ac51e41c7"://体温速报
                    fuctionIconRes =R.drawable.ic_tiwensubao_orange;
                    break;
                case "39a52e8c-0210-4c12-8dbe-3cfd10ffa293"://扫码登记
                    fuctionIconRes =R.drawable.ic_saomadengji_blue;
                    break;
                case "28f81f3d-18f1-4acc-b2ce-0417f493a178"://健康汇总
                    fuctionIconRes =R.drawable.ic_jiankanghuizong_green;
                    break;
                case "7932d6fc-857c-4da7-8aaa-ecc4aef36933"://党建学习
                    fuctionIconRes =R.drawable.ic_dangjianxuexi_red;
                    break;
                case "61685540-e4ef-45e8-997f-1657becda424"://党组织
                    fuctionIconRes =R.drawable.ic_dangzuzhi_red;
                    break;
                // Any id not listed above also yields 0, which leaves the fallback icon to the
                // caller.
                default:
                    fuctionIconRes =0;
                    break;
            }
            return fuctionIconRes;
        }
    }
}
