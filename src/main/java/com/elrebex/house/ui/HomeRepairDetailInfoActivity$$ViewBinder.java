/*
 * Copies the views of the repair-detail screen's layout into the activity's fields and clears them
 * again. bind looks up each id in the source through the ButterKnife finder, casts the view to the
 * field's declared type and assigns it. unbind sets the same fields back to null. The activity's
 * fields are package-private and this binder is in the same package, which is what lets it write
 * them directly. Every lookup here is required, so the layout must contain every id or binding
 * fails before the activity can use any view.
 */
package com.elrebex.house.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrebex.house.R;
import com.elrebex.house.customview.RoundImageView;

/**
 * T is bounded by the activity type, so the binder can fill the fields of that activity or any
 * subclass of it.
 */
public class HomeRepairDetailInfoActivity$$ViewBinder<T extends HomeRepairDetailInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws an IllegalStateException naming the quoted field when the id is
     * absent, and castView throws the same way when the found view is not of the field's type. The
     * quoted strings only feed those messages, so a renamed field should get a matching string.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for every lookup. Each pair of lines below overwrites it, and
        // that pair must keep its id, target field and message in step.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
        // btnMore is cast to TextView, so the view with id btn_more must be a TextView or a
        // subclass such as Button.
        view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
        // viewBottomLine is declared as a plain View, so the found view is assigned without a
        // castView step.
        view = finder.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
        target.viewBottomLine = view;
        // The activity registers click listeners on rlOk, rlItemAdd, rlServiceFinish and rlToPay,
        // not on the text views bound next to them.
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        view = finder.findRequiredView(source, R.id.rl_ok, "field 'rlOk'");
        target.rlOk = finder.castView(view, R.id.rl_ok, "field 'rlOk'");
        view = finder.findRequiredView(source, R.id.ll_set_menoy, "field 'llSetMenoy'");
        target.llSetMenoy = finder.castView(view, R.id.ll_set_menoy, "field 'llSetMenoy'");
        view = finder.findRequiredView(source, R.id.tv_item_add, "field 'tvItemAdd'");
        target.tvItemAdd = finder.castView(view, R.id.tv_item_add, "field 'tvItemAdd'");
        view = finder.findRequiredView(source, R.id.rl_item_add, "field 'rlItemAdd'");
        target.rlItemAdd = finder.castView(view, R.id.rl_item_add, "field 'rlItemAdd'");
        view = finder.findRequiredView(source, R.id.tv_service_finish, "field 'tvServiceFinish'");
        target.tvServiceFinish = finder.castView(view, R.id.tv_service_finish, "field 'tvServiceFinish'");
        view = finder.findRequiredView(source, R.id.rl_service_finish, "field 'rlServiceFinish'");
        target.rlServiceFinish = finder.castView(view, R.id.rl_service_finish, "field 'rlServiceFinish'");
        view = finder.findRequiredView(source, R.id.bottombar_item_add, "field 'bottombarItemAdd'");
        target.bottombarItemAdd = finder.castView(view, R.id.bottombar_item_add, "field 'bottombarItemAdd'");
        view = finder.findRequiredView(source, R.id.rl_to_pay, "field 'rlToPay'");
        target.rlToPay = finder.castView(view, R.id.rl_to_pay, "field 'rlToPay'");
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
        view = finder.findRequiredView(source, R.id.iv_location_icon, "field 'ivLocationIcon'");
        target.ivLocationIcon = finder.castView(view, R.id.iv_location_icon, "field 'ivLocationIcon'");
        // ivUserHead is cast to the app's RoundImageView, so the element with that id in the
        // layout has to be that class.
        view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tv_user_house, "field 'tvUserHouse'");
        target.tvUserHouse = finder.castView(view, R.id.tv_user_house, "field 'tvUserHouse'");
        view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
        target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
        // ivCall is the only image view the activity listens to for clicks. rlCallPhone is bound
        // but gets no listener there.
        view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
        target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'");
        view = finder.findRequiredView(source, R.id.rl_call_phone, "field 'rlCallPhone'");
        target.rlCallPhone = finder.castView(view, R.id.rl_call_phone, "field 'rlCallPhone'");
        view = finder.findRequiredView(source, R.id.tv_service_categry, "field 'tvServiceCategry'");
        target.tvServiceCategry = finder.castView(view, R.id.tv_service_categry, "field 'tvServiceCategry'");
        view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
        target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
        view = finder.findRequiredView(source, R.id.rl1, "field 'rl1'");
        target.rl1 = finder.castView(view, R.id.rl1, "field 'rl1'");
        view = finder.findRequiredView(source, R.id.tv_service_content, "field 'tvServiceContent'");
        target.tvServiceContent = finder.castView(view, R.id.tv_service_content, "field 'tvServiceContent'");
        // rvPic and rvRepair are cast to RecyclerView, and the activity gives them a grid and a
        // linear layout manager.
        view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
        target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
        view = finder.findRequiredView(source, R.id.tv_view, "field 'tvView'");
        target.tvView = finder.castView(view, R.id.tv_view, "field 'tvView'");
        view = finder.findRequiredView(source, R.id.rl_title_process, "field 'rlTitleProcess'");
        target.rlTitleProcess = finder.castView(view, R.id.rl_title_process, "field 'rlTitleProcess'");
        view = finder.findRequiredView(source, R.id.rv_repair, "field 'rvRepair'");
        target.rvRepair = finder.castView(view, R.id.rv_repair, "field 'rvRepair'");
        view = finder.findRequiredView(source, R.id.sc, "field 'sc'");
        target.sc = finder.castView(view, R.id.sc, "field 'sc'");
        // swiplayout must be a SwipeRefreshLayout because the activity registers itself as its
        // refresh listener.
        view = finder.findRequiredView(source, R.id.swiplayout, "field 'swiplayout'");
        target.swiplayout = finder.castView(view, R.id.swiplayout, "field 'swiplayout'");
        // Even the view carrying the layout's own name as its id is looked up as required, so that
        // id has to stay in the layout.
        view = finder.findRequiredView(source, R.id.activity_home_repair_detail_info, "field 'activityHomeRepairDetailInfo'");
        target.activityHomeRepairDetailInfo = finder.castView(view, R.id.activity_home_repair_detail_info, "field 'activityHomeRepairDetailInfo'");
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity keeps no view
     * references after unbinding. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.rlBack = null;
        target.textTitle = null;
        target.btnMore = null;
        target.viewBottomLine = null;
        target.tvOk = null;
        target.rlOk = null;
        target.llSetMenoy = null;
        target.tvItemAdd = null;
        target.rlItemAdd = null;
        target.tvServiceFinish = null;
        target.rlServiceFinish = null;
        target.bottombarItemAdd = null;
        target.rlToPay = null;
        target.rlBottom = null;
        target.ivLocationIcon = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserHouse = null;
        target.tvLine = null;
        target.ivCall = null;
        target.rlCallPhone = null;
        target.tvServiceCategry = null;
        target.tvServiceTime = null;
        target.rl1 = null;
        target.tvServiceContent = null;
        target.rvPic = null;
        target.tvView = null;
        target.rlTitleProcess = null;
        target.rvRepair = null;
        target.sc = null;
        target.swiplayout = null;
        target.activityHomeRepairDetailInfo = null;
    }
}
